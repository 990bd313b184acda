/*
 * Dagger factory that makes a new CreateGameViewModelFactory on each get(). It passes the view
 * model provider itself rather than a built view model, so building the view model is left to the
 * factory.
 */
package org.project.app.game.creator.presentation.screen.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.project.app.game.creator.presentation.screen.viewmodel.CreateGameViewModel;

public class CreateGameViewModelFactoryProvider implements Factory<CreateGameViewModelFactory> {
    public final Provider<CreateGameViewModel> viewModel;

    public CreateGameViewModelFactoryProvider(Provider<CreateGameViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public CreateGameViewModelFactory get() {
        return new CreateGameViewModelFactory(viewModel);
    }
}
