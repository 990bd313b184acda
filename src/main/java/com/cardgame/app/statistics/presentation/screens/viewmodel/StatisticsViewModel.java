/*
 * Publishes the stored statistics through LiveData. It reads them once when built and again in
 * onStatisticsReset, so observers see the counts after a reset. Both reads go to the repository
 * synchronously, on the calling thread.
 */
package com.cardgame.app.statistics.presentation.screens.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cardgame.common.data.statistics.StatisticsRepository;
import com.cardgame.kit.rx.SchedulersProvider;
import com.cardgame.kit.rx.SubscriptionManager;
import com.norbenor.mechanic.fennelio.data.models.core.GameStatisticsModel;

/** The statistics screen's model: the stored counts, published again after a reset. */
public class StatisticsViewModel extends ViewModel {
    public final MutableLiveData<GameStatisticsModel> statistics = new MutableLiveData<>();
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final SchedulersProvider schedulersProvider = new SchedulersProvider();
    public final StatisticsRepository statisticsInteractor;

    public StatisticsViewModel(StatisticsRepository statisticsInteractor) {
        this.statisticsInteractor = statisticsInteractor;
        // LiveData.setValue only works on the main thread, so this constructor, which
        // StatisticsViewModelProvider.get calls, has to run there.
        statistics.setValue(statisticsInteractor.getStatistics());
    }

    /**
     * Only reads the counts again; StatisticsRepository.resetStatistics has to complete first, or
     * the old counts are published again.
     */
    public void onStatisticsReset() {
        statistics.setValue(statisticsInteractor.getStatistics());
    }

    @Override
    protected void onCleared() {
        // Runs once the owner is gone for good and drops every subscription the manager still
        // holds.
        subscriptionManager.dispose();
    }
}
