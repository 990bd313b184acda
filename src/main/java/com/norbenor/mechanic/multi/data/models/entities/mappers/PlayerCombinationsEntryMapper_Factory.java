package com.norbenor.mechanic.multi.data.models.entities.mappers;

import u.b.c;

import x.a.a;

/**
 * Unlike the no-argument factories, create() builds a new factory each time, because each one
 * holds its own provider.
 */
public final class PlayerCombinationsEntryMapper_Factory implements c<PlayerCombinationsEntryMapper> {

    public final a<CombinationEntryMapper> combinationEntryMapperProvider;

    public PlayerCombinationsEntryMapper_Factory(a<CombinationEntryMapper> combinationEntryMapperProvider) {
        this.combinationEntryMapperProvider = combinationEntryMapperProvider;
    }

    public static PlayerCombinationsEntryMapper_Factory create(a<CombinationEntryMapper> combinationEntryMapperProvider) {
        return new PlayerCombinationsEntryMapper_Factory(combinationEntryMapperProvider);
    }

    /**
     * Skips the provider and uses the mapper passed in.
     */
    public static PlayerCombinationsEntryMapper newInstance(CombinationEntryMapper combinationEntryMapper) {
        return new PlayerCombinationsEntryMapper(combinationEntryMapper);
    }

    @Override
    public PlayerCombinationsEntryMapper get() {
        // The provider is asked on every get(), so each mapper gets whatever instance the provider
        // returns at that moment.
        return new PlayerCombinationsEntryMapper(combinationEntryMapperProvider.get());
    }
}
