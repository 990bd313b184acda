/*
 * Builds the LocalUserInfoModel that results from applying a UserUpdateRequest to the current
 * session user. It reads the session's user info at call time through a lazily resolved
 * SessionInfoProvider. Only nickname and avatarUrl can change; email, the password fields and the
 * linked accounts come from the session model.
 */
package com.norbenor.app.common.data.models.data.rest.responces.mapper;

import com.app.base.mappers.Mapper;
import com.app.core.data.session.info.providers.SessionInfoProvider;
import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import dagger.Lazy;

public class UserUpdateRequestMapper extends Mapper<UserUpdateRequest, LocalUserInfoModel> {

    /**
     * The provider is resolved on the first mapTo call, not at construction, so the mapper can be
     * created before the session component is ready.
     */
    public final Lazy<SessionInfoProvider> sessionInfoProvider;

    public UserUpdateRequestMapper(Lazy<SessionInfoProvider> sessionInfoProvider) {
        this.sessionInfoProvider = sessionInfoProvider;
    }

    @Override
    public LocalUserInfoModel mapTo(UserUpdateRequest userUpdateRequest) {
        // A null request maps to null without touching the session provider.
        if (userUpdateRequest == null) {
            return null;
        }
        // Only a null field falls back to the session value, so an empty nickname "" replaces the
        // name. For example, a request with nickname "Ann" and no avatar yields name "Ann" plus
        // the session's avatar pattern.
        LocalUserInfoModel localUserInfoModel = sessionInfoProvider.get().getUserInfo();
        // Fields missing from the request keep the current user's values
        return new LocalUserInfoModel(
                localUserInfoModel.getId(),
                userUpdateRequest.nickname == null ? localUserInfoModel.getName() : userUpdateRequest.nickname,
                localUserInfoModel.getEmail(),
                localUserInfoModel.isEmailConfirm(),
                userUpdateRequest.avatarUrl == null ? localUserInfoModel.getAvatarPattern() : userUpdateRequest.avatarUrl,
                localUserInfoModel.getGoogleId(),
                localUserInfoModel.getFacebookId()
        );
    }

}
