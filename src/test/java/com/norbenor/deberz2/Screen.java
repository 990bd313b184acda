package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen on top while a test walks through the app as a user does. */
final class Screen {

	private static final int[] CARDS = {R.id.imageCard0, R.id.imageCard1, R.id.imageCard2,
			R.id.imageCard3, R.id.imageCard4, R.id.imageCard5, R.id.imageCard6, R.id.imageCard7,
			R.id.imageCard8};

	private ActivityController<? extends Activity> c;

	private Screen(Class<? extends Activity> cls) {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		c = Robolectric.buildActivity(cls).setup();
	}

	/** The main menu. */
	static Screen menu() {
		return new Screen(StartGameActivity.class);
	}

	/** A screen started directly on what the preferences hold. */
	static Screen of(Class<? extends Activity> cls) {
		return new Screen(cls);
	}

	Activity get() {
		return c.get();
	}

	String text(int id) {
		return ((TextView) get().findViewById(id)).getText().toString();
	}

	Screen type(int id, String s) {
		((TextView) get().findViewById(id)).setText(s);
		return this;
	}

	Screen click(int id) {
		get().findViewById(id).performClick();
		return this;
	}

	Screen menuItem(int id) {
		shadowOf(get()).clickMenuItem(id);
		return this;
	}

	boolean started() {
		return shadowOf(get()).peekNextStartedActivity() != null;
	}

	Screen pause() {
		c.pause();
		return this;
	}

	Screen next() {
		return next(() -> { });
	}

	/**
	 * Follows the activity this screen started: this one is paused (it saves), then the next one
	 * is created, as Android orders it. {@code between} runs in between.
	 */
	Screen next(Runnable between) {
		Intent intent = shadowOf(get()).getNextStartedActivity();
		assertNotNull(get().getLocalClassName() + " started nothing", intent);
		c.pause().stop();
		if (get().isFinishing()) c.destroy();
		between.run();
		try {
			c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		return this;
	}

	/**
	 * Plays n tricks on a game screen: each time the first hand card the rules allow is dropped
	 * on the table, questions (redeal, combination, bella) are answered No and the trick is
	 * cleared; after the last trick the screen starts the result screen.
	 */
	Screen playTricks(int n) {
		View table = get().findViewById(R.id.layoutMyCard);
		List<View> hand = new ArrayList<>();
		for (int k = 0; k < (get() instanceof GameWith2PlayerAndroidActivity ? 9 : 8); k++)
			if (get().findViewById(CARDS[k]) != null) hand.add(get().findViewById(CARDS[k]));
		for (int t = 0; t < n; t++) {
			answerNo();
			boolean played = false;
			for (View card : hand) {
				if (played || card.getParent() == null || card.getLayoutParams().width == 0) continue;
				DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
						.setLocalState(card).build();
				((View.OnDragListener) get()).onDrag(table, drop);
				played = card.getParent() == null;
			}
			assertTrue("no card accepted in trick " + (t + 1), played);
			answerNo();
			click(R.id.butPutCard);
		}
		return this;
	}

	private void answerNo() {
		Button no = get().findViewById(R.id.buttonNo);
		for (int i = 0; i < 3 && no.isEnabled(); i++) no.performClick();
	}

	/** Resource ids of the card faces in the human's hand, in slot order. */
	List<Integer> hand() {
		List<Integer> faces = new ArrayList<>();
		for (int id : CARDS) {
			View card = get().findViewById(id);
			if (card != null && card.getParent() != null && card.getLayoutParams().width != 0 && card.getBackground() != null)
				faces.add(shadowOf(card.getBackground()).getCreatedFromResId());
		}
		return faces;
	}

	static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/** Stores key/value pairs (Integer, Boolean or String) in the "data" preferences. */
	static void put(Object... kv) {
		SharedPreferences.Editor ed = data().edit();
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object v = kv[i + 1];
			if (v instanceof Boolean) ed.putBoolean(k, (Boolean) v);
			else if (v instanceof String) ed.putString(k, (String) v);
			else ed.putInt(k, (Integer) v);
		}
		ed.commit();
	}

	/** A dealt deck as the bidding screens store it (Gogame 1 keeps it): a[i] = 13·i mod 32. */
	static void storeDeck() {
		put("Gogame", 1);
		for (int i = 0; i < 32; i++) put("a[" + i + "]", i * 13 % 32);
	}
}
