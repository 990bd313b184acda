/*
 * Adds nothing to UserComponentModule; its constructor stores the given component unchanged.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AccountModule extends UserComponentModule {
    public AccountModule(UserComponent component) {
        super(component);
    }
}
