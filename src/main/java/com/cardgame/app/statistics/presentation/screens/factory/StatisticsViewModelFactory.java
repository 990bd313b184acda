/*
 * Fixes ViewModelFactory's type to StatisticsViewModel and passes the view model provider up
 * unchanged.
 */
package com.cardgame.app.statistics.presentation.screens.factory;

import com.cardgame.app.statistics.presentation.screens.viewmodel.StatisticsViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public class StatisticsViewModelFactory extends ViewModelFactory<StatisticsViewModel> {
    public StatisticsViewModelFactory(Provider<StatisticsViewModel> viewModel) {
        super(viewModel);
    }
}
