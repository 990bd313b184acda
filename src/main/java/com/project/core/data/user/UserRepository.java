package com.project.core.data.user;

import androidx.lifecycle.LiveData;

import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Completable;

/**
 * The signed-in user's account changes, for the menu's screens of each family: a UserUpdateRequest
 * goes to the server with the session's token, and the changed user it replies with becomes the
 * stored session.
 */
public class UserRepository extends com.core.app.common.data.repository.user.UserRepository {
    public final ApiService api;

    public UserRepository(Preferences userStorage, ApiService api) {
        super(userStorage, new UserResponceMapper());
        this.api = api;
    }

    /** The stored session's user as it changes. */
    public LiveData<LocalUserInfoModel> user() {
        return userStorage.userChanges;
    }

    public Completable update(UserUpdateRequest request) {
        return api.updateUser(getAccessToken(), request).compose(ApiClient.apiErrors()).map(this::saveUser).ignoreElement();
    }

    public void clear() {
        userStorage.clearSession();
    }
}
