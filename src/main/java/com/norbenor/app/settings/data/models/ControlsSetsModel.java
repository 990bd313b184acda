/*
 * Holds a user's info with an int card set and an int array of control sets. The fields are final,
 * but the array is stored and returned as passed, so later changes to it show through.
 */
package com.norbenor.app.settings.data.models;

import com.norbenor.base.data.entities.models.UserInfoModel;

public class ControlsSetsModel {
    public final int[] controlsSets;
    public final int cardSet;
    public final UserInfoModel userInfo;

    public ControlsSetsModel(int[] controlsSets, int cardSet, UserInfoModel userInfo) {
        this.controlsSets = controlsSets;
        this.cardSet = cardSet;
        this.userInfo = userInfo;
    }

    public int getCardSet() {
        return cardSet;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public int[] getControlsSets() {
        return controlsSets;
    }
}
