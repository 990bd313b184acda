package com.core.app.auth.presentation.screens.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.core.app.auth.domain.validation.validator.SignInValidator;
import com.core.tools.rx.SubscriptionManager;

import io.reactivex.SingleTransformer;

/**
 * An account form's view model: the validator's field errors, the calls' progress, and their
 * errors for the screen's handleError.
 */
public abstract class BaseAuthViewModel extends ViewModel {
    public final LiveData<String> emailError;
    public final LiveData<String> passwordError;
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    public final SubscriptionManager subscriptions = new SubscriptionManager(errorEvent::setValue);

    protected BaseAuthViewModel(SignInValidator validator) {
        emailError = validator.errors.emailError;
        passwordError = validator.errors.passwordError;
    }

    /** Shows the progress while the call runs (on the main thread, after applySchedulers). */
    public <T> SingleTransformer<T, T> applyProgress() {
        return upstream -> upstream.doOnSubscribe(d -> progress.setValue(true)).doFinally(() -> progress.setValue(false));
    }

    @Override
    protected void onCleared() {
        subscriptions.dispose();
    }
}
