/*
 * Builds the Google sign-in setup for the login screen: options that ask for the default sign-in
 * plus the user's e-mail, then a client made from a context and those options.
 */
package app.core.feature.auth.di.module;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** The Google sign-in client of the login screen. */
public class AuthModule {
    public GoogleSignInOptions provideSignInOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    }

    public GoogleSignInClient provideSignInClient(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options);
    }
}
