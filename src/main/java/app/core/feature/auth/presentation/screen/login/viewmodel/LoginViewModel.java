package app.core.feature.auth.presentation.screen.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.core.common.ui.base.viewmodel.BaseViewModel;
import app.core.feature.auth.domain.interactor.login.LoginInteractor;
import app.core.feature.auth.domain.model.login.FacebookLoginConfig;
import app.core.feature.auth.social.SignInRequest;
import app.core.feature.auth.social.SocialAuthResult;

import h.l.b.d.e.m.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The login screen: the social sign-ins it starts and the Facebook button's config; a user signed
 * in by a social service closes the screen with 6785 (the authorization is done).
 */
public class LoginViewModel extends BaseViewModel {
    public final LoginInteractor socialAuth;
    public final Logger logger;
    public final MutableLiveData<SignInRequest> signInRequests = new MutableLiveData<>();
    public final MutableLiveData<FacebookLoginConfig> facebookLoginConfig = new MutableLiveData<>();

    public LoginViewModel(LoginInteractor socialAuth, Logger logger) {
        this.socialAuth = socialAuth;
        this.logger = logger;
    }

    public void onSocialAuthResult(SocialAuthResult result) {
        disposer.subscribe(socialAuth.signIn(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                user -> resultEvent.setValue(6785));
    }
}
