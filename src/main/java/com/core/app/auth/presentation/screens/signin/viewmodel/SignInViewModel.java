/*
 * Backs the sign-in screen. It holds the form the screen fills and shares the validator's error
 * holder through the base class. Through the router, it closes the screen on success or opens the
 * forgot-password screen.
 */
package com.core.app.auth.presentation.screens.signin.viewmodel;

import com.core.app.auth.domain.interactor.signin.SignInInteractor;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.SignInValidator;
import com.core.app.auth.presentation.screens.base.BaseAuthViewModel;
import com.core.tools.routing.Router;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.project.app.navigation.AppScreens;

/** The sign-in form; a signed-in user closes the screen with 6785 (the authorization is done). */
public class SignInViewModel extends BaseAuthViewModel {
    /**
     * One form per view model, so typed values live as long as the view model does.
     */
    public final AuthForm form = new AuthForm();
    public final SignInValidator validator;
    public final SignInInteractor signInInteractor;
    public final Router router;

    public SignInViewModel(SignInValidator validator, SignInInteractor signInInteractor, Router router) {
        // The base constructor reads validator.errors, which SignInValidator's constructor has
        // already created and wired to the e-mail validator.
        super(validator);
        this.validator = validator;
        this.signInInteractor = signInInteractor;
        this.router = router;
    }

    public void onSignedIn(LocalUserInfoModel user) {
        // The user argument is not read here; the interactor has already stored it through
        // saveUser.
        router.navigator().close(6785);
    }

    public void onForgotPasswordClicked() {
        // Navigates forward without closing this screen, unlike onSignedIn.
        router.navigator().navigateTo(AppScreens.FORGOT_PASSWORD);
    }
}
