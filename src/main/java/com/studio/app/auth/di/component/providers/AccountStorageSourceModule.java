/*
 * Adds nothing to UserComponentModule; SourceModule reads the stored preferences through its
 * component.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AccountStorageSourceModule extends UserComponentModule {
    public AccountStorageSourceModule(UserComponent component) {
        super(component);
    }
}
