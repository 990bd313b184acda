package app.core.feature.auth.social.source.impl.facebook;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

/** A new callback manager of the Facebook SDK. */
public enum FacebookCallbackManager_Factory implements Factory<CallbackManager> {
    INSTANCE;

    @Override
    public CallbackManager get() {
        return CallbackManager.Factory.create();
    }
}
