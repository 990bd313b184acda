/*
 * Adds nothing to UserComponentModule; ConfirmErrorMapperProvider reads the resources through its
 * component.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class AuthResourcesModule extends UserComponentModule {
    public AuthResourcesModule(UserComponent component) {
        super(component);
    }
}
