package app.core.feature.auth.domain.interactor.password;

import app.core.feature.shared.data.repository.auth.AuthRepository;

import io.reactivex.Completable;

/** Sets the new password of the account whose reset link gave the token. */
public class ResetPasswordInteractor {
    public final AuthRepository authRepository;

    public ResetPasswordInteractor(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public Completable resetPassword(String token, String password) {
        return authRepository.resetPassword(token, password);
    }
}
