package app.core.feature.shared.data.repository.user;

import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;

import h.project.base.data.preferences.Preferences;

/** The signed-in user under the login screens' name: the stored session. */
public class UserRepository extends com.core.app.common.data.repository.user.UserRepository {
    public UserRepository(Preferences userCache, UserResponceMapper mapper) {
        super(userCache, mapper);
    }
}
