/*
 * Chooses the sign-in service for a provider name: only the exact string "facebook" gets the
 * Facebook source, so "Facebook", "google" or null all get the Google one.
 */
package app.core.feature.auth.social;

import app.core.feature.auth.social.source.impl.facebook.FacebookAuthSource;
import app.core.feature.auth.social.source.impl.google.GoogleAuthSource;

/** The social sign-in services, by provider name. */
public class SocialAuthSources {
    public final GoogleAuthSource google;
    public final FacebookAuthSource facebook;

    public SocialAuthSources(GoogleAuthSource google, FacebookAuthSource facebook) {
        this.google = google;
        this.facebook = facebook;
    }

    public SocialAuthSource get(String provider) {
        return "facebook".equals(provider) ? facebook : google;
    }
}
