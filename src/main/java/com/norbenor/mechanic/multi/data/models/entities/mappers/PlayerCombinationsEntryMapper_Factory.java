/*
 * Dagger factory for PlayerCombinationsEntryMapper that holds a Provider for its
 * CombinationEntryMapper dependency. Unlike the dependency-free factories, create builds a new
 * factory around the given provider on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerCombinationsEntryMapper_Factory implements Factory<PlayerCombinationsEntryMapper> {

    /**
     * Queried on each get, so whether mappers share one CombinationEntryMapper depends on how this
     * provider is scoped.
     */
    public final Provider<CombinationEntryMapper> combinationEntryMapperProvider;

    public PlayerCombinationsEntryMapper_Factory(Provider<CombinationEntryMapper> combinationEntryMapperProvider) {
        this.combinationEntryMapperProvider = combinationEntryMapperProvider;
    }

    public static PlayerCombinationsEntryMapper_Factory create(Provider<CombinationEntryMapper> combinationEntryMapperProvider) {
        return new PlayerCombinationsEntryMapper_Factory(combinationEntryMapperProvider);
    }

    /**
     * Takes the dependency directly and does not touch the stored provider.
     */
    public static PlayerCombinationsEntryMapper newInstance(CombinationEntryMapper combinationEntryMapper) {
        return new PlayerCombinationsEntryMapper(combinationEntryMapper);
    }

    @Override
    public PlayerCombinationsEntryMapper get() {
        // Builds a new mapper per call using whatever the provider returns at that moment.
        return new PlayerCombinationsEntryMapper(combinationEntryMapperProvider.get());
    }
}
