/*
 * Game exception that also carries the GameUserInfo of the affected participant; its message is
 * always null because only the status code reaches the parent.
 */
package com.norbenor.mechanic.fennelio.data.exceptions;

import com.norbenor.logic.data.models.player.GameUserInfo;

public class GameUserConnectionException extends GameException {
    public final GameUserInfo userInfo;

    public GameUserConnectionException(int statusCode, GameUserInfo userInfo) {
        super(statusCode);
        this.userInfo = userInfo;
    }

    public GameUserInfo getUserInfo() {
        return userInfo;
    }
}
