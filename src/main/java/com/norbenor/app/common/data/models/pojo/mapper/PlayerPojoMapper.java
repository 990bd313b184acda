/*
 * Converts players between FakePlayer and PlayerEntity. Option, state, points, hand model, user
 * info, drawn card, card count and cards are copied in the same order in both directions.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.PlayerEntity;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayerImpl;

import library.data.mapper.base.BidirectionalMapper;

public class PlayerPojoMapper extends BidirectionalMapper<FakePlayer, PlayerEntity> {

    @Override
    public FakePlayer onMapFrom(PlayerEntity from) {
        return new FakePlayerImpl(from.getPlayerOption(), from.getPlayerState(), from.getPlayerPoints(),
                from.getPlayerHandModel(), from.getUserInfo(),
                from.getDrawCard(),
                from.getNumberOfCards(),
                from.getCards());
    }

    @Override
    public PlayerEntity onMapTo(FakePlayer to) {
        // The entity takes two leading fixed values, "stub" and -1L, that no FakePlayer getter
        // supplies; onMapFrom never reads them back.
        return new PlayerEntity("stub", -1L,
                to.getPlayerOption(),
                to.getPlayerState(),
                to.getPlayerPoints(),
                to.getPlayerHandModel(),
                to.getUserInfo(),
                to.getDrawCard(),
                to.getNumberOfCards(),
                to.getCards());
    }
}
