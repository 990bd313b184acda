/*
 * Maps a socket UserEntity to a UserInfoModel, copying id and name, and passes the avatar URL
 * through unless l_2.M1 returns true for it, in which case the avatar is null.
 */
package com.norbenor.app.common.data.models.ui;

import com.norbenor.app.common.data.models.data.sockets.UserEntity;
import com.norbenor.base.data.entities.models.UserInfoModel;

import shared.app.base.mapper.Mapper;
import h.l.b.e.h0.l_2;

public class UserModelMapper extends Mapper<UserEntity, UserInfoModel> {

    @Override
    public UserInfoModel mapTo(UserEntity u) {
        return new UserInfoModel(u.getId(), u.getName(), l_2.M1(u.getAvatarUrl()) ? null : u.getAvatarUrl());
    }
}
