/*
 * Dagger factory for WhoWinPointEntryMapper. create returns the single shared INSTANCE, while get
 * and newInstance construct a fresh mapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class WhoWinPointEntryMapper_Factory implements Factory<WhoWinPointEntryMapper> {

    public static final WhoWinPointEntryMapper_Factory INSTANCE = new WhoWinPointEntryMapper_Factory();

    public static WhoWinPointEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static WhoWinPointEntryMapper newInstance() {
        return new WhoWinPointEntryMapper();
    }

    @Override
    public WhoWinPointEntryMapper get() {
        return new WhoWinPointEntryMapper();
    }
}
