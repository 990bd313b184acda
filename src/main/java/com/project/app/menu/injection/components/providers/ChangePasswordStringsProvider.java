/*
 * Forwards each get() to the menu component's resources(); the value is whatever Resources the
 * component hands out at the moment of the call, read fresh each time.
 */
package com.project.app.menu.injection.components.providers;

import android.content.res.Resources;
import com.project.app.injection.components.menu.MenuComponent;
import javax.inject.Provider;

/** The screen's Resources, from the application component. */
public class ChangePasswordStringsProvider implements Provider<Resources> {
    public final MenuComponent component;

    public ChangePasswordStringsProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
