/*
 * Dagger factory for UserEmailViewModel: each get() draws one value from each of its four
 * providers, in constructor order, and builds a new view model with them. Whether repeated calls
 * share those values depends on the providers' scopes, not on this class.
 */
package platform.app.menu.ui.screens.useremail.viewmodel;

import com.cardgame.kit.rx.SchedulersProvider;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import javax.inject.Provider;
import platform.app.auth.data.repository.AuthRepository;
import platform.app.menu.data.repository.EmailInteractor;

public class UserEmailViewModelCreator implements Factory<UserEmailViewModel> {
    public final Provider<EmailInteractor> userRepository;
    public final Provider<Router> router;
    /**
     * The SchedulersProvider drawn from this becomes the view model's tokenProvider field.
     */
    public final Provider<SchedulersProvider> schedulers;
    public final Provider<AuthRepository> session;

    public UserEmailViewModelCreator(Provider<EmailInteractor> userRepository, Provider<Router> router,
                                     Provider<SchedulersProvider> schedulers, Provider<AuthRepository> session) {
        this.userRepository = userRepository;
        this.router = router;
        this.schedulers = schedulers;
        this.session = session;
    }

    @Override
    public UserEmailViewModel get() {
        return new UserEmailViewModel(userRepository.get(), router.get(), schedulers.get(), session.get());
    }
}
