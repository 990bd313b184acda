/*
 * Maps a room config entity to its UI model, copying player count, points, rule set, rules and the
 * private flag, and scaling the timeout by the library's seconds unit factor; null input gives
 * null.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.menu.rooms.data.models.data.RoomConfigEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;

import lib.core.data.mappers.Mapper;
import lib.support.utils.extras.time.TimeUnits;

public class RoomConfigMapper extends Mapper<RoomConfigEntity, RoomConfigModel> {

    @Override
    public RoomConfigModel mapTo(RoomConfigEntity data) {
        if (data == null) {
            return null;
        }
        // The scaled timeout is cast to int, which drops any fractional part of the product.
        return new RoomConfigModel(
                data.getPlayers(),
                data.getPoints(),
                data.getRulesSet(),
                data.getRules(),
                (int) (data.getTimeoutTime() * TimeUnits.getUnitFactor("seconds")),
                data.isPrivateRoom()
        );
    }
}
