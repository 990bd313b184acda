/*
 * Adds nothing to AuthModule; it carries only the user component passed in.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class PasswordAuthModule extends AuthModule {
    public PasswordAuthModule(UserComponent component) {
        super(component);
    }
}
