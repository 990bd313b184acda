package platform.app.auth.data.repository;

import android.content.Context;
import android.content.res.Resources;

import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import h.project.base.data.preferences.Preferences;

/** The stored session, with the app's resources that word the account checks. */
public class AuthRepository extends com.core.app.common.data.repository.user.UserRepository {
    /** The session's e-mail confirmation: reset, the stored user's address waits to be confirmed again. */
    public class EmailVerification {
        public void reset() {
            LocalUserInfoModel user = getUser();
            userStorage.saveSession(new LocalUserInfoModel(user.getId(), user.getName(), user.getEmail(), false,
                    user.getAvatarPattern(), user.getGoogleId(), user.getFacebookId()), getAccessToken());
        }
    }

    public final Resources resources;

    public AuthRepository(Context context, Preferences userStorage) {
        super(userStorage, new UserResponceMapper());
        this.resources = context.getResources();
    }

    public EmailVerification emailVerification() {
        return new EmailVerification();
    }
}
