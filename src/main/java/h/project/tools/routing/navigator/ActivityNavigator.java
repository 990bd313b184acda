/*
 * Carries out navigation commands on one activity: each screen key becomes an intent through the
 * resolver, built with the given context, and the activity then starts it, finishes, or returns a
 * result.
 */
package h.project.tools.routing.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.ScreenResolver;

/** Moves between activities: the resolver gives each key's intent, the activity starts it. */
public class ActivityNavigator implements Navigator {
    public final Activity activity;
    public final ScreenResolver screens;
    public final Context context;

    public ActivityNavigator(Activity activity, ScreenResolver screens, Context context) {
        this.activity = activity;
        this.screens = screens;
        this.context = context;
    }

    @Override
    public void navigateTo(ScreenKey key) {
        activity.startActivity(screens.createIntent(context, key));
    }

    @Override
    public void newRootScreen(ScreenKey key) {
        Intent intent = screens.createIntent(context, key);
        // Together the two flags clear the existing task before the target starts, so Back from
        // the new screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void exit() {
        activity.finish();
    }

    @Override
    public void close(int resultCode) {
        // The result must be set before finish() so that the calling activity's onActivityResult
        // receives it.
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override
    public void startForResult(int requestCode, ScreenKey key) {
        activity.startActivityForResult(screens.createIntent(context, key), requestCode);
    }
}
