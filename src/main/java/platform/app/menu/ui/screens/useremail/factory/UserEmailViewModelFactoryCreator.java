/*
 * Dagger factory for UserEmailViewModelFactory: each get() passes the held provider itself into a
 * new factory. No UserEmailViewModel is built here.
 */
package platform.app.menu.ui.screens.useremail.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.menu.ui.screens.useremail.viewmodel.UserEmailViewModel;

public class UserEmailViewModelFactoryCreator implements Factory<UserEmailViewModelFactory> {
    public final Provider<UserEmailViewModel> viewModel;

    public UserEmailViewModelFactoryCreator(Provider<UserEmailViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public UserEmailViewModelFactory get() {
        return new UserEmailViewModelFactory(viewModel);
    }
}
