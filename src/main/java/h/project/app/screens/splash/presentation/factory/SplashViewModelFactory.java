/*
 * Binds the generic ViewModelFactory to SplashViewModel, handing it the provider from which splash
 * view models are drawn.
 */
package h.project.app.screens.splash.presentation.factory;

import h.project.app.screens.splash.presentation.viewmodel.SplashViewModel;
import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public class SplashViewModelFactory extends ViewModelFactory<SplashViewModel> {
    public SplashViewModelFactory(Provider<SplashViewModel> viewModel) {
        super(viewModel);
    }
}
