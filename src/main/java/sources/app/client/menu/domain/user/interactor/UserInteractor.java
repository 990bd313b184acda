/*
 * Wraps a name change in an update request whose only field set is the nickname. The request goes
 * to the core user repository, and its Completable is returned for the caller to subscribe.
 */
package sources.app.client.menu.domain.user.interactor;

import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.project.core.data.user.UserRepository;

import io.reactivex.Completable;

/** Sends the user's new name; the changed user becomes the stored session. */
public class UserInteractor {
    public final UserRepository userRepository;

    public UserInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public Completable updateUserName(String name) {
        UserUpdateRequest request = new UserUpdateRequest();
        // Every other field of the request stays at its default.
        request.nickname = name;
        return userRepository.update(request);
    }
}
