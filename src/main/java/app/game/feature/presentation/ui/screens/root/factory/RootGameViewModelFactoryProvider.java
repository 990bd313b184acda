/*
 * Supplies a new RootGameViewModelFactory on each get(), wired to the view-model provider given at
 * construction.
 */
package app.game.feature.presentation.ui.screens.root.factory;

import app.game.feature.presentation.ui.screens.root.viewmodel.RootGameViewModel;

import javax.inject.Provider;

public class RootGameViewModelFactoryProvider implements Provider<RootGameViewModelFactory> {
    public final Provider<RootGameViewModel> viewModel;

    public RootGameViewModelFactoryProvider(Provider<RootGameViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public RootGameViewModelFactory get() {
        // The provider is passed along unresolved, so no RootGameViewModel is built here.
        return new RootGameViewModelFactory(viewModel);
    }
}
