package sources.app.client.data.user.repository.local;

import android.content.Context;
import android.content.res.Resources;

import com.norbenor.app.common.data.models.data.rest.responces.mapper.UserResponceMapper;

import h.project.base.data.preferences.Preferences;

/** The local user data: the stored session's user, with the app's resources that word its checks. */
public class UserRepository extends com.core.app.common.data.repository.user.UserRepository {
    public final Resources resources;

    public UserRepository(Context context) {
        super(new Preferences(context), new UserResponceMapper());
        this.resources = context.getResources();
    }
}
