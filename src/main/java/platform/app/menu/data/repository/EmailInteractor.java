package platform.app.menu.data.repository;

import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.project.core.data.user.UserRepository;

import io.reactivex.Completable;

/** Sends the user's new e-mail address; the server refuses one in use and mails a confirmation link. */
public class EmailInteractor {
    public final UserRepository userRepository;

    public EmailInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public Completable updateEmail(String email) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.email = email;
        return userRepository.update(request);
    }
}
