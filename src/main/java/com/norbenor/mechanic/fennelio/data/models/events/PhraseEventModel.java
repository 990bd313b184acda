/*
 * Event that attaches a chat phrase to the player id held by the PlayerIdEventModel base. Equality
 * first checks playerId through the base class and then the phrase.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.fennelio.data.models.core.chat.Phrase;

public class PhraseEventModel extends PlayerIdEventModel implements EventModel {

    public static final String KEY = "PhraseEventModel";

    /**
     * Public and mutable after construction; equals and hashCode dereference it, so it must stay
     * non-null.
     */
    public Phrase phrase;

    public PhraseEventModel(Phrase phrase, String playerId) {
        super(playerId);
        this.phrase = phrase;
    }

    public Phrase getPhrase() {
        return phrase;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhraseEventModel)) return false;
        if (!super.equals(o)) return false;

        PhraseEventModel that = (PhraseEventModel) o;

        return phrase.equals(that.phrase);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + phrase.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The inherited playerId is not included in this text.
        return "PhraseEventModel{" +
                "phrase=" + phrase +
                '}';
    }
}
