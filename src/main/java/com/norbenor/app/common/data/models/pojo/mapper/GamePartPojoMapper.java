/*
 * Converts GamePart to and from GamePartEntity, but the two directions do not use the same set of
 * fields.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.GamePartEntity;
import com.norbenor.mechanic.fennelio.data.models.core.config.GamePart;

import library.data.mapper.base.BidirectionalMapper;

public class GamePartPojoMapper extends BidirectionalMapper<GamePart, GamePartEntity> {

    @Override
    public GamePart onMapFrom(GamePartEntity from) {
        // Reading takes the current scene, the launched scene and the UI expectant list.
        return new GamePart(from.getCurrentScene(), from.getLaunchedScene(), from.getUiExpectantList());
    }

    @Override
    public GamePartEntity onMapTo(GamePart to) {
        // Writing stores the expectant list, the current scene id and the scene intent, in that
        // order.
        return new GamePartEntity(to.getUiExpectantList(), to.getCurrentSceneId(), to.getSceneIntent());
    }
}
