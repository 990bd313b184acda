package app.core.feature.auth.social;

import android.content.Intent;

/** A social sign-in's activity result: the provider's name and index, its result code and data. */
public class SocialAuthResult {
    public final Intent data;
    public final String provider;
    public final int providerIndex;
    public final int resultCode;
    public final int requestCode;

    public SocialAuthResult(Intent data, String provider, int providerIndex, int resultCode, int requestCode) {
        this.data = data;
        this.provider = provider;
        this.providerIndex = providerIndex;
        this.resultCode = resultCode;
        this.requestCode = requestCode;
    }

    /** Google's result, whose request code is 0. */
    public SocialAuthResult(Intent data, String provider, int providerIndex, int resultCode) {
        this(data, provider, providerIndex, resultCode, 0);
    }
}
