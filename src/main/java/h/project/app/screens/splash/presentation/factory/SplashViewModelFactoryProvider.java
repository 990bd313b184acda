/*
 * Dagger factory for SplashViewModelFactory: each get() builds a new factory around the same
 * SplashViewModel provider, which is passed on unresolved, so get() itself never builds a view
 * model.
 */
package h.project.app.screens.splash.presentation.factory;

import dagger.internal.Factory;
import h.project.app.screens.splash.presentation.viewmodel.SplashViewModel;
import javax.inject.Provider;

public class SplashViewModelFactoryProvider implements Factory<SplashViewModelFactory> {
    public final Provider<SplashViewModel> viewModel;

    public SplashViewModelFactoryProvider(Provider<SplashViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public SplashViewModelFactory get() {
        return new SplashViewModelFactory(viewModel);
    }
}
