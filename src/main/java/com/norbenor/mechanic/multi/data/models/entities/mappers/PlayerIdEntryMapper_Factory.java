package com.norbenor.mechanic.multi.data.models.entities.mappers;

import u.b.c;

/**
 * create() always returns INSTANCE. get() and newInstance() never reuse a mapper.
 */
public final class PlayerIdEntryMapper_Factory implements c<PlayerIdEntryMapper> {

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
