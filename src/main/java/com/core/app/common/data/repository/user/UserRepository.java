/*
 * Keeps the signed-in user. saveUser maps the server's user reply and stores it with its access
 * token in Preferences, and the getters read back whatever was last stored there.
 */
package com.core.app.common.data.repository.user;

import com.norbenor.app.common.data.models.data.rest.responces.UserResponse;
import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.project.base.data.preferences.Preferences;

/** The signed-in user: the server's user reply is kept as the stored session. */
public class UserRepository {
    public final Preferences userStorage;
    public final UserResponceMapper mapper;

    public UserRepository(Preferences userStorage, UserResponceMapper mapper) {
        this.userStorage = userStorage;
        this.mapper = mapper;
    }

    public LocalUserInfoModel saveUser(UserResponse response) {
        // Mapping runs first, so if the mapper throws, nothing is stored and the previous session
        // stays.
        LocalUserInfoModel user = mapper.mapTo(response);
        userStorage.saveSession(user, response.getAccessToken());
        return user;
    }

    public LocalUserInfoModel getUser() {
        return userStorage.getUser();
    }

    public String getAccessToken() {
        return userStorage.getAccessToken();
    }
}
