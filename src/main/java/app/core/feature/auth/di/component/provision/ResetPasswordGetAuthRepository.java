/*
 * Hands the password reset screen's graph the application component's auth repository, read
 * through authRepository on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class ResetPasswordGetAuthRepository extends Provision<app.core.feature.shared.data.repository.auth.AuthRepository> {
    public ResetPasswordGetAuthRepository(AppComponent component) {
        super(component, AppComponent::authRepository);
    }
}
