/*
 * Builds a new local user repository on every get, from the Context its provider gives. The
 * repository takes its resources from that Context.
 */
package sources.app.client.data.user.repository.local;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public class UserRepositorySource implements Factory<UserRepository> {
    public final Provider<Context> resources;

    public UserRepositorySource(Provider<Context> resources) {
        this.resources = resources;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(resources.get());
    }
}
