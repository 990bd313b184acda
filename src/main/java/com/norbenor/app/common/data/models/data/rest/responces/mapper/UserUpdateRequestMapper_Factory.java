/*
 * Dagger factory that builds a new UserUpdateRequestMapper on each get call. It wraps the injected
 * SessionInfoProvider Provider in a Lazy so the mapper defers looking up the provider.
 */
package com.norbenor.app.common.data.models.data.rest.responces.mapper;

import com.app.core.data.session.info.providers.SessionInfoProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateRequestMapper_Factory implements Factory<UserUpdateRequestMapper> {
    /**
     * This is a Provider rather than a Lazy so that each mapper built by get gets its own cached
     * Lazy.
     */
    public final Provider<SessionInfoProvider> sessionInfoProvider;

    public UserUpdateRequestMapper_Factory(Provider<SessionInfoProvider> sessionInfoProvider) {
        this.sessionInfoProvider = sessionInfoProvider;
    }

    public static UserUpdateRequestMapper_Factory create(Provider<SessionInfoProvider> sessionInfoProvider) {
        return new UserUpdateRequestMapper_Factory(sessionInfoProvider);
    }

    public static UserUpdateRequestMapper newInstance(Lazy<SessionInfoProvider> sessionInfoProvider) {
        return new UserUpdateRequestMapper(sessionInfoProvider);
    }

    @Override
    public UserUpdateRequestMapper get() {
        // DoubleCheck.lazy calls the provider once on the first get of the Lazy and then returns
        // the cached instance, with thread-safe initialization.
        return newInstance(DoubleCheck.lazy(sessionInfoProvider));
    }
}
