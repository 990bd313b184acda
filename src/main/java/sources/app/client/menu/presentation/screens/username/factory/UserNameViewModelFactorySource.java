/*
 * Makes a new view-model factory on each get. It passes the provider itself rather than a view
 * model taken from it, so building the factory builds no view model.
 */
package sources.app.client.menu.presentation.screens.username.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import sources.app.client.menu.presentation.screens.username.viewmodel.UserNameViewModel;

public class UserNameViewModelFactorySource implements Factory<UserNameViewModelFactory> {
    public final Provider<UserNameViewModel> viewModel;

    public UserNameViewModelFactorySource(Provider<UserNameViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public UserNameViewModelFactory get() {
        return new UserNameViewModelFactory(viewModel);
    }
}
