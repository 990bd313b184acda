/*
 * Supplies the app component's Preferences to the rooms graph as a Provider, looked up on each
 * get() rather than once.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's preferences() for the waiting room's graph. */
public class UserRepositoryGetter implements Provider<h.project.base.data.preferences.Preferences> {
    public final AppComponent component;

    public UserRepositoryGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * Delegates to preferences() on every call.
     */
    @Override
    public h.project.base.data.preferences.Preferences get() {
        return component.preferences();
    }
}
