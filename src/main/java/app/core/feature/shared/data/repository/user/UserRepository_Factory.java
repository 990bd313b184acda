/*
 * Builds the login screens' UserRepository for Dagger: each get() asks the preferences provider,
 * then the mapper provider, and passes both to a new repository, which hands them to its base
 * class.
 */
package app.core.feature.shared.data.repository.user;

import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;

import dagger.internal.Factory;
import h.project.base.data.preferences.Preferences;

import javax.inject.Provider;

public class UserRepository_Factory implements Factory<UserRepository> {
    public final Provider<Preferences> userCache;
    public final Provider<UserResponceMapper> mapper;

    public UserRepository_Factory(Provider<Preferences> userCache, Provider<UserResponceMapper> mapper) {
        this.userCache = userCache;
        this.mapper = mapper;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(userCache.get(), mapper.get());
    }
}
