/*
 * Builds a FacebookAuthSource for Dagger, asking the CallbackManager provider on each get(); that
 * source's login config and getToken then share this one manager.
 */
package app.core.feature.auth.social.source.impl.facebook;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public class FacebookAuthSource_Factory implements Factory<FacebookAuthSource> {
    public final Provider<CallbackManager> callbackManager;

    public FacebookAuthSource_Factory(Provider<CallbackManager> callbackManager) {
        this.callbackManager = callbackManager;
    }

    @Override
    public FacebookAuthSource get() {
        return new FacebookAuthSource(callbackManager.get());
    }
}
