/*
 * A view-model factory for the name screen that holds the provider of its view model rather than
 * one instance.
 */
package sources.app.client.menu.presentation.screens.username.factory;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;
import sources.app.client.menu.presentation.screens.username.viewmodel.UserNameViewModel;

public class UserNameViewModelFactory extends ViewModelFactory<UserNameViewModel> {
    public UserNameViewModelFactory(Provider<UserNameViewModel> viewModel) {
        super(viewModel);
    }
}
