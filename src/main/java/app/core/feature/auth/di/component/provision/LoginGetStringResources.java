/*
 * Hands the login screen's graph the application component's Resources, taken from its resources
 * method on each get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class LoginGetStringResources extends Provision<android.content.res.Resources> {
    public LoginGetStringResources(AppComponent component) {
        super(component, AppComponent::resources);
    }
}
