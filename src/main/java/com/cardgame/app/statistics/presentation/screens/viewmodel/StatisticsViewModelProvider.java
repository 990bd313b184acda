/*
 * A Dagger Factory that builds a new StatisticsViewModel on each get, taking the repository from
 * its provider at that moment.
 */
package com.cardgame.app.statistics.presentation.screens.viewmodel;

import com.cardgame.common.data.statistics.StatisticsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public class StatisticsViewModelProvider implements Factory<StatisticsViewModel> {
    public final Provider<StatisticsRepository> repository;

    public StatisticsViewModelProvider(Provider<StatisticsRepository> repository) {
        this.repository = repository;
    }

    @Override
    public StatisticsViewModel get() {
        // The view model's constructor reads the counts, so each get also reads the preferences.
        return new StatisticsViewModel(repository.get());
    }
}
