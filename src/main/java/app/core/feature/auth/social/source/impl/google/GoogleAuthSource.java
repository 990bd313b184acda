/*
 * Reads a Google sign-in activity result into a Maybe of the account's id token, and supplies the
 * sign-in intent to start, paired with request code 0.
 */
package app.core.feature.auth.social.source.impl.google;

import android.app.Activity;

import app.core.feature.auth.social.SignInRequest;
import app.core.feature.auth.social.SocialAuthResult;
import app.core.feature.auth.social.SocialAuthSource;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import io.reactivex.Maybe;

/** Google sign-in: its intent is started with request code 0; a signed-in account gives its id token. */
public class GoogleAuthSource implements SocialAuthSource {
    public final GoogleSignInClient client;

    public GoogleAuthSource(GoogleSignInClient client) {
        this.client = client;
    }

    public SignInRequest getSignInRequest() {
        // Code 0 matches the default that the four-argument SocialAuthResult constructor fills in.
        return new SignInRequest(client.getSignInIntent(), 0);
    }

    @Override
    public Maybe<String> getToken(SocialAuthResult result) {
        GoogleSignInAccount account = result.resultCode == Activity.RESULT_OK
                ? GoogleSignIn.getSignedInAccountFromIntent(result.data) : null;
        // A missing account or id token ends the Maybe empty, not in error, so the caller sees it
        // like a cancellation.
        return account == null || account.getIdToken() == null ? Maybe.empty() : Maybe.just(account.getIdToken());
    }
}
