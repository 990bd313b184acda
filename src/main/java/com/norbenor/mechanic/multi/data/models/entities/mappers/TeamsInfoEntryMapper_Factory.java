/*
 * Dagger factory for TeamsInfoEntryMapper. One static INSTANCE is reused by create, and get and
 * newInstance each allocate a new mapper, which needs no dependencies.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class TeamsInfoEntryMapper_Factory implements Factory<TeamsInfoEntryMapper> {

    public static final TeamsInfoEntryMapper_Factory INSTANCE = new TeamsInfoEntryMapper_Factory();

    public static TeamsInfoEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static TeamsInfoEntryMapper newInstance() {
        return new TeamsInfoEntryMapper();
    }

    @Override
    public TeamsInfoEntryMapper get() {
        return new TeamsInfoEntryMapper();
    }
}
