/*
 * Holds the three things a Facebook login button is set up with: the callback manager that routes
 * the login activity's results, the permissions to ask for, and the callback told of the login's
 * outcome; LoginInteractor gets it from the Facebook source.
 */
package app.core.feature.auth.domain.model.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

/** What the Facebook login button is given: the callback manager, the permissions and the callback. */
public class FacebookLoginConfig {
    public final CallbackManager callbackManager;
    /**
     * The list is kept as given; the config neither copies nor checks it.
     */
    public final List<String> permissions;
    public final FacebookCallback<LoginResult> callback;

    public FacebookLoginConfig(CallbackManager callbackManager, List<String> permissions,
                               FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        this.permissions = permissions;
        this.callback = callback;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public FacebookCallback<LoginResult> getCallback() {
        return callback;
    }
}
