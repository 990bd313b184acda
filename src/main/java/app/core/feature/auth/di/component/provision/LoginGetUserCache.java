/*
 * Hands the login screen's graph its user cache, read from the same preferences method as
 * LoginGetPreferences.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class LoginGetUserCache extends Provision<h.project.base.data.preferences.Preferences> {
    public LoginGetUserCache(AppComponent component) {
        super(component, AppComponent::preferences);
    }
}
