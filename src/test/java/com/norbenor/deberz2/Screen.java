package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen on top while a test walks through the app as a user does. The screens left without
 * finishing lie under it, as in Android's back stack.
 */
final class Screen {

	private static final int[] CARDS = {R.id.imageCard0, R.id.imageCard1, R.id.imageCard2,
			R.id.imageCard3, R.id.imageCard4, R.id.imageCard5, R.id.imageCard6, R.id.imageCard7,
			R.id.imageCard8};

	private final Deque<ActivityController<? extends Activity>> under = new ArrayDeque<>();
	private ActivityController<? extends Activity> c;

	private Screen(Intent intent) {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		c = open(intent);
	}

	private static ActivityController<? extends Activity> open(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The activity that the manifest names as MAIN/LAUNCHER, started as the home screen would. */
	static Screen launcher() {
		Context app = RuntimeEnvironment.getApplication();
		return new Screen(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** The main menu, reached from the launcher when the splash has passed. */
	static Screen menu() {
		return launcher().idle(2).next();
	}

	/** A screen started directly on what the preferences hold. */
	static Screen of(Class<? extends Activity> cls) {
		return new Screen(new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	/** Main menu, names P1..P4, "Новая игра на 4", then the bidding screen on the given deck. */
	static Screen bidding(int[] deck, int whoseObaz, boolean notObaz, boolean suitToDealer) {
		return menu().type(R.id.editMyName, "P1").type(R.id.editName2, "P2").type(R.id.editName3, "P3")
				.type(R.id.editName4, "P4").click(R.id.butGame4).next(() -> {
					storeDeck(deck);
					put("whoseObaz", whoseObaz, "notObaz", notObaz, "suitToDealer", suitToDealer);
				});
	}

	Activity get() {
		return c.get();
	}

	<T extends View> T view(int id) {
		return get().findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	Screen type(int id, String s) {
		((TextView) view(id)).setText(s);
		return this;
	}

	Screen click(int id) {
		view(id).performClick();
		return this;
	}

	Screen menuItem(int id) {
		shadowOf(get()).clickMenuItem(id);
		return this;
	}

	/** Lets the given seconds pass on the main looper. */
	Screen idle(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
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
	 * is created and this one stopped, as Android orders it. {@code between} runs after the pause.
	 */
	Screen next(Runnable between) {
		Intent intent = shadowOf(get()).getNextStartedActivity();
		assertNotNull(get().getLocalClassName() + " started nothing", intent);
		ActivityController<? extends Activity> from = c.pause();
		between.run();
		c = open(intent);
		from.stop();
		if (from.get().isFinishing()) from.destroy();
		else under.push(from);
		return this;
	}

	/** Leaves this screen with Back (or after it finished itself): the one under it comes back. */
	Screen back() {
		ActivityController<? extends Activity> from = c;
		from.get().finish();
		from.pause();
		c = under.pop().restart().resume();
		from.stop().destroy();
		return this;
	}

	/** Closes this screen (it saves); {@code between} runs, then it is opened again on what is stored. */
	Screen reopen(Runnable between) {
		c.pause().stop().destroy();
		between.run();
		c = open(new Intent(RuntimeEnvironment.getApplication(), get().getClass()));
		return this;
	}

	/** Touches a hand card and, if that starts a drag, drops it on layoutMyCard. True if played. */
	boolean drag(View card) {
		if (!card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0))) return false;
		for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED})
			view(R.id.layoutMyCard).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
					.setLocalState(card).build());
		return card.getParent() == null;
	}

	/**
	 * Plays n tricks on a game screen: each time the first hand card the rules allow is dragged
	 * to the table, questions (redeal, combination, bella) are answered No and the trick is
	 * cleared; after the last trick the screen starts the result screen.
	 */
	Screen playTricks(int n) {
		for (int t = 1; t <= n; t++) {
			answerNo();
			boolean played = false;
			for (View card : cards()) if (played = drag(card)) break;
			assertTrue("no card accepted in trick " + t, played);
			answerNo();
			click(R.id.butPutCard);
		}
		return this;
	}

	private void answerNo() {
		Button no = view(R.id.buttonNo);
		for (int i = 0; i < 3 && no.isEnabled(); i++) no.performClick();
	}

	/** The card views in the human's hand, in slot order. */
	List<View> cards() {
		List<View> in = new ArrayList<>();
		for (int id : CARDS) {
			View card = view(id);
			if (card != null && card.getLayoutParams().width != 0) in.add(card);
		}
		return in;
	}

	/** Resource ids of the card faces in the human's hand, in slot order. */
	List<Integer> hand() {
		List<Integer> faces = new ArrayList<>();
		for (View card : cards())
			if (card.getBackground() != null) faces.add(shadowOf(card.getBackground()).getCreatedFromResId());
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

	/** A dealt deck as the bidding screens store it (Gogame 1 keeps it); by default a[i] = 13·i mod 32. */
	static void storeDeck(int... deck) {
		put("Gogame", 1);
		for (int i = 0; i < 32; i++) put("a[" + i + "]", deck.length > 0 ? deck[i] : i * 13 % 32);
	}
}
