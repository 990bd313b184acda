/*
 * Holds the forgot-password form's state: a form object, an e-mail validator built from the given
 * resources, and a sent flag that starts false and turns true once the reset mail call completes.
 * Its own subscriptions are disposed after the base view model's clearing.
 */
package com.studio.app.auth.ui.screens.forgot.viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.common.ui.base.viewmodel.BaseViewModel;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.EmailValidator;
import com.studio.app.auth.data.remote.users.UsersSource;
import com.studio.tools.rx.SchedulersProvider;
import com.studio.tools.rx.SubscriptionManager;

/** The forgot-password form: its e-mail's check, the reset mail, and whether it was sent. */
public class ForgotPasswordViewModel extends BaseViewModel {
    public final AuthForm form = new AuthForm();
    public final UsersSource interactor;
    public final Resources dialogs;
    public final EmailValidator validator;
    public final LiveData<String> emailError;
    public final MutableLiveData<Boolean> sent = new MutableLiveData<>(false);
    /**
     * Errors from these subscriptions go to the base view model's errorEvent.
     */
    public final SubscriptionManager subscriptions = new SubscriptionManager(errorEvent::setValue);
    public final SchedulersProvider schedulers = new SchedulersProvider();

    public ForgotPasswordViewModel(UsersSource interactor, Resources dialogs) {
        this.interactor = interactor;
        this.dialogs = dialogs;
        validator = new EmailValidator(dialogs);
        // Exposes the validator's own e-mail error stream; this view model keeps no error state of
        // its own.
        emailError = validator.errors.emailError;
    }

    public void onSendComplete() {
        sent.setValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.dispose();
    }
}
