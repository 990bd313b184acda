/*
 * A Dagger Factory that makes a new StatisticsViewModelFactory on each get.
 */
package com.cardgame.app.statistics.presentation.screens.factory;

import com.cardgame.app.statistics.presentation.screens.viewmodel.StatisticsViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public class StatisticsViewModelFactoryProvider implements Factory<StatisticsViewModelFactory> {
    public final Provider<StatisticsViewModel> viewModel;

    public StatisticsViewModelFactoryProvider(Provider<StatisticsViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public StatisticsViewModelFactory get() {
        // Every factory made here shares the one viewModel provider passed in at construction.
        return new StatisticsViewModelFactory(viewModel);
    }
}
