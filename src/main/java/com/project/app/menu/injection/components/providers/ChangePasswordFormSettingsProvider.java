/*
 * A second Context provider over the menu component; get() makes the same component.context() call
 * as the app-context provider, so both hand out what the component returns.
 */
package com.project.app.menu.injection.components.providers;

import android.content.Context;
import com.project.app.injection.components.menu.MenuComponent;
import javax.inject.Provider;

/** The screen's Context, from the application component. */
public class ChangePasswordFormSettingsProvider implements Provider<Context> {
    public final MenuComponent component;

    public ChangePasswordFormSettingsProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
