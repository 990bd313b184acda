package com.project.app.menu.injection.components.providers;

import android.content.Context;
import com.project.app.injection.components.menu.MenuComponent;
import javax.inject.Provider;

/** The component's Context for the screen. */
public class ProfileAppContextProvider implements Provider<Context> {
    public final MenuComponent component;

    public ProfileAppContextProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
