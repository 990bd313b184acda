package com.studio.app.auth.data.sources.account;

import com.norbenor.app.common.data.models.data.rest.requests.TokenRequest;

import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;

import io.reactivex.Completable;

/**
 * The account's confirmation: the link's token to the server (the last one is kept for a retry),
 * and a new link mailed for the stored session's account.
 */
public class AccountSource {
    public final ApiService api;
    public final Preferences storage;
    public String token;

    public AccountSource(ApiService api, Preferences storage) {
        this.api = api;
        this.storage = storage;
    }

    public Completable confirmAccount(String token) {
        this.token = token;
        return api.confirmAccount(new TokenRequest(token)).compose(ApiClient.apiErrorsCompletable());
    }

    public Completable resendConfirmation() {
        return Completable.defer(() -> api.resendConfirmation(storage.getAccessToken()))
                .compose(ApiClient.apiErrorsCompletable());
    }
}
