package app.core.feature.shared.data.repository.auth;

import com.norbenor.app.common.data.models.data.rest.requests.ResetPasswordRequest;
import com.norbenor.app.common.data.models.data.rest.requests.TokenRequest;
import com.norbenor.app.common.data.models.data.rest.responces.UserResponse;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;

import io.reactivex.Completable;
import io.reactivex.Single;

/** The account calls of the login and new-password screens, on the REST client. */
public class AuthRepository {
    public final ApiService api;

    public AuthRepository(ApiService api) {
        this.api = api;
    }

    /** Signs in with a social account's token ("google" or "facebook"). */
    public Single<UserResponse> socialSignIn(String provider, String token) {
        return api.socialSignIn(provider, new TokenRequest(token)).compose(ApiClient.apiErrors());
    }

    public Completable resetPassword(String token, String password) {
        return api.resetPassword(token, new ResetPasswordRequest(password)).compose(ApiClient.apiErrorsCompletable());
    }
}
