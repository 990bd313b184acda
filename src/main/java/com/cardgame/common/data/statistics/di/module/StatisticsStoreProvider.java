/*
 * Builds the statistics store on demand: each get() passes the context provider's current value to
 * the module's provideStore, and keeps nothing between calls.
 */
package com.cardgame.common.data.statistics.di.module;

import android.content.Context;

import com.cardgame.common.data.statistics.StatisticsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public class StatisticsStoreProvider implements Factory<StatisticsStore> {
    public final StatisticsModule module;
    public final Provider<Context> context;

    public StatisticsStoreProvider(StatisticsModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public StatisticsStore get() {
        // The context is requested only here, so nothing is read from its provider until a store
        // is asked for.
        return module.provideStore(context.get());
    }
}
