/*
 * Adds nothing to UserComponentModule; users sources and forgot-password error mappers read its
 * component.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class SourceUsersModule extends UserComponentModule {
    public SourceUsersModule(UserComponent component) {
        super(component);
    }
}
