/*
 * Converts Party to and from PartyEntity, copying the party number, bribe count, restart flag and
 * trump.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.PartyEntity;
import com.norbenor.mechanic.fennelio.data.models.core.party.Party;

import library.data.mapper.base.BidirectionalMapper;

public class PartyPojoMapper extends BidirectionalMapper<Party, PartyEntity> {

    @Override
    public Party onMapFrom(PartyEntity from) {
        return new Party(from.getPartyNumber(), from.getNumberOfBribe(), from.isAfterRestart(), from.getTrump());
    }

    @Override
    public PartyEntity onMapTo(Party to) {
        // The argument order differs from onMapFrom: the restart flag comes before the bribe
        // count, and the first two entity arguments are the fixed "stub" and -1L.
        return new PartyEntity("stub", -1L, to.getPartyNumber(), to.isAfterRestart(), to.getNumberOfBribe(), to.getTrump());
    }
}
