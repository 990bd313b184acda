/*
 * Converts a UserResponse into the locally stored LocalUserInfoModel. Tokens are left out, and the
 * avatar and linked-account fields are normalized to null when l_2.M1 returns true for them.
 */
package com.norbenor.app.common.data.models.data.rest.responces.mapper;

import com.app.base.mappers.Mapper;
import com.norbenor.app.common.data.models.data.rest.responces.UserResponse;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.l.b.e.h0.l_2;

public class UserResponceMapper extends Mapper<UserResponse, LocalUserInfoModel> {

    @Override
    public LocalUserInfoModel mapTo(UserResponse userResponse) {
        // A null response maps to a null model rather than throwing, so callers must handle null.
        if (userResponse == null) {
            return null;
        }
        // The avatar, Google and Facebook values each become null when l_2.M1 returns true for
        // them. The id, name, email and confirmation flag are copied as they are.
        return new LocalUserInfoModel(
                userResponse.getId(),
                userResponse.getName(),
                userResponse.getEmail(),
                userResponse.isConfirmEmail(),
                l_2.M1(userResponse.getAvatarUrl()) ? null : userResponse.getAvatarUrl(),
                l_2.M1(userResponse.getGoogle()) ? null : userResponse.getGoogle(),
                l_2.M1(userResponse.getFacebook()) ? null : userResponse.getFacebook()
        );
    }

}
