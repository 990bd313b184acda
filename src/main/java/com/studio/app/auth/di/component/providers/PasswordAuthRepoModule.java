/*
 * Adds nothing to AuthRepoModule; it carries only the user component passed in.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class PasswordAuthRepoModule extends AuthRepoModule {
    public PasswordAuthRepoModule(UserComponent component) {
        super(component);
    }
}
