/*
 * Lets the view-model machinery build RootMenuViewModel by passing its Dagger provider to the
 * shared ViewModelFactory base.
 */
package platform.app.menu.ui.screens.rootmenu.factory;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;
import platform.app.menu.ui.screens.rootmenu.viewmodel.RootMenuViewModel;

public class RootMenuViewModelFactory extends ViewModelFactory<RootMenuViewModel> {
    public RootMenuViewModelFactory(Provider<RootMenuViewModel> viewModel) {
        super(viewModel);
    }
}
