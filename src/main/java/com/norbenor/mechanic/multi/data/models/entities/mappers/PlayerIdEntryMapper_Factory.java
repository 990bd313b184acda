/*
 * Dagger factory for PlayerIdEntryMapper. create returns the shared INSTANCE, and each get or
 * newInstance call yields a separate new mapper.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class PlayerIdEntryMapper_Factory implements Factory<PlayerIdEntryMapper> {

    public static final PlayerIdEntryMapper_Factory INSTANCE = new PlayerIdEntryMapper_Factory();

    public static PlayerIdEntryMapper_Factory create() {
        return INSTANCE;
    }

    public static PlayerIdEntryMapper newInstance() {
        return new PlayerIdEntryMapper();
    }

    @Override
    public PlayerIdEntryMapper get() {
        return new PlayerIdEntryMapper();
    }
}
