package com.app.core.data.session.info.providers;

import com.norbenor.base.data.entities.models.LocalUserInfoModel;

/**
 * The signed-in user of this session, as the sign-in stored it.
 */
public class SessionInfoProvider {

    private LocalUserInfoModel userInfo;

    public LocalUserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LocalUserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
