package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

/** A module of the account-link screens' graphs: what it provides comes from the user component. */
public class UserComponentModule {
    public final UserComponent component;

    public UserComponentModule(UserComponent component) {
        this.component = component;
    }
}
