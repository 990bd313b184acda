/*
 * View model factory for the creator screen that hands the CreateGameViewModel provider to the
 * shared ViewModelFactory base class and adds no behaviour of its own.
 */
package org.project.app.game.creator.presentation.screen.factory;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;

import org.project.app.game.creator.presentation.screen.viewmodel.CreateGameViewModel;

public class CreateGameViewModelFactory extends ViewModelFactory<CreateGameViewModel> {
    public CreateGameViewModelFactory(Provider<CreateGameViewModel> viewModel) {
        super(viewModel);
    }
}
