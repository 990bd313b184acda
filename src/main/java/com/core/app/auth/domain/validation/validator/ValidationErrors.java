/*
 * Groups four field-error LiveData values that the validators write and the screen observes. Each
 * post method sets its field's value directly.
 */
package com.core.app.auth.domain.validation.validator;

import androidx.lifecycle.MutableLiveData;

/** The form's field errors, each null while its field is valid; the screen observes them. */
public class ValidationErrors {
    /**
     * Holds no value until the first post; after that, null means the field passed its last check.
     */
    public final MutableLiveData<String> nameError = new MutableLiveData<>();
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    public final MutableLiveData<String> passwordError = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPasswordError = new MutableLiveData<>();

    /**
     * These methods use setValue despite their names, so they must be called on the main thread;
     * LiveData rejects setValue from other threads.
     */
    public void postNameError(String error) {
        nameError.setValue(error);
    }

    public void postEmailError(String error) {
        emailError.setValue(error);
    }

    public void postPasswordError(String error) {
        passwordError.setValue(error);
    }

    public void postConfirmPasswordError(String error) {
        confirmPasswordError.setValue(error);
    }
}
