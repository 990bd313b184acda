/*
 * Converts chat phrase events between PhraseEventModel and PhraseEntity, copying the player id
 * unchanged in both directions.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.core.chat.Phrase;
import com.norbenor.mechanic.fennelio.data.models.events.PhraseEventModel;
import com.norbenor.mechanic.multi.data.models.entities.PhraseEntity;

import h.a.l.f.a;

public class PhraseEntryMapper extends a<PhraseEventModel, PhraseEntity> {

    @Override
    public PhraseEventModel onMapFrom(PhraseEntity entity) {
        Phrase phrase;
        // A non-null type wins, and the phrase is then built from the type alone with message
        // ignored; message is used only when type is null.
        if (entity.type != null) {
            phrase = new Phrase((byte) entity.type);
        } else {
            phrase = new Phrase((String) entity.message);
        }

        String playerId = entity.getPlayerId();
        return new PhraseEventModel(phrase, playerId);
    }

    @Override
    public PhraseEntity onMapTo(PhraseEventModel model) {
        // Type and message are both copied from the phrase, so the entity holds whichever of them
        // the phrase has set.
        return new PhraseEntity(model.getPhrase().getType(),
                model.getPhrase().getMessage(),
                model.getPlayerId()
        );
    }
}
