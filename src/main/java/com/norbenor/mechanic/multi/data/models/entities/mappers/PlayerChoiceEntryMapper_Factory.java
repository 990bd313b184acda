/*
 * Dagger factory for PlayerChoiceEntryMapper. A single static INSTANCE is returned by create, and
 * get and newInstance create a new, dependency-free mapper each time.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class PlayerChoiceEntryMapper_Factory implements Factory<PlayerChoiceEntryMapper> {

    public static final PlayerChoiceEntryMapper_Factory INSTANCE = new PlayerChoiceEntryMapper_Factory();

    public static PlayerChoiceEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static PlayerChoiceEntryMapper newInstance() {
        return new PlayerChoiceEntryMapper();
    }

    @Override
    public PlayerChoiceEntryMapper get() {
        return new PlayerChoiceEntryMapper();
    }
}
