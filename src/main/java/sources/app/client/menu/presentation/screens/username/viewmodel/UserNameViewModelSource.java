/*
 * Builds a new name view model on each get, taking the interactor, navigator and local user
 * repository from their providers at that call. The repository must be the sources local one,
 * because the view model reads its resources field for the validator.
 */
package sources.app.client.menu.presentation.screens.username.viewmodel;


import dagger.internal.Factory;
import sources.app.client.data.user.repository.local.UserRepository;
import javax.inject.Provider;
import sources.app.client.menu.domain.user.interactor.UserInteractor;
import sources.app.tools.navigation.Navigator;

public class UserNameViewModelSource implements Factory<UserNameViewModel> {
    public final Provider<UserInteractor> userController;
    public final Provider<Navigator> router;
    public final Provider<UserRepository> userRepository;

    public UserNameViewModelSource(Provider<UserInteractor> userController, Provider<Navigator> router,
                                   Provider<UserRepository> userRepository) {
        this.userController = userController;
        this.router = router;
        this.userRepository = userRepository;
    }

    @Override
    public UserNameViewModel get() {
        // The view model reads the stored user in its constructor, so any stored name is already
        // set when this returns.
        return new UserNameViewModel(userController.get(), router.get(), userRepository.get());
    }
}
