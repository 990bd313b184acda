/*
 * Forwards every get() to the menu component's errorLogger(), so the profile screen logs through
 * the application component's logger instead of one of its own.
 */
package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import h.l.b.d.e.m.Logger;
import javax.inject.Provider;

/** The screen's Logger, from the application component. */
public class ProfileLoggerProvider implements Provider<Logger> {
    public final MenuComponent component;

    public ProfileLoggerProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        return component.errorLogger();
    }
}
