/*
 * Builds SocialAuthSources for Dagger, asking the Google provider first and the Facebook provider
 * second on each get(); every call returns a new holder around whatever source instances those
 * providers return.
 */
package app.core.feature.auth.social;

import app.core.feature.auth.social.source.impl.facebook.FacebookAuthSource;
import app.core.feature.auth.social.source.impl.google.GoogleAuthSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public class SocialAuthSources_Factory implements Factory<SocialAuthSources> {
    public final Provider<GoogleAuthSource> google;
    public final Provider<FacebookAuthSource> facebook;

    public SocialAuthSources_Factory(Provider<GoogleAuthSource> google, Provider<FacebookAuthSource> facebook) {
        this.google = google;
        this.facebook = facebook;
    }

    @Override
    public SocialAuthSources get() {
        return new SocialAuthSources(google.get(), facebook.get());
    }
}
