/*
 * Connection exception whose status code is always GAME_ERROR_PARTICIPANT_LEFT, with the departing
 * participant's info attached.
 */
package com.norbenor.mechanic.fennelio.data.exceptions;

import com.norbenor.logic.data.models.player.GameUserInfo;

public class UserLeftException extends GameUserConnectionException {

    public UserLeftException(GameUserInfo userInfo) {
        super(GAME_ERROR_PARTICIPANT_LEFT, userInfo);
    }
}
