/*
 * Builds a new SessionInteractor on every get(), wrapped around a new UserRepository made from the
 * component's preferences and API service. That repository is separate from the one
 * ProfileUserRepositoryProvider makes, so logout's clear() runs on a different instance.
 */
package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import com.project.app.menu.domain.session.SessionInteractor;
import com.project.core.data.user.UserRepository;
import javax.inject.Provider;

/** The screen's SessionInteractor, from the application component. */
public class ProfileSessionInteractorProvider implements Provider<SessionInteractor> {
    public final MenuComponent component;

    public ProfileSessionInteractorProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public SessionInteractor get() {
        return new SessionInteractor(new UserRepository(component.preferences(), component.apiService()));
    }
}
