/*
 * Hands the login screen's graph the application component's logger, read afresh on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class LoginGetLogger extends Provision<h.l.b.d.e.m.Logger> {
    public LoginGetLogger(AppComponent component) {
        super(component, AppComponent::logger);
    }
}
