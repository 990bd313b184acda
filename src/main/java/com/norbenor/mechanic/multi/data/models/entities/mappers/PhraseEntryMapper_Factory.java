/*
 * Dagger factory for PhraseEntryMapper. create always hands back the shared INSTANCE, while get
 * and newInstance build a fresh mapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class PhraseEntryMapper_Factory implements Factory<PhraseEntryMapper> {

    public static final PhraseEntryMapper_Factory INSTANCE = new PhraseEntryMapper_Factory();

    public static PhraseEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static PhraseEntryMapper newInstance() {
        return new PhraseEntryMapper();
    }

    @Override
    public PhraseEntryMapper get() {
        return new PhraseEntryMapper();
    }
}
