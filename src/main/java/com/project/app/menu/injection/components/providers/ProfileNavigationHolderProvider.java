/*
 * Forwards every get() to the menu component's navigatorHolder(), so the profile screen shares the
 * application component's holder. Navigators set or removed there are seen by every user of that
 * holder.
 */
package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

/** The screen's NavigatorHolder, from the application component. */
public class ProfileNavigationHolderProvider implements Provider<NavigatorHolder> {
    public final MenuComponent component;

    public ProfileNavigationHolderProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public NavigatorHolder get() {
        return component.navigatorHolder();
    }
}
