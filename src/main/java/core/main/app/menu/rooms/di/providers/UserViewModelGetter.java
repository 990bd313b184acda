/*
 * Exposes the shared user view model as a Provider; each get() asks the app component again, so
 * whether callers share an instance depends on the component.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's userViewModel() for the waiting room's graph. */
public class UserViewModelGetter implements Provider<core.main.base.viewmodels.shared.users.UserViewModel> {
    /**
     * Read on each get(), so it must be non-null.
     */
    public final AppComponent component;

    public UserViewModelGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public core.main.base.viewmodels.shared.users.UserViewModel get() {
        return component.userViewModel();
    }
}
