/*
 * Builds a new UserRepository on every get() from the menu component's preferences and API
 * service; nothing is cached here, so each caller gets its own repository object.
 */
package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import com.project.core.data.user.UserRepository;
import javax.inject.Provider;

/** The screen's UserRepository, from the application component. */
public class ProfileUserRepositoryProvider implements Provider<UserRepository> {
    public final MenuComponent component;

    public ProfileUserRepositoryProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(component.preferences(), component.apiService());
    }
}
