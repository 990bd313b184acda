/*
 * Adds nothing to UserComponentModule; PasswordAuthModule extends it without additions either.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AuthModule extends UserComponentModule {
    public AuthModule(UserComponent component) {
        super(component);
    }
}
