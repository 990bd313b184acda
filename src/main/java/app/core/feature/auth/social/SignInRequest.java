package app.core.feature.auth.social;

import android.content.Intent;

/** A social sign-in to start: the provider's intent and the request code its result comes back with. */
public class SignInRequest {
    public final Intent intent;
    public final int requestCode;

    public SignInRequest(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
