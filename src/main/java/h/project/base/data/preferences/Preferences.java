package h.project.base.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

/** The client's stored values: the signed-in user's session (the user and its access token). */
public class Preferences {
    public static final String FILE = "session";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USER = "user";
    public static final String CHANGELOG_VERSION = "changelog_version";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /** The signed-in user as each saved session changes it (null once signed out). */
    public final MutableLiveData<LocalUserInfoModel> userChanges;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        userChanges = new MutableLiveData<>(getUser());
    }

    /** The stored session's token, or null when no user is signed in. */
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    /** The signed-in user, or null when none is. */
    public LocalUserInfoModel getUser() {
        String user = preferences.getString(USER, null);
        return user == null ? null : gson.fromJson(user, LocalUserInfoModel.class);
    }

    public void saveSession(LocalUserInfoModel user, String accessToken) {
        preferences.edit().putString(USER, gson.toJson(user)).putString(ACCESS_TOKEN, accessToken).apply();
        userChanges.postValue(user);
    }

    /** The version of the last changelog shown (0: none yet). */
    public int getChangeLogVersion() {
        return preferences.getInt(CHANGELOG_VERSION, 0);
    }

    public void saveChangeLogVersion(int version) {
        preferences.edit().putInt(CHANGELOG_VERSION, version).apply();
    }

    /** Signs the user out: the session is no longer stored. */
    public void clearSession() {
        preferences.edit().remove(USER).remove(ACCESS_TOKEN).apply();
        userChanges.postValue(null);
    }
}
