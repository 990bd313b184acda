/*
 * Dagger factory for OpenedCardsEntryMapper. The one shared INSTANCE serves every request, and get
 * and newInstance construct a new mapper on each call because the mapper takes no dependencies.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class OpenedCardsEntryMapper_Factory implements Factory<OpenedCardsEntryMapper> {

    public static final OpenedCardsEntryMapper_Factory INSTANCE = new OpenedCardsEntryMapper_Factory();

    public static OpenedCardsEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static OpenedCardsEntryMapper newInstance() {
        return new OpenedCardsEntryMapper();
    }

    @Override
    public OpenedCardsEntryMapper get() {
        return new OpenedCardsEntryMapper();
    }
}
