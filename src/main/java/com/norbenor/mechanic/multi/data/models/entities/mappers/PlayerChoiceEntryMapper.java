/*
 * Converts player choice events between PlayerChoiceEventModel and PlayerChoiceEntity. The chosen
 * suit is stored as a byte index through SuitExtensionsKt, and EMPTY marks a choice with no suit.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.events.PlayerChoiceEventModel;
import com.norbenor.mechanic.multi.data.models.entities.PlayerChoiceEntity;
import com.zenvevan.data.models.table.cards.SuitExtensionsKt;

import h.a.l.f.a;
import h.l.b.e.h0.l_2;

public class PlayerChoiceEntryMapper extends a<PlayerChoiceEventModel, PlayerChoiceEntity> {

    /**
     * Sentinel meaning no suit; a suit whose index were -1 could not be told apart from it.
     */
    public static final byte EMPTY = -1;

    @Override
    public PlayerChoiceEventModel onMapFrom(PlayerChoiceEntity entity) {
        // An EMPTY index goes to l_2.E2 with only the player id; any other index is turned back
        // into a suit and passed with the id to l_2.F2.
        if (entity.index == EMPTY) {
            return l_2.E2(entity.getPlayerId());
        } else {
            return l_2.F2(SuitExtensionsKt.getSuit(entity.index), entity.getPlayerId());
        }
    }

    @Override
    public PlayerChoiceEntity onMapTo(PlayerChoiceEventModel model) {
        // A null suit is stored as EMPTY, so mapping that entity back takes the E2 branch.
        return new PlayerChoiceEntity(model.getSuit() != null ? (byte) SuitExtensionsKt.getIndex(model.getSuit()) : EMPTY,
                model.getPlayerId()
        );
    }
}
