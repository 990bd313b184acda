/*
 * A Dagger Factory that builds the statistics repository through
 * StatisticsModule.provideRepository, using a store taken from its provider.
 */
package com.cardgame.common.data.statistics.di.module;

import com.cardgame.common.data.statistics.StatisticsRepository;
import com.cardgame.common.data.statistics.StatisticsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public class StatisticsRepositoryProvider implements Factory<StatisticsRepository> {
    public final StatisticsModule module;
    public final Provider<StatisticsStore> store;

    public StatisticsRepositoryProvider(StatisticsModule module, Provider<StatisticsStore> store) {
        this.module = module;
        this.store = store;
    }

    @Override
    public StatisticsRepository get() {
        // The store is taken on each call, and the module then wraps it in a new repository;
        // whether stores are shared between calls depends on the store provider.
        return module.provideRepository(store.get());
    }
}
