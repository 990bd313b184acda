/*
 * Hands the password reset screen's graph the application component's AppSettings, read through
 * its settings method on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class ResetPasswordGetThemeSettings extends Provision<platform.core.settings.model.AppSettings> {
    public ResetPasswordGetThemeSettings(AppComponent component) {
        super(component, AppComponent::settings);
    }
}
