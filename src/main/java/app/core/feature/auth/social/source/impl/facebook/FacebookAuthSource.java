/*
 * Turns a Facebook activity result into a Maybe of the access token. Subscribing to getToken's
 * Maybe stores its emitter in a shared field and feeds the result to the callback manager; the
 * callback handed out by getLoginConfig then ends that Maybe with the token, an empty completion
 * on cancel, or the error.
 */
package app.core.feature.auth.social.source.impl.facebook;

import app.core.feature.auth.domain.model.login.FacebookLoginConfig;
import app.core.feature.auth.social.SocialAuthResult;
import app.core.feature.auth.social.SocialAuthSource;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.Arrays;

/**
 * Facebook sign-in (the SDK's login button): the result goes through the callback manager, whose
 * callback gives the access token; a cancelled login gives none.
 */
public class FacebookAuthSource implements SocialAuthSource {
    public final CallbackManager callbackManager;
    /**
     * Only the latest subscription's emitter is kept, so the callback always ends the Maybe
     * subscribed to most recently.
     */
    private MaybeEmitter<String> emitter;

    public final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult result) {
            emitter.onSuccess(result.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            emitter.onComplete();
        }

        @Override
        public void onError(FacebookException error) {
            emitter.onError(error);
        }
    };

    public FacebookAuthSource(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public FacebookLoginConfig getLoginConfig() {
        return new FacebookLoginConfig(callbackManager, Arrays.asList("email", "public_profile"), callback);
    }

    @Override
    public Maybe<String> getToken(SocialAuthResult result) {
        return Maybe.create(emitter -> {
            this.emitter = emitter;
            // When the manager does not handle this request code it reports false and no callback
            // will run, so the Maybe completes empty instead of never ending.
            if (!callbackManager.onActivityResult(result.requestCode, result.resultCode, result.data)) {
                emitter.onComplete();
            }
        });
    }
}
