/*
 * Supplies the LoginInteractor, which sends a social service's token to the server and stores the
 * user it replies with, from providers of its four parts: the social sources, the auth and user
 * repositories and the Facebook source.
 */
package app.core.feature.auth.domain.interactor.login;

import app.core.feature.auth.social.SocialAuthSources;
import app.core.feature.auth.social.source.impl.facebook.FacebookAuthSource;
import app.core.feature.shared.data.repository.auth.AuthRepository;
import app.core.feature.shared.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public class LoginInteractor_Factory implements Factory<LoginInteractor> {
    public final Provider<SocialAuthSources> socialAuthSources;
    public final Provider<AuthRepository> authRepository;
    public final Provider<UserRepository> userRepository;
    public final Provider<FacebookAuthSource> facebookAuthSource;

    public LoginInteractor_Factory(Provider<SocialAuthSources> socialAuthSources, Provider<AuthRepository> authRepository, Provider<UserRepository> userRepository, Provider<FacebookAuthSource> facebookAuthSource) {
        this.socialAuthSources = socialAuthSources;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.facebookAuthSource = facebookAuthSource;
    }

    @Override
    public LoginInteractor get() {
        // Each get builds a new interactor, asking every provider once in the constructor's order;
        // the Facebook source is its own argument because signIn picks it by the provider name.
        return new LoginInteractor(socialAuthSources.get(), authRepository.get(), userRepository.get(), facebookAuthSource.get());
    }
}
