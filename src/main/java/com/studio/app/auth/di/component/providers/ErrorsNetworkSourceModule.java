/*
 * Adds nothing to UserComponentModule; its constructor only passes the component up to be stored.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class ErrorsNetworkSourceModule extends UserComponentModule {
    public ErrorsNetworkSourceModule(UserComponent component) {
        super(component);
    }
}
