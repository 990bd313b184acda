/*
 * Builds the statistics store from a Context, and the repository from that store; each call makes
 * a new object. StatisticsRepositoryProvider calls provideRepository.
 */
package com.cardgame.common.data.statistics.di.module;

import android.content.Context;

import com.cardgame.common.data.statistics.StatisticsRepository;
import com.cardgame.common.data.statistics.StatisticsStore;

public class StatisticsModule {
    public StatisticsStore provideStore(Context context) {
        return new StatisticsStore(context);
    }

    public StatisticsRepository provideRepository(StatisticsStore store) {
        return new StatisticsRepository(store);
    }
}
