/*
 * Hands the login screen's graph the application component's preferences, the stored values, read
 * on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class LoginGetPreferences extends Provision<h.project.base.data.preferences.Preferences> {
    public LoginGetPreferences(AppComponent component) {
        super(component, AppComponent::preferences);
    }
}
