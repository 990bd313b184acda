package core.main.base.navigation.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.ScreenResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's screens as the waiting room opens them: each key's activity by class name, its data
 * in the intent (a Bundle as its extras, a Parcelable under "data").
 */
public class Navigator extends sources.app.tools.navigation.Navigator implements ScreenResolver {
    public final Map<String, String> screens = new HashMap<>();

    public Navigator(com.core.tools.routing.Router router) {
        super(router);
    }

    public Navigator register(String key, String activityClassName) {
        screens.put(key, activityClassName);
        return this;
    }

    @Override
    public Intent createIntent(Context context, ScreenKey key) {
        return createIntent(context, key.name, null);
    }

    public Intent createIntent(Context context, String key, Object data) {
        String className = screens.get(key);
        if (className == null) {
            throw new IllegalArgumentException("No screen registered for " + key);
        }
        Intent intent = new Intent().setClassName(context, className);
        if (data instanceof Bundle) {
            intent.putExtras((Bundle) data);
        } else if (data instanceof Parcelable) {
            intent.putExtra("data", (Parcelable) data);
        }
        return intent;
    }
}
