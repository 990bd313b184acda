/*
 * Assembles a new ActivityComponent on each get() by asking each of its three providers once, in
 * the order navigator, router holder, error handler.
 */
package core.main.base.presentation.screens.activity.factories;

import core.main.base.navigation.app.Navigator;
import core.main.base.presentation.common.errors.ErrorHandler;
import core.main.base.presentation.screens.activity.component.ActivityComponent;
import core.main.tools.routing.RouterHolder;

import javax.inject.Provider;

/** Makes a screen's own component. */
public class ActivityComponentFactory implements Provider<ActivityComponent> {
    public final Provider<Navigator> navigator;
    public final Provider<RouterHolder> routerHolder;
    public final Provider<ErrorHandler> errorHandler;

    public ActivityComponentFactory(Provider<Navigator> navigator, Provider<RouterHolder> routerHolder,
                                    Provider<ErrorHandler> errorHandler) {
        this.navigator = navigator;
        this.routerHolder = routerHolder;
        this.errorHandler = errorHandler;
    }

    @Override
    public ActivityComponent get() {
        // Nothing is cached here, so two calls give two components. Whether their parts are shared
        // depends on the providers; a NavigatorGetter, for example, returns whatever the app
        // component does.
        return new ActivityComponent(navigator.get(), routerHolder.get(), errorHandler.get());
    }
}
