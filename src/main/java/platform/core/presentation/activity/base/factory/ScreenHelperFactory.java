/*
 * Dagger factory for ScreenHelper: each get() draws the resources, router and error handler from
 * their providers and builds a new helper. MenuNavigator and BaseFormActivity read its router
 * through the activity's screenHelper field.
 */
package platform.core.presentation.activity.base.factory;

import android.content.res.Resources;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import javax.inject.Provider;
import platform.core.presentation.activity.base.helper.ScreenHelper;
import platform.core.presentation.errors.handling.ErrorHandler;

public class ScreenHelperFactory implements Factory<ScreenHelper> {
    public final Provider<Resources> resources;
    public final Provider<Router> router;
    public final Provider<ErrorHandler> errorHandler;

    public ScreenHelperFactory(Provider<Resources> resources, Provider<Router> router, Provider<ErrorHandler> errorHandler) {
        this.resources = resources;
        this.router = router;
        this.errorHandler = errorHandler;
    }

    @Override
    public ScreenHelper get() {
        return new ScreenHelper(resources.get(), router.get(), errorHandler.get());
    }
}
