/*
 * Exposes the component's navigator as a javax.inject Provider that is resolved on each get().
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's navigator() for the waiting room's graph. */
public class NavigatorGetter implements Provider<core.main.base.navigation.app.Navigator> {
    /**
     * Must be non-null, because get() dereferences it on every call.
     */
    public final AppComponent component;

    public NavigatorGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public core.main.base.navigation.app.Navigator get() {
        return component.navigator();
    }
}
