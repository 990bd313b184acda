/*
 * Converts between the room filter UI model and its data entity in both directions, filling
 * defaults on the way. A null rules set becomes RulesSetConfigModel.allRulesSet(), and a zero
 * timeout becomes the b() value from appConstantsProvider. Both directions apply the same two
 * defaults, so mapped output never carries a null rules set or the zero timeout taken from its
 * input.
 */
package com.norbenor.app.common.data.models.ui.mapper;

import com.norbenor.app.common.data.models.data.RoomFilterEntity;
import com.norbenor.app.common.data.models.ui.settings.PlayersConfigModel;
import com.norbenor.app.common.data.models.ui.settings.PointsConfigModel;
import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.common.data.models.ui.settings.RulesSetConfigModel;

import h.a.l.f.a;

public class RoomFilterModelMapper extends a<RoomFilterEntity, RoomsFilterModel> {

  /**
   * get() is called only while mapping and only when a timeout is zero.
   */
  public final u.a<h.a.a.f.d.d.c.a> appConstantsProvider;

  public RoomFilterModelMapper(u.a<h.a.a.f.d.d.c.a> appConstantsProvider) {
    this.appConstantsProvider = appConstantsProvider;
  }

  /**
   * Builds the entity from the model. getPlayersFilterGame() and getPointsConfigModel() are
   * dereferenced without checks, so both must be non-null.
   */
  @Override public RoomFilterEntity onMapFrom(RoomsFilterModel roomsFilterModel) {
    return new RoomFilterEntity(roomsFilterModel.getPlayersFilterGame().getModes(),
        roomsFilterModel.getPointsConfigModel().getModes(),
        roomsFilterModel.getRulesSetConfigModel() == null ? RulesSetConfigModel.allRulesSet().getModes()
            : roomsFilterModel.getRulesSetConfigModel().getModes(),
        roomsFilterModel.getTimeoutTime() == 0 ? appConstantsProvider.get().b() : roomsFilterModel.getTimeoutTime(),
        roomsFilterModel.isPrivateRoom());
  }

  /**
   * Wraps the entity's raw players, points and rules set values back into config models, using the
   * same rules set and timeout defaults as onMapFrom.
   */
  @Override public RoomsFilterModel onMapTo(RoomFilterEntity roomFilterEntity) {
    return new RoomsFilterModel(PlayersConfigModel.array(roomFilterEntity.getPlayers()),
        new PointsConfigModel(roomFilterEntity.getPoints()),
        roomFilterEntity.getRulesSet() == null ? RulesSetConfigModel.allRulesSet()
            : new RulesSetConfigModel(roomFilterEntity.getRulesSet()),
        roomFilterEntity.getTimeoutTime() == 0 ? appConstantsProvider.get().b() : roomFilterEntity.getTimeoutTime(),
        roomFilterEntity.isPrivateRoom());
  }
}
