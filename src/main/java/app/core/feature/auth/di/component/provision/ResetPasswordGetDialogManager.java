/*
 * Hands the password reset screen's graph the application component's dialog manager over the
 * dialog factory, read on every get.
 */
package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

public class ResetPasswordGetDialogManager extends Provision<com.core.tools.view.dialog.builder.manager.DialogManager<com.core.tools.view.dialog.builder.DialogFactory>> {
    public ResetPasswordGetDialogManager(AppComponent component) {
        super(component, AppComponent::dialogManager);
    }
}
