/*
 * Adds nothing to UserComponentModule; SourceModule reads the API service through its component.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AccountNetworkSourceModule extends UserComponentModule {
    public AccountNetworkSourceModule(UserComponent component) {
        super(component);
    }
}
