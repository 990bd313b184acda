/*
 * Stand-in for Google's sign-in service (com.google.android.gms.auth.api.signin), which is not
 * available here. GoogleSignIn gives the client and reads the signed-in account from the sign-in
 * screen's result: the account is the id token the result carries (EXTRA_ID_TOKEN), none when it
 * carries none. The stand-in's sign-in screen (SignInHubActivity) signs nobody in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignIn {
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account of a sign-in's result, or null when it holds none. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        return idToken == null ? null : new GoogleSignInAccount(idToken);
    }
}
