package h.project.base.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The client's stored values: the signed-in user's session. */
public class Preferences {
    public static final String FILE = "session";
    public static final String ACCESS_TOKEN = "access_token";

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored session's token, or null when no user is signed in. */
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }
}
