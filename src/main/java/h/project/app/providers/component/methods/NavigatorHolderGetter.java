/*
 * Supplies the NavigatorHolder to a Dagger graph by asking the application component on each
 * get(), returning whatever navigatorHolder() gives at that moment.
 */
package h.project.app.providers.component.methods;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;
import h.project.base.navigation.NavigatorHolder;

public class NavigatorHolderGetter implements Factory<NavigatorHolder> {
    public final AppComponent component;

    public NavigatorHolderGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public NavigatorHolder get() {
        return component.navigatorHolder();
    }
}
