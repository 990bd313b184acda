/*
 * Adds nothing to UserComponentModule; PasswordAuthRepoModule extends it, also adding nothing.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AuthRepoModule extends UserComponentModule {
    public AuthRepoModule(UserComponent component) {
        super(component);
    }
}
