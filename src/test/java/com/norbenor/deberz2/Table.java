package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the 4-player game as a user would: the main menu starts it, the bidding screen gets a
 * known deck the way it keeps its own deal (Gogame 1 plus a[0..31] in "data"), each screen is
 * followed to the one it starts (the finishing screen is paused first, as Android does).
 */
class Table {

    static ActivityController<? extends Activity> screen;

    static Activity get() {
        return screen.get();
    }

    /** Main menu, names P1..P4, "Новая игра на 4", then the bidding screen on the given deck. */
    static Activity bidding(int[] deck, int whoseObaz, boolean notObaz, boolean suitToDealer) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        screen = Robolectric.buildActivity(StartGameActivity.class).setup();
        Activity menu = get();
        int[] names = {R.id.editMyName, R.id.editName2, R.id.editName3, R.id.editName4};
        for (int i = 0; i < 4; i++) ((EditText) menu.findViewById(names[i])).setText("P" + (i + 1));
        menu.findViewById(R.id.butGame4).performClick();
        SharedPreferences.Editor ed = prefs().edit().putInt("Gogame", 1).putInt("whoseObaz", whoseObaz)
                .putBoolean("notObaz", notObaz).putBoolean("suitToDealer", suitToDealer);
        for (int i = 0; i < 32; i++) ed.putInt("a[" + i + "]", deck[i]);
        ed.commit();
        return next();
    }

    /** The screen the current one started; null when it started none. */
    static Activity next() throws Exception {
        Activity from = get();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        ActivityController<? extends Activity> old = screen;
        if (from.isFinishing()) old.pause();
        screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        if (from.isFinishing()) old.stop().destroy();
        return get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
    }

    static void click(int id) {
        get().findViewById(id).performClick();
    }

    static String text(int id) {
        return ((TextView) get().findViewById(id)).getText().toString();
    }

    /** Touches a card of the hand and, if that starts a drag, drops it on layoutMyCard. True if played. */
    static boolean drag(View card) {
        if (!card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0))) return false;
        View target = get().findViewById(R.id.layoutMyCard);
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED})
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(card).build());
        return card.getParent() == null;
    }
}
