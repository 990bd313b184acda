/*
 * Builds a UserRepository from the Preferences store and the user-reply mapper that its two
 * providers return when get is called.
 */
package com.core.app.common.data.repository.user;

import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;

import dagger.internal.Factory;
import h.project.base.data.preferences.Preferences;
import javax.inject.Provider;

public class UserRepository_Factory implements Factory<UserRepository> {
    public final Provider<Preferences> userStorage;
    public final Provider<UserResponceMapper> mapper;

    public UserRepository_Factory(Provider<Preferences> userStorage, Provider<UserResponceMapper> mapper) {
        this.userStorage = userStorage;
        this.mapper = mapper;
    }

    @Override
    public UserRepository get() {
        // Each get call constructs a new repository, whose only state is the two objects it is
        // given.
        return new UserRepository(userStorage.get(), mapper.get());
    }
}
