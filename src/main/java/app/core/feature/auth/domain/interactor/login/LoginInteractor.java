package app.core.feature.auth.domain.interactor.login;

import app.core.feature.auth.domain.model.login.FacebookLoginConfig;
import app.core.feature.auth.social.SignInRequest;
import app.core.feature.auth.social.SocialAuthResult;
import app.core.feature.auth.social.SocialAuthSource;
import app.core.feature.auth.social.SocialAuthSources;
import app.core.feature.auth.social.source.impl.facebook.FacebookAuthSource;
import app.core.feature.shared.data.repository.auth.AuthRepository;
import app.core.feature.shared.data.repository.user.UserRepository;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import io.reactivex.Maybe;

/**
 * Social sign-in: the service's token goes to the server, and the user it replies with is kept as
 * the stored session. Facebook's result goes to the source whose login config the button holds.
 */
public class LoginInteractor {
    public final SocialAuthSources socialAuthSources;
    public final AuthRepository authRepository;
    public final UserRepository userRepository;
    public final FacebookAuthSource facebookAuthSource;

    public LoginInteractor(SocialAuthSources socialAuthSources, AuthRepository authRepository,
                           UserRepository userRepository, FacebookAuthSource facebookAuthSource) {
        this.socialAuthSources = socialAuthSources;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.facebookAuthSource = facebookAuthSource;
    }

    public FacebookLoginConfig getFacebookLoginConfig() {
        return facebookAuthSource.getLoginConfig();
    }

    public SignInRequest getGoogleSignInRequest() {
        return socialAuthSources.google.getSignInRequest();
    }

    /** The signed-in user; none when the sign-in was cancelled. */
    public Maybe<LocalUserInfoModel> signIn(SocialAuthResult result) {
        SocialAuthSource source = "facebook".equals(result.provider)
                ? facebookAuthSource : socialAuthSources.get(result.provider);
        return source.getToken(result)
                .flatMapSingleElement(token -> authRepository.socialSignIn(result.provider, token))
                .map(userRepository::saveUser);
    }
}
