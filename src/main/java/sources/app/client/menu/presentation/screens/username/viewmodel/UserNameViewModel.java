/*
 * Holds the name form's state: the stored user's name to prefill, the validator's error stream,
 * and the interactor that sends the new name. The screen saves through the interactor, can wrap
 * that Completable with withProgress, and calls onNameSaved afterwards to go back. Failures
 * reported through the request handler feed errorEvent, which BaseActivity observes for view
 * models it obtains.
 */
package sources.app.client.menu.presentation.screens.username.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cardgame.kit.rx.SchedulersProvider;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.NameValidator;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import io.reactivex.CompletableTransformer;
import sources.app.client.data.user.repository.local.UserRepository;
import sources.app.client.menu.domain.user.interactor.UserInteractor;
import sources.app.tools.navigation.Navigator;
import sources.app.tools.requests.RequestHandler;

/** The name's form: the stored user's name to start with; a saved name closes the screen. */
public class UserNameViewModel extends BaseViewModel {
    public final AuthForm screenState = new AuthForm();
    public final NameValidator nameValidator;
    public final MutableLiveData<String> nameInfoState = new MutableLiveData<>();
    public final LiveData<String> validateErrorState;
    public final UserInteractor userController;
    public final Navigator router;
    /**
     * The handler's errors are set on errorEvent, the stream that BaseActivity.obtainViewModel
     * observes for this view model.
     */
    public final RequestHandler connectionRequestHandler = new RequestHandler(errorEvent::setValue);
    public final SchedulersProvider schedulers = new SchedulersProvider();

    public UserNameViewModel(UserInteractor userController, Navigator router, UserRepository userRepository) {
        this.userController = userController;
        this.router = router;
        // The validator is built from the repository's resources. validateErrorState is the
        // validator's own name-error LiveData, so the view observes the validator's errors
        // directly.
        nameValidator = new NameValidator(userRepository.resources);
        validateErrorState = nameValidator.errors.nameError;
        LocalUserInfoModel user = userRepository.getUser();
        // With no stored user, the name state keeps no value, so an observer that skips nulls sees
        // nothing.
        if (user != null) {
            nameInfoState.setValue(user.getName());
        }
    }

    public CompletableTransformer withProgress() {
        return progressTransformer();
    }

    public void onNameSaved() {
        router.navigation().back();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The handler is disposed together with the view model, after the base class's cleanup.
        connectionRequestHandler.dispose();
    }
}
