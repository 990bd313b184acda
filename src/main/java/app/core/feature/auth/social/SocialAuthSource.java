package app.core.feature.auth.social;

import io.reactivex.Maybe;

/** A social sign-in service: the account's token from its result, none when it was cancelled. */
public interface SocialAuthSource {
    Maybe<String> getToken(SocialAuthResult result);
}
