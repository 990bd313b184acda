/*
 * Adds nothing to UserComponentModule; DialogSourceFactory reads the resources through its
 * component.
 */
package com.studio.app.auth.di.component.providers;

import com.studio.app.di.components.user.UserComponent;

public class SourceDialogModule extends UserComponentModule {
    public SourceDialogModule(UserComponent component) {
        super(component);
    }
}
