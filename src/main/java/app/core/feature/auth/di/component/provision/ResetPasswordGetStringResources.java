/*
 * Hands the password reset screen's graph the application component's Resources, taken from
 * resources on each get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class ResetPasswordGetStringResources extends Provision<android.content.res.Resources> {
    public ResetPasswordGetStringResources(AppComponent component) {
        super(component, AppComponent::resources);
    }
}
