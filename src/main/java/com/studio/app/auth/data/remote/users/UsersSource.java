package com.studio.app.auth.data.remote.users;

import com.core.app.auth.domain.validation.model.AuthForm;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;

import io.reactivex.Completable;

/** The users' calls of the forgot-password screen: the reset mail to an account's address. */
public class UsersSource {
    public final ApiService api;

    public UsersSource(ApiService api) {
        this.api = api;
    }

    public Completable resetPassword(String email) {
        AuthForm form = new AuthForm();
        form.email = email;
        return api.resetPassword(form).compose(ApiClient.apiErrorsCompletable());
    }
}
