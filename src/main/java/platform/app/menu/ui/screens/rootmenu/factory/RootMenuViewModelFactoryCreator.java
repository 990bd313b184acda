/*
 * Dagger factory for RootMenuViewModelFactory: each get() wraps the held provider itself, not a
 * view model drawn from it. No RootMenuViewModel, and so no changelog request, is created here.
 */
package platform.app.menu.ui.screens.rootmenu.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.menu.ui.screens.rootmenu.viewmodel.RootMenuViewModel;

public class RootMenuViewModelFactoryCreator implements Factory<RootMenuViewModelFactory> {
    public final Provider<RootMenuViewModel> viewModel;

    public RootMenuViewModelFactoryCreator(Provider<RootMenuViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public RootMenuViewModelFactory get() {
        return new RootMenuViewModelFactory(viewModel);
    }
}
