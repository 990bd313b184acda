/*
 * Int codes for how a game room was started; RoomInfoModel.Factory stores one in the mode field.
 */
package com.norbenor.base.data.entities.models.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GameType {

    int SINGLE_GAME = 0x2456;

    int TUTORIAL_GAME = 0x6758;

    int CREATE_ROOM = 0x634;

    int FROM_SAVED_GAME = 0x6356;

    int CUSTOM_ONLINE_GAME = 0x6743;

    int JOINED_TO_ROOM = 0x67428;
}
