/*
 * Passes the view-model provider itself, not a built instance, to the base ViewModelFactory.
 */
package app.game.feature.presentation.ui.screens.root.factory;

import app.game.feature.presentation.ui.screens.root.viewmodel.RootGameViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

/** The game screen's view-model factory. */
public class RootGameViewModelFactory extends ViewModelFactory<RootGameViewModel> {
    public RootGameViewModelFactory(Provider<RootGameViewModel> viewModel) {
        super(viewModel);
    }
}
