/*
 * Hands the password reset screen's graph the application component's logger, read afresh on every
 * get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class ResetPasswordGetLogger extends Provision<h.l.b.d.e.m.Logger> {
    public ResetPasswordGetLogger(AppComponent component) {
        super(component, AppComponent::logger);
    }
}
