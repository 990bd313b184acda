package h.project.base.data.preferences;

import com.google.gson.Gson;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import android.content.Context;
import android.content.SharedPreferences;

/** The client's stored values: the signed-in user's session. */
public class Preferences {
    public static final String FILE = "session";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USER_INFO = "user_info";

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored session's token, or null when no user is signed in. */
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    /** The stored session's user (its JSON), or null when none is stored. */
    public LocalUserInfoModel getUserInfo() {
        return new Gson().fromJson(preferences.getString(USER_INFO, null), LocalUserInfoModel.class);
    }
}
