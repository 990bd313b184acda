/*
 * Lets the view-model machinery build UserEmailViewModel by handing its Dagger provider to the
 * shared ViewModelFactory base.
 */
package platform.app.menu.ui.screens.useremail.factory;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;
import platform.app.menu.ui.screens.useremail.viewmodel.UserEmailViewModel;

public class UserEmailViewModelFactory extends ViewModelFactory<UserEmailViewModel> {
    public UserEmailViewModelFactory(Provider<UserEmailViewModel> viewModel) {
        super(viewModel);
    }
}
