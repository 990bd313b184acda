/*
 * Hands reads straight to StatisticsStore and wraps the store's reset in a Completable.
 */
package com.cardgame.common.data.statistics;

import com.norbenor.mechanic.fennelio.data.models.core.GameStatisticsModel;

import io.reactivex.Completable;

/** The statistics screen's data: the stored counts and their reset. */
public class StatisticsRepository {
    public final StatisticsStore store;

    public StatisticsRepository(StatisticsStore store) {
        this.store = store;
    }

    public GameStatisticsModel getStatistics() {
        return store.getStatistics();
    }

    public Completable resetStatistics() {
        // fromAction does nothing until subscribed, then runs reset once per subscription on the
        // subscriber's scheduler; an exception thrown there reaches onError.
        return Completable.fromAction(store::reset);
    }
}
