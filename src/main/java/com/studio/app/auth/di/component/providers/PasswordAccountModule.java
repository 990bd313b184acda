/*
 * Adds nothing to AccountModule, so it carries just the user component passed in.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class PasswordAccountModule extends AccountModule {
    public PasswordAccountModule(UserComponent component) {
        super(component);
    }
}
