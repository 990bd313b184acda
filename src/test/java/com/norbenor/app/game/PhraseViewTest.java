/*
 * Drives a PhraseView inside a bare Robolectric activity to check its timing and placement. The
 * main looper runs only when the test idles it, so each showPhrase or hidePhrase takes effect at
 * the next idle. A phrase asked for before the anchor is laid out stays empty until setContentView
 * and an idle run the layout. The 100 ms animation duration sets how long the timed idles below
 * must be.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.norbenor.app.game.presentation.ui.views.users.phrase.PhraseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A player's phrase waits for its user bar's layout, shows beside the bar, and hides; a second phrase waits for the first. */
@RunWith(RobolectricTestRunner.class)
public class PhraseViewTest {

    @Test
    public void phraseShowsBesideItsAnchorAfterLayoutThenHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(base.app.game.resources.R.id.gameNavigation_container);
        View anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 80);
        params.leftMargin = 100;
        params.topMargin = 200;
        root.addView(anchor, params);
        PhraseView phrase = new PhraseView(activity);
        // This gives each animated show or hide 100 ms, which the 150 ms and 500 ms idles below
        // are measured against.
        phrase.setAnimationDuration(100);
        phrase.setVisibility(View.GONE);
        root.addView(phrase, new FrameLayout.LayoutParams(120, 40));
        phrase.setAnchorView(anchor);

        // The root is not attached yet, so nothing has been laid out and the text must stay empty.
        phrase.showPhrase("Hello", false);
        assertEquals("", phrase.getText().toString());
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        assertEquals("Hello", phrase.getText().toString());
        // Traced, the expected x is 100 (the anchor's left margin) + 80 (its width) − 10 = 170,
        // which is 10 px left of the anchor's right edge at 180.
        assertEquals(100 + 80 - 10, phrase.getX(), 0);

        // The first phrase has already been shown, so the second one only needs an idle to replace
        // it.
        phrase.showPhrase("Hi", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Hi", phrase.getText().toString());

        // An animated show followed at once by an animated hide. After 150 ms, which is past one
        // 100 ms animation, the shown text is still "Again", so the hide waited for the show.
        // After 500 ms more, the hide has run, leaving the view GONE and its text empty.
        phrase.showPhrase("Again", true);
        phrase.hidePhrase(true);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals("Again", phrase.getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, phrase.getVisibility());
        assertTrue(phrase.getText().toString().isEmpty());
    }
}
