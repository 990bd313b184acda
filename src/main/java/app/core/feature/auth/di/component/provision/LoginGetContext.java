/*
 * Hands the login screen's graph the application component's context, read afresh on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class LoginGetContext extends Provision<android.content.Context> {
    public LoginGetContext(AppComponent component) {
        super(component, AppComponent::context);
    }
}
