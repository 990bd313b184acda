/*
 * Holds the new-password form and republishes the given validator's password and confirmation
 * error streams; onPasswordReset replaces the whole navigation stack with the entry screen.
 */
package app.core.feature.auth.presentation.screen.reset.viewmodel;

import androidx.lifecycle.LiveData;

import app.core.common.navigation.screens.main.MainScreens;
import app.core.common.ui.base.viewmodel.BaseViewModel;
import app.core.common.di.ComponentRegistry;
import app.core.feature.auth.domain.interactor.password.ResetPasswordInteractor;
import app.core.feature.auth.domain.model.password.PasswordForm;
import app.core.feature.auth.domain.model.validation.PasswordValidator;
import app.core.feature.shared.di.component.AppComponent;

import h.l.b.d.e.m.Logger;

/** The new-password form; once the password is set the entry screen opens in the screen's place. */
public class ResetPasswordViewModel extends BaseViewModel {
    public final Logger logger;
    public final PasswordValidator validator;
    public final ResetPasswordInteractor interactor;
    public final PasswordForm form = new PasswordForm();
    public final LiveData<String> passwordError;
    public final LiveData<String> confirmPasswordError;

    public ResetPasswordViewModel(Logger logger, PasswordValidator validator, ResetPasswordInteractor interactor) {
        this.logger = logger;
        this.validator = validator;
        this.interactor = interactor;
        // Both error fields are the validator's own LiveData objects, so whatever the validator
        // posts reaches the screen without copying; they are fixed at construction.
        passwordError = validator.errors.passwordError;
        confirmPasswordError = validator.errors.confirmPasswordError;
    }

    public void onPasswordReset() {
        // The router comes from the AppComponent in ComponentRegistry at call time; its
        // navigator's newRootScreen clears the recorded history, adds the entry key, then hands
        // the move to the wrapped navigator.
        ComponentRegistry.getInstance().get(AppComponent.class).router().getNavigator().newRootScreen(MainScreens.ENTRY.route);
    }
}
