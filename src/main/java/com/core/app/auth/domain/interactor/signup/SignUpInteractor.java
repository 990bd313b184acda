/*
 * Signs a user up by posting the form through the API service. The reply passes through the API
 * client's error transformer before the user repository saves it.
 */
package com.core.app.auth.domain.interactor.signup;

import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.common.data.repository.user.UserRepository;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Single;

/** Sends the form to the server; the user it replies with is stored as the session. */
public class SignUpInteractor {
    public final ApiService authApi;
    public final UserRepository userRepository;

    public SignUpInteractor(ApiService authApi, UserRepository userRepository) {
        this.authApi = authApi;
        this.userRepository = userRepository;
    }

    public Single<LocalUserInfoModel> signUp(AuthForm form) {
        // map runs only on a success value, so nothing is saved when the Single errors. The
        // emitted value is whatever saveUser returns.
        return authApi.signUp(form).compose(ApiClient.apiErrors()).map(userRepository::saveUser);
    }
}
