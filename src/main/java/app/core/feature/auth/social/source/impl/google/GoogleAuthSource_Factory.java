/*
 * Builds a GoogleAuthSource for Dagger, asking the GoogleSignInClient provider on each get() and
 * wrapping the client in a new source; nothing is cached.
 */
package app.core.feature.auth.social.source.impl.google;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public class GoogleAuthSource_Factory implements Factory<GoogleAuthSource> {
    public final Provider<GoogleSignInClient> client;

    public GoogleAuthSource_Factory(Provider<GoogleSignInClient> client) {
        this.client = client;
    }

    @Override
    public GoogleAuthSource get() {
        return new GoogleAuthSource(client.get());
    }
}
