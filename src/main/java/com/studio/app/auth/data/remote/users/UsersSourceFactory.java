/*
 * Builds a new UsersSource on each get, taking the API service from the user component that the
 * module holds.
 */
package com.studio.app.auth.data.remote.users;

import com.studio.app.auth.di.component.providers.SourceUsersModule;

import dagger.internal.Factory;

public class UsersSourceFactory implements Factory<UsersSource> {
    public final SourceUsersModule module;

    public UsersSourceFactory(SourceUsersModule module) {
        this.module = module;
    }

    @Override
    public UsersSource get() {
        return new UsersSource(module.component.apiService());
    }
}
