package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the screens as Android does: the screen left is paused before the next one is created,
 * then stopped, and destroyed if it finished.
 */
final class Screens {

    /** The main menu, reached from the launcher. */
    static ActivityController<? extends Activity> menu() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next(splash);
    }

    /** The screen that the given one has started. */
    static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from)
            throws Exception {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        ActivityController<? extends Activity> to = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup();
        from.stop();
        if (from.get().isFinishing())
            from.destroy();
        return to;
    }

    /** Leaves a screen with Back and returns to the one under it. */
    static void back(ActivityController<? extends Activity> from, ActivityController<? extends Activity> to) {
        from.get().finish();
        from.pause();
        to.restart().resume();
        from.stop().destroy();
    }

    /** Clicks a view of the screen and returns the screen it starts, if any. */
    static ActivityController<? extends Activity> click(ActivityController<? extends Activity> on, int id)
            throws Exception {
        on.get().findViewById(id).performClick();
        return shadowOf(on.get()).peekNextStartedActivity() == null ? null : next(on);
    }

    static String text(ActivityController<? extends Activity> on, int id) {
        return ((TextView) on.get().findViewById(id)).getText().toString();
    }

    static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
    }
}
