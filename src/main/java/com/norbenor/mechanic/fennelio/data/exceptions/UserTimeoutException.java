/*
 * Connection exception whose status code is always GAME_ERROR_PARTICIPANT_TIME_OUT, with the
 * affected participant's info attached.
 */
package com.norbenor.mechanic.fennelio.data.exceptions;

import com.norbenor.logic.data.models.player.GameUserInfo;

public class UserTimeoutException extends GameUserConnectionException {
    public UserTimeoutException(GameUserInfo userInfo) {
        super(GAME_ERROR_PARTICIPANT_TIME_OUT, userInfo);
    }
}
