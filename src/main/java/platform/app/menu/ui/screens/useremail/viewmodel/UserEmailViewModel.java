/*
 * Holds the e-mail form's state. The constructor builds the e-mail validator from the session's
 * resources, exposes the validator's own error live data as emailError, and prefills email from
 * the stored user. onEmailSent() only sets the flag that shows the check-e-mail dialog.
 */
package platform.app.menu.ui.screens.useremail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cardgame.kit.rx.SchedulersProvider;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.EmailValidator;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import h.project.base.navigation.router.Router;
import platform.app.auth.data.repository.AuthRepository;
import platform.app.menu.data.repository.EmailInteractor;

/** The e-mail's form: the stored user's address to start with; a sent address shows the check-e-mail dialog. */
public class UserEmailViewModel extends BaseViewModel {
    public final AuthForm form = new AuthForm();
    public final EmailValidator validator;
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final LiveData<String> emailError;
    /**
     * Starts false so the dialog stays hidden until onEmailSent(); nothing here sets it back to
     * false.
     */
    public final MutableLiveData<Boolean> checkEmailDialogVisible = new MutableLiveData<>(false);
    public final EmailInteractor userRepository;
    public final Router router;
    public final SchedulersProvider tokenProvider;
    public final AuthRepository session;

    public UserEmailViewModel(EmailInteractor userRepository, Router router, SchedulersProvider tokenProvider, AuthRepository session) {
        this.userRepository = userRepository;
        this.router = router;
        this.tokenProvider = tokenProvider;
        this.session = session;
        validator = new EmailValidator(session.resources);
        // This is the same LiveData object as the validator's, so observers see the validator's
        // errors directly.
        emailError = validator.errors.emailError;
        LocalUserInfoModel user = session.getUser();
        // With no stored user, or a user without an address, email keeps no value and getValue()
        // returns null.
        if (user != null && user.getEmail() != null) {
            email.setValue(user.getEmail());
        }
    }

    public void onEmailSent() {
        // LiveData.setValue throws when called off the main thread, so callers must be on it.
        checkEmailDialogVisible.setValue(true);
    }
}
