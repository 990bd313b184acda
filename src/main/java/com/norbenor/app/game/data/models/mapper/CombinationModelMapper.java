/*
 * Converts combinations between the CombinationModel shape and the mechanic's Combination, copying
 * type, state, point and player count as they are and handing the card list to the injected card
 * mapper.
 */
package com.norbenor.app.game.data.models.mapper;

import com.norbenor.app.game.data.models.CombinationModel;
import com.norbenor.game.common.data.models.table.mappers.GameCardModelMapper;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;

import shared.game.util.mapper.BaseMapper;

public class CombinationModelMapper extends BaseMapper<Combination, CombinationModel> {
    public final GameCardModelMapper cardModelMapper;

    public CombinationModelMapper(GameCardModelMapper cardModelMapper) {
        this.cardModelMapper = cardModelMapper;
    }

    @Override
    public Combination onMapFrom(CombinationModel m) {
        // The cards go through mapToList here and through mapFromList in onMapTo, so a change to
        // either direction must be mirrored in the other.
        return new Combination(
                m.getType(),
                m.getState(),
                m.getPoint(),
                m.getNumberOfPlayer(),
                cardModelMapper.mapToList(m.getCards()));
    }

    @Override
    public CombinationModel onMapTo(Combination m) {
        return new CombinationModel(
                m.getType(),
                m.getState(),
                m.getPoint(),
                m.getNumberOfPlayer(),
                cardModelMapper.mapFromList(m.getCards())
        );
    }

}
