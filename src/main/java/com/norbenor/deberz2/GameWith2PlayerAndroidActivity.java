/*
 * Runs one deal of a two-player card game in which the user drags cards from a nine-card hand onto
 * the table against a computer opponent. onCreate first restores the saved deal from
 * SharedPreferences with readFileXML, then rebuilds the board and may let the opponent lead. Each
 * drop goes through playerPut, which checks the move, gets the opponent's answer, scores the trick
 * and raises Bella or combination questions that onClick settles. A finished trick stays on the
 * table until otboy clears it, either from the button or from a MyTask timer. onPause writes the
 * state back through createFileXML, so the deal survives the activity being recreated.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Click handling covers the Yes, No and put-card buttons; touch starts a drag from a hand card;
 * drag events arrive at the two table layouts registered in onCreate.
 */
public class GameWith2PlayerAndroidActivity extends Activity implements View.OnClickListener, View.OnTouchListener,
		View.OnDragListener {
	private static final String TAG = "myLogs";
	private int nomerKartMe;
	private int pl;
	/**
	 * Starts at 162 and grows by combination and Bella points; shown as the game total in
	 * textMaxPoint.
	 */
	private int maxPoint = 162;
	private String myName, name2, name4;
	/**
	 * Selects one of six table backgrounds in onCreate; any other value leaves the layout's own
	 * background.
	 */
	private int Fon = 1;
	private int maxPointGame;
	private int numButton;
	private String textTerz;
	private Resources res;
	private Button butPutCard, butIplay3, butSize, butsuit, buttonYes, buttonNo,
			butIplay1, butFreza, butIplay2, butIplay4, butsuitcard,
			butTerzPl2[] = new Button[7], butTerzPl3[] = new Button[7],
			butTerzPl4[] = new Button[7], butSayTerz2, butSayTerz3,butSayTerz4,
			butVz1, butVz2,butVz3,butVz4, butRub2, butRub3, butRub4;
	private TextView out, pl2out, pl3out, pl4out, textMaxPoint, textWhoPl,
			textWhoseVz1;
	private AdView mAdView;
	private String textWhoseVz;
	private RelativeLayout gameActivity;
	private ImageView imageCard[] = new ImageView[9], image1;
	private LinearLayout layoutKart[] = new LinearLayout[4];
	/**
	 * cards holds card ids, which also index the icon typed array. Positions 0 to 8 are the user's
	 * hand shown in imageCard, and cards[30] and cards[31] are shown on butFreza and butsuitcard.
	 */
	private int cards[] = new int[32], over[] = new int[32],sizeCard = 2,terzCards[] = new int[9],pl1[] = new int[9],
			terzSnapshotPl3[] = new int[9],terzPl3[] = new int[9];
	private Animation animcard2First, animcard3First, animcard4First,
			animcard2Second, animcard3Second, animcard4Second, animPass1,
			animPass2, animRotate1, animRotate2, animaMyCard1, animaMyCard2,
			animaMyCard3, animaMyCard4, animation, animterz, animcard2Third, animcard3Third,
			animcard4Third, animPass3;

	private GamePl2 game = new GamePl2();
	private CheckBellaPl3or2 checkBella = new CheckBellaPl3or2();
	private SladkayaVzatkaPl3or2 sladkayaVzatka = new SladkayaVzatkaPl3or2();
	private CheckTerzPl3or2 checkTerz = new CheckTerzPl3or2();
	private PoMastyam mast = new PoMastyam();
	/**
	 * player is whose turn it is to lead and is overwritten with the taker of each trick. obyava
	 * is 0 until the user answers the combination question, 1 if they declared it and -1 if they
	 * declined.
	 */
	private int player = 1, obyava = 0, numVzatki = 0;
	/**
	 * bellaVibor and terzVibor are false while a Bella or combination question waits for Yes or
	 * No; dragging and the auto-clear timer are blocked until both are true again.
	 */
	private boolean bellaVibor = true, haveBella = false,terzVibor = true;
	/**
	 * potok is false between onPause and onResume so that a MyTask finishing then does not touch
	 * the views.
	 */
	private boolean bell = false, bellPlayer = false,potok = true;
	private WhatPlayerPutCard2Player whatCard = new WhatPlayerPutCard2Player();
	/**
	 * nomerKart1 to nomerKart4 hold the card ids of the current trick. sladkach is the rule-check
	 * code from sladkayaVzatka, with 0 meaning the move is allowed.
	 */
	private int suit, nomerKart1 = -1, nomerKart2 = -1, sladkach = 0,
			nomerKart3 = -1, nomerKart4 = -1, suit2;
	/**
	 * kartK and kartD are the two trump-suit ids tested for Bella, set in onCreate from suit.
	 * terzPl1 holds the user's combination cards, with -1 in unused slots.
	 */
	private int kartK = 0, terzPl1[] = new int[9],terzOverPl1[] = new int[9],kartD = 0, pointTerz, whoseTerz;
	/**
	 * otboy is true while a completed trick waits to be cleared. hfour7 is true while the redeal
	 * question is open. ifbellaCounted keeps Bella from being scored more than once.
	 */
	private boolean AvtoOtboy = false, otboy = false, hfour7 = false,
			KomandaGame, ifbellaCounted = true;
	private Button[] butKart = new Button[4], but2 = new Button[9],
			but3 = new Button[9], but4 = new Button[9];
	/**
	 * Circle counts finished tricks in this deal. A value of 9 ends the deal, matching the
	 * nine-card hand.
	 */
	private int whoseObaz ,Circle = 0;
	/**
	 * pl1 lists the hand positions the user has played, in order, and numCardStep1 is how many.
	 * nLastCardN keep opponent cards of an unfinished trick so a restore can return them to play.
	 */
	private int numCardStep1 = 0,nLastCard1 = -1, nLastCard2 = -1, nLastCard3 = -1;
	private String fileName = "data", terzName = "";
	boolean m_off_advertising = false;
	private HaveFour7_2Player haveFour7_2 = new HaveFour7_2Player();
	private boolean noVzatka = false,PointBayt = false,Bella = false,
			suitNoPereb = false,suitToDealer = false,soundOff = true,vibivSuit = false;
	private int whoseBella,
			pointPL1 = 0,pointPL2 = 0,pointPL3 = 0,pointPL4 = 0;
	/**
	 * The combination that won the comparison, padded with -1; tOver[0] == -1 means nobody scores
	 * one.
	 */
	private int tOver[] = new int[] { -1, -1, -1, -1, -1, -1,-1, 
			-1, -1 };
	private TerzPl3or2 terz = new TerzPl3or2();
	/**
	 * sort is 0 only on the first start of a deal; after sorting it is 1 and is saved, so restarts
	 * skip dealing effects. Time is the auto-clear delay in seconds.
	 */
	private int sort = 0,Time = 2;
	private SharedPreferences sPref;
	private MediaPlayer mp1,mp4;
	private TypedArray icon;
	/**
	 * When true, the player who chose trump (pl) leads first; otherwise whoseObaz decides.
	 */
	private boolean GoFirst = false;
	private MyTask mt;
	private Toast toast1,toast2,toast3,toast4,toast5,toast6,toast7,toast8;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_activity);

		String fontPath = "fonts/4.ttf";
		Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);

		toast1 = Toast.makeText(getApplicationContext(),
				"Выберите карту, которой хотите походить!", Toast.LENGTH_SHORT);
		toast2 = Toast.makeText(getApplicationContext(),
				"У вас есть карта нужной масти!", Toast.LENGTH_SHORT);
		toast3 = Toast.makeText(getApplicationContext(),
				"Вы обязаны ходить козырем!", Toast.LENGTH_SHORT);
		toast4 = Toast.makeText(getApplicationContext(),
				"Вы обязаны перебить козырь!", Toast.LENGTH_SHORT);
		toast6 = Toast.makeText(getApplicationContext(), "У вас Белла.",
				Toast.LENGTH_SHORT);
		toast7 = Toast.makeText(getApplicationContext(),
				"Вы обязаны ходить большим козырем!", Toast.LENGTH_SHORT);
		toast8 = Toast
				.makeText(this, "Данный фон экрана не прогружается!", 0);

		getIntent();
		// Must run before anything else here, because every following step reads the restored
		// fields (cards, suit, Circle, settings).
		try {
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// mAdView is only looked up when ads are on. The same flag guards every later mAdView
		// call, since the field stays null otherwise.
		if (!m_off_advertising) {
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		// Circle 9 means all nine tricks were played, so the win screen opens. finish() does not
		// stop the rest of onCreate from running.
		if (Circle == 9) {
			Intent intent1 = new Intent(this, WinAndroid2PlayerActivity.class);
			startActivity(intent1);
			finish();
		}
		// Card sizes below are fractions of these values. sizeCard 1 shrinks them to 80% (1280
		// becomes 1024) and sizeCard 3 enlarges them by 1/0.9 (1280 becomes 1422); other values
		// keep the screen size.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		res = getResources();
		if (sizeCard == 1) {
			width = (int) (width*0.8f);
			height = (int) (height*0.8f);
		} else if (sizeCard == 3) {
			width = (int) (width / 0.9f);
			height = (int) (height / 0.9f);
		}

		// Maps a card id to a drawable: icon.getResourceId(id, 0) gives the face for that id, so
		// ids must lie within the array.
		icon = res.obtainTypedArray(R.array.icon3);

		bellaVibor = true;
		// A nonzero suit2 saved with the deal overrides suit.
		if (suit2 != 0) {
			suit = suit2;
		}
		// whatCard.mCard marks played positions with -1. A saved opponent card from an unfinished
		// trick is set back to 0 at its position so it can be played again after the restart.
		if (nLastCard1 != -1) {
			for (int i = 0; i < 32; i++) {
				if (cards[i] == nLastCard1) {
					whatCard.mCard[i] = 0;
				}
			}
		}
		if (nLastCard2 != -1) {
			for (int i = 0; i < 32; i++) {
				if (cards[i] == nLastCard2) {
					whatCard.mCard[i] = 0;
				}
			}
		}
		textWhoPl = (TextView) findViewById(R.id.textWhoPl);
		textWhoPl.setText("Ваш ход!");
		textMaxPoint = (TextView) findViewById(R.id.textMaxPoint);
		textMaxPoint.setText("Игра " + maxPoint + " очка. ");
		out = (TextView) findViewById(R.id.textOutPl);
		textWhoseVz1 = (TextView) findViewById(R.id.textWhoseVz);

		pl2out = (TextView) findViewById(R.id.outNamePl2);
		pl3out = (TextView) findViewById(R.id.outNamePl3);
		pl4out = (TextView) findViewById(R.id.outNamePl4);
		pl2out.setTypeface(typeface);
		pl3out.setTypeface(typeface);
		pl4out.setTypeface(typeface);
		
		buttonYes = (Button) findViewById(R.id.buttonYes);
		// Near-zero alpha hides views but keeps their layout space. The Yes and No buttons are
		// also disabled so they cannot be tapped while invisible.
		buttonYes.setAlpha(0.001f);
		buttonNo = (Button) findViewById(R.id.buttonNo);
		buttonNo.setAlpha(0.001f);
		buttonYes.setOnClickListener(this);
		buttonYes.setEnabled(false);

		buttonNo.setOnClickListener(this);
		buttonNo.setEnabled(false);

		butIplay1 = (Button) findViewById(R.id.butIplay1);
		butIplay1.setAlpha(0.001f);
		butIplay2 = (Button) findViewById(R.id.butIplay2);
		butIplay2.setAlpha(0.001f);
		butIplay3 = (Button) findViewById(R.id.butIplay3);
		butIplay3.setAlpha(0.001f);
		butIplay4 = (Button) findViewById(R.id.butIplay4);
		butIplay4.setAlpha(0.001f);
		animcard2First = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart1_first);
		animcard3First = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart2_first);
		animcard4First = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart3_first);
		animcard2Second = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart1_second);
		animcard3Second = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart2_second);
		animcard4Second = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart3_second);
		animcard2Third = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart1_third);
		animcard3Third = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart2_third);
		animcard4Third = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart3_third);
		animPass1 = AnimationUtils.loadAnimation(this, R.anim.anim_pass1);
		animPass2 = AnimationUtils.loadAnimation(this, R.anim.anim_pass2);
		animPass3 = AnimationUtils.loadAnimation(this, R.anim.anim_pass3);
		animRotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate);
		animRotate2 = AnimationUtils.loadAnimation(this, R.anim.rotate1);
		animaMyCard1 = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart_my_pl1);
		animaMyCard2 = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart_my_pl2);
		animaMyCard3 = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart_my_pl3);
		animaMyCard4 = AnimationUtils.loadAnimation(this,
				R.anim.anim_cart_my_pl4);
		animation = AnimationUtils.loadAnimation(this, R.anim.anim_cart_change);
		animterz = AnimationUtils.loadAnimation(this, R.anim.anim_terz);

		pl3out.setText(name2);

		butVz1 = (Button) findViewById(R.id.butVz1);
		butVz1.setAlpha(0.001f);
		butVz2 = (Button) findViewById(R.id.butVz2);
		butVz2.setAlpha(0.001f);
		butVz3 = (Button) findViewById(R.id.butVz3);
		butVz3.setAlpha(0.001f);
		butVz4 = (Button) findViewById(R.id.butVz4);
		butVz4.setAlpha(0.001f);
		
		
		
		butSayTerz2 = (Button) findViewById(R.id.butTerzSay2);
		butSayTerz2.setBackgroundResource(R.drawable.dialog1);
		butSayTerz2.setAlpha(0.001f);
		butSayTerz3 = (Button) findViewById(R.id.butTerzSay3);
		butSayTerz3.setBackgroundResource(R.drawable.dialog2);
		butSayTerz3.setAlpha(0.001f);
		butSayTerz4 = (Button) findViewById(R.id.butTerzSay4);
		butSayTerz4.setBackgroundResource(R.drawable.dialog3);
		butSayTerz4.setAlpha(0.001f);

		butTerzPl2[0] = (Button) findViewById(R.id.butTerz1Pl2);
		butTerzPl2[1] = (Button) findViewById(R.id.butTerz2Pl2);
		butTerzPl2[2] = (Button) findViewById(R.id.butTerz3Pl2);
		butTerzPl2[3] = (Button) findViewById(R.id.butTerz4Pl2);
		butTerzPl2[4] = (Button) findViewById(R.id.butTerz5Pl2);
		butTerzPl2[5] = (Button) findViewById(R.id.butTerz6Pl2);
		butTerzPl2[6] = (Button) findViewById(R.id.butTerz7Pl2);
		butTerzPl3[0] = (Button) findViewById(R.id.butTerz1Pl3);
		butTerzPl3[1] = (Button) findViewById(R.id.butTerz2Pl3);
		butTerzPl3[2] = (Button) findViewById(R.id.butTerz3Pl3);
		butTerzPl3[3] = (Button) findViewById(R.id.butTerz4Pl3);
		butTerzPl3[4] = (Button) findViewById(R.id.butTerz5Pl3);
		butTerzPl3[5] = (Button) findViewById(R.id.butTerz6Pl3);
		butTerzPl3[6] = (Button) findViewById(R.id.butTerz7Pl3);
		butTerzPl4[0] = (Button) findViewById(R.id.butTerz1Pl4);
		butTerzPl4[1] = (Button) findViewById(R.id.butTerz2Pl4);
		butTerzPl4[2] = (Button) findViewById(R.id.butTerz3Pl4);
		butTerzPl4[3] = (Button) findViewById(R.id.butTerz4Pl4);
		butTerzPl4[4] = (Button) findViewById(R.id.butTerz5Pl4);
		butTerzPl4[5] = (Button) findViewById(R.id.butTerz6Pl4);
		butTerzPl4[6] = (Button) findViewById(R.id.butTerz7Pl4);
		for (int i = 0; i < butTerzPl2.length; i++) {
			butTerzPl2[i].setAlpha(0.001f);
		}
		// These slots show the opponent's combination or Bella cards, so they get the same size as
		// hand cards.
		for (int i = 0; i < butTerzPl3.length; i++) {
			butTerzPl3[i].setLayoutParams(new LinearLayout.LayoutParams(
					(int) (width / 10.5f), (int) (height / 4.5f)));
			butTerzPl3[i].setAlpha(0.001f);
		}
		for (int i = 0; i < butTerzPl4.length; i++) {
			butTerzPl4[i].setAlpha(0.001f);
		}

		butPutCard = (Button) findViewById(R.id.butPutCard);
		butPutCard.setOnClickListener(this);
		butPutCard.setAlpha(0.001f);

		butKart[0] = (Button) findViewById(R.id.butKart1);
		butKart[1] = (Button) findViewById(R.id.butKart2);
		butKart[2] = (Button) findViewById(R.id.butKart3);
		butKart[3] = (Button) findViewById(R.id.butKart4);

		layoutKart[0] = (LinearLayout) findViewById(R.id.layoutKart1);
		layoutKart[1] = (LinearLayout) findViewById(R.id.layoutKart2);
		layoutKart[2] = (LinearLayout) findViewById(R.id.layoutKart3);
		layoutKart[3] = (LinearLayout) findViewById(R.id.layoutKart4);

		// Table slots share the hand card size: on a 1280x720 screen with sizeCard 2 that is
		// 121x160 pixels (1280/10.5 and 720/4.5, truncated).
		for (int i = 0; i < butKart.length; i++) {
			butKart[i].setLayoutParams(new LinearLayout.LayoutParams(
					(int) (width / 10.5f), (int) (height / 4.5f)));
			butKart[i].setAlpha(0.001f);
		}
		
		butVz1.setAlpha(0.001f);
		butVz1.setLayoutParams(new LinearLayout.LayoutParams(width / 15,
				(int) (height / 6.5f)));
		
		butVz2.setAlpha(0.001f);
		butVz2.setLayoutParams(new LinearLayout.LayoutParams(width / 15,
				(int) (height / 6.5f)));
		
		butVz3.setAlpha(0.001f);
		butVz3.setLayoutParams(new LinearLayout.LayoutParams(width / 15,
				(int) (height / 6.5f)));
		
		butVz4.setAlpha(0.001f);
		butVz4.setLayoutParams(new LinearLayout.LayoutParams(width / 15,
				(int) (height / 6.5f)));

		butFreza = (Button) findViewById(R.id.butFreza);
		butFreza.setAlpha(1.0f);
		butFreza.setLayoutParams(new LinearLayout.LayoutParams((int) (width / 10.5f),
				(int) (height / 4.5f)));

		butsuitcard = (Button) findViewById(R.id.butsuitcard);
		butsuitcard.setAlpha(1.0f);
		butsuitcard.setLayoutParams(new LinearLayout.LayoutParams((int) (width / 10.5f),
				(int) (height / 4.5f)));

		but2[0] = (Button) findViewById(R.id.but0);
		but2[1] = (Button) findViewById(R.id.but1);
		but2[2] = (Button) findViewById(R.id.but2);
		but2[3] = (Button) findViewById(R.id.but3);
		but2[4] = (Button) findViewById(R.id.but4);
		but2[5] = (Button) findViewById(R.id.but5);
		but2[6] = (Button) findViewById(R.id.but6);
		but2[7] = (Button) findViewById(R.id.but7);
		but3[0] = (Button) findViewById(R.id.but8);
		but3[1] = (Button) findViewById(R.id.but9);
		but3[2] = (Button) findViewById(R.id.but10);
		but3[3] = (Button) findViewById(R.id.but11);
		but3[4] = (Button) findViewById(R.id.but12);
		but3[5] = (Button) findViewById(R.id.but13);
		but3[6] = (Button) findViewById(R.id.but14);
		but3[7] = (Button) findViewById(R.id.but15);
		but4[0] = (Button) findViewById(R.id.but16);
		but4[1] = (Button) findViewById(R.id.but17);
		but4[2] = (Button) findViewById(R.id.but18);
		but4[3] = (Button) findViewById(R.id.but19);
		but4[4] = (Button) findViewById(R.id.but20);
		but4[5] = (Button) findViewById(R.id.but21);
		but4[6] = (Button) findViewById(R.id.but22);
		but4[7] = (Button) findViewById(R.id.but23);

		but2[8] = (Button) findViewById(R.id.but24);
		but3[8] = (Button) findViewById(R.id.but25);
		but4[8] = (Button) findViewById(R.id.but26);

		butRub2 = (Button) findViewById(R.id.butRub2);
		butRub2.setLayoutParams(new LinearLayout.LayoutParams(width / 10,
				height / 8));
		butRub3 = (Button) findViewById(R.id.butRub3);
		butRub3.setLayoutParams(new LinearLayout.LayoutParams(width / 14,
				height / 6));
		butRub4 = (Button) findViewById(R.id.butRub4);
		butRub4.setLayoutParams(new LinearLayout.LayoutParams(width / 10,
				height / 8));

		butRub2.setAlpha(0.001f);

		butRub4.setAlpha(0.001f);

		// Only but3, the row of opponent card backs, is given a size (width/40 by height/6); the
		// but2 and but4 rows are collapsed to zero in this two-player layout.
		for (int i = 0; i < but2.length; i++) {
			but2[i].setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		}
		for (int i = 0; i < but3.length; i++) {
			but3[i].setLayoutParams(new LinearLayout.LayoutParams(
					(int) (width / 40), height / 6));
		}
		for (int i = 0; i < but4.length; i++) {
			but4[i].setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		}

		// Every hand card starts a drag on touch; onTouch decides whether dragging is allowed
		// right now.
		imageCard[0] = (ImageView) findViewById(R.id.imageCard0);
		imageCard[0].setOnTouchListener(this);
		
		imageCard[1] = (ImageView) findViewById(R.id.imageCard1);
		imageCard[1].setOnTouchListener(this);
		
		imageCard[2] = (ImageView) findViewById(R.id.imageCard2);
		imageCard[2].setOnTouchListener(this);
		
		imageCard[3] = (ImageView) findViewById(R.id.imageCard3);
		imageCard[3].setOnTouchListener(this);
		
		imageCard[4] = (ImageView) findViewById(R.id.imageCard4);
		imageCard[4].setOnTouchListener(this);
		
		imageCard[5] = (ImageView) findViewById(R.id.imageCard5);
		imageCard[5].setOnTouchListener(this);
		
		imageCard[6] = (ImageView) findViewById(R.id.imageCard6);
		imageCard[6].setOnTouchListener(this);
		
		imageCard[7] = (ImageView) findViewById(R.id.imageCard7);
		imageCard[7].setOnTouchListener(this);
		
		imageCard[8] = (ImageView) findViewById(R.id.imageCard8);
		imageCard[8].setOnTouchListener(this);
		
		
		for (int i = 0; i < imageCard.length; i++) {
			imageCard[i].setLayoutParams(new LinearLayout.LayoutParams((int) (width / 10.5f),
					(int) (height / 4.5f)));
		}

		// Drops are handled only on these two layouts: layoutMyCard plays the card and layoutCards
		// refuses it.
		findViewById(R.id.layoutCards).setOnDragListener(this);
		findViewById(R.id.layoutMyCard).setOnDragListener(this);

		// Shows the card ids stored at positions 31 and 30 on the two side buttons.
		butsuitcard.setBackgroundResource(icon.getResourceId(cards[31],0));
		butFreza.setBackgroundResource(icon.getResourceId(cards[30],0));

		image1 = (ImageView) findViewById(R.id.image1);
		gameActivity = (RelativeLayout) findViewById(R.id.game_layout);
		

		// A failure to load a background drawable is caught and reported with toast8 instead of
		// crashing the screen.
		try {
			if (Fon == 1) {
				gameActivity.setBackgroundResource(R.drawable.backgraund_table);
				image1.setBackgroundResource(R.drawable.paper);
				out.setBackgroundResource(R.drawable.style_out);
				textWhoPl.setBackgroundResource(R.drawable.style_out);
				textMaxPoint.setBackgroundResource(R.drawable.style_out);
			} else if (Fon == 2) {
				gameActivity.setBackgroundResource(R.drawable.backgraund_kletka);
				image1.setBackgroundResource(R.drawable.nout);
			} else if (Fon == 3) {
				gameActivity.setBackgroundResource(R.drawable.backgraund_grass);
				image1.setBackgroundResource(R.drawable.nout);
			} else if (Fon == 4) {
				gameActivity.setBackgroundResource(R.drawable.background_tree);
				image1.setBackgroundResource(R.drawable.paper);
				out.setBackgroundResource(R.drawable.style_out);
				textWhoPl.setBackgroundResource(R.drawable.style_out);
				textMaxPoint.setBackgroundResource(R.drawable.style_out);
			} else if (Fon == 5) {
				gameActivity.setBackgroundResource(R.drawable.background_green);
				image1.setBackgroundResource(R.drawable.nout);
			} else if (Fon == 6) {
				gameActivity.setBackgroundResource(R.drawable.background_kletka2);
				image1.setBackgroundResource(R.drawable.nout);
			}
		} catch (Throwable e) {
			toast8.show();
		}

		// Runs once per deal. It plays the start sound, checks for the redeal offer, picks the
		// first player and sorts the hand; sort++ is saved, so a restart skips all of this.
		if (sort == 0) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.sound_start);
			if (soundOff) {
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer m) {
						m.release();
					}
				});
				mp.start();
			} else {
				mp.release();
			}

			// Checks the user's cards for the redeal condition; when true, the end of onCreate
			// opens the redeal question.
			hfour7 = haveFour7_2.have47(cards, 1);

			// whoseObaz values other than 1 or 2 leave player as restored.
			if (GoFirst) {
				player = pl;
			} else {
				if (whoseObaz == 1) {
					player = 1;
				}
				if (whoseObaz == 2) {
					player = 2;
				}
			}
			// remember the last three dealt cards so they can be animated after sorting
			int card7 = cards[6];
			int card8 = cards[7];
			int card9 = cards[8];
			// Sorting reorders cards in place, which is why card7 to card9 were read before it:
			// the animation must follow those three cards to their new positions.
			mast.poMastyamGamePl3(cards);
			sort++;
			for (int k = 0; k < 9; k++) {
				if (cards[k] == card7||cards[k] == card8||cards[k] == card9) {
					imageCard[k].startAnimation(animaMyCard1);
				}
			}
		}

		// mp1 plays for opponent cards and mp4 for the user's card; both are kept for the whole
		// activity and released in onDestroy.
		mp1 = MediaPlayer.create(getApplicationContext(), R.raw.sound_card1);
		mp4 = MediaPlayer.create(getApplicationContext(), R.raw.sound_cardme);

		// pl is the player who chose trump; their name is shown and their marker made visible.
		if (pl == 1) {
			out.setText("Выбрал козырь " + myName);
			butIplay1.setAlpha(1.0f);

		}

		if (pl == 2) {
			out.setText("Выбрал козырь " + name2);
			butIplay3.setAlpha(1.0f);

		}

		butsuit = (Button) findViewById(R.id.butsuit);

		butSize = (Button) findViewById(R.id.butSize);
		
		butSize.setLayoutParams(new LinearLayout.LayoutParams((int) (width / 10.5f),
				(int) (height / 4.5f)));

		if (suit == 1) {
			butsuit.setBackgroundResource(R.drawable.d_suit);
		}
		if (suit == 2) {
			butsuit.setBackgroundResource(R.drawable.p_suit);
		}
		if (suit == 3) {
			butsuit.setBackgroundResource(R.drawable.h_suit);
		}
		if (suit == 4) {
			butsuit.setBackgroundResource(R.drawable.t_suit);
		}
		
		// Hand faces are drawn after sorting, so positions match cards[0..8].
		imageCard[0].setBackgroundResource(icon.getResourceId(cards[0],0));  
		imageCard[1].setBackgroundResource(icon.getResourceId(cards[1],0));
		imageCard[2].setBackgroundResource(icon.getResourceId(cards[2],0));
		imageCard[3].setBackgroundResource(icon.getResourceId(cards[3],0));
		imageCard[4].setBackgroundResource(icon.getResourceId(cards[4],0));
		imageCard[5].setBackgroundResource(icon.getResourceId(cards[5],0));
		imageCard[6].setBackgroundResource(icon.getResourceId(cards[6],0));
		imageCard[7].setBackgroundResource(icon.getResourceId(cards[7],0));
		imageCard[8].setBackgroundResource(icon.getResourceId(cards[8],0));
		


		// Hides hand cards already played, using the positions saved in pl1.
		for (int i = 0; i < numCardStep1; i++) {
			imageCard[pl1[i]].setLayoutParams(new LinearLayout.LayoutParams(
					0, 0));
		}

		// When the opponent leads, its card is chosen and shown at once; nLastCard1 records it so
		// a restart before the user answers can undo it.
		if (player == 2) {
			nomerKart1 = whatCard.putFirst(cards, 2, suit);
			nLastCard1 = nomerKart1;
			butKart[2].setBackgroundResource(icon.getResourceId(nomerKart1,0));
			butKart[2].setAlpha(1.0f);
			layoutKart[2].startAnimation(animcard3First);

			if (soundOff) {
				mp1.start();
			}

		}
		
		// terz.terzz returns the user's combination cards (-1 where empty) and vivod its name for
		// toast5 and the declaration question. Both are copied because later calls overwrite them.
		terzCards = terz.terzz(cards,1);
		terzName = terz.vivod();
		toast5 = Toast.makeText(getApplicationContext(),
				"У вас " + terzName, Toast.LENGTH_SHORT);
        for (int i = 0; i < 9; i++) {
        	terzPl1[i] = terzCards[i];
        }
        // First comparison: the user's combination against an empty result. checkTerz also exposes
        // the winner, message text and points through its fields, read just below.
        tOver = checkTerz.check(terzCards, tOver, 1, myName, name2, name2, name4, pointTerz,
				textTerz, whoseTerz, whoseObaz, maxPointGame);
		
		whoseTerz = checkTerz.whoseTerz1;
		textTerz = checkTerz.out;
		pointTerz = checkTerz.pointTerz1;
		
		for (int i = 0; i < 9; i++) {
        	terzOverPl1[i] = tOver[i];
        }
		// Second comparison: the opponent's combination against the user's result. The fields read
		// after it hold the final winner that terz() will score.
		terzPl3   = terz.terzz(cards,2);
		for (int i = 0; i < 9; i++) {
        	terzSnapshotPl3[i] = terzPl3[i];
        }
		tOver = checkTerz.check(terzPl3, terzOverPl1, 2, myName, name2, name2, name4, pointTerz,
			textTerz, whoseTerz, whoseObaz, maxPointGame);
		
		whoseTerz = checkTerz.whoseTerz1;
		textTerz = checkTerz.out;
		pointTerz = checkTerz.pointTerz1;
		
		// The opponent's announcement is shown only before the first trick. These checks run in
		// order and the last match wins. A -1 at index 3 leaves "Терц", at 5 "Полтинник", at 6
		// "Два терца". With seven or more cards, consecutive ids of one suit at indexes 3 to 5 give
		// "Деберц".
		if (Circle == 0&&!(terzPl3[0]==-1)) {
			butSayTerz3.setAlpha(0.7f);
			butSayTerz3.startAnimation(animPass2);
			if (terzPl3[3] == terzPl3[4] - 1
					&& terzPl3[3] == terzPl3[5] - 2 && terzPl3[3] / 8 == terzPl3[4] / 8) {
				butSayTerz3.setText("Деберц");	
			} else {
				butSayTerz3.setText("Полтинник и терц");
			}
			if (terzPl3[6] == -1) {
				butSayTerz3.setText("Два терца");
			}
			if (terzPl3[5] == -1) {
				butSayTerz3.setText("Полтинник");
			}
			if (terzPl3[3] == -1) {
				butSayTerz3.setText("Терц");
			}
		}
		// kartK = 8*suit - 2 and kartD = kartK - 1, two ids inside the trump suit's block of
		// eight. For suit 3 that is 22 and 21.
		if (suit == 1) {
			kartK = 6;
			kartD = 5;
		}
		if (suit == 2) {
			kartK = 14;
			kartD = 13;
		}
		if (suit == 3) {
			kartK = 22;
			kartD = 21;
		}
		if (suit == 4) {
			kartK = 30;
			kartD = 29;
		}

		// Same count as ubor(): each opponent position 9 to 17 marked -1 hides one more back, from
		// but3[0] up. With three played, but3[0..2] collapse; with nine played, butRub3 is hidden
		// too.
		int j = 0;
		for (int i = 9; i < 18; i++) {
			if (whatCard.mCard[i] == -1) {
				but3[j].setLayoutParams(new LinearLayout.LayoutParams(0, 0));
				j++;
			}
			if (j == 9) {
				butRub3.setAlpha(0.001f);
			}
		}
		// After a restart mid-deal the last trick is redrawn from over. k1 = 2*(Circle-1) for
		// Circle 1 to 10, so Circle 3 shows over[4] and over[5]; other values leave k1 at 0.
		if (Circle != 0) {
			int k1 = 0;
			switch (Circle) {
			case 1:
				k1 = 0;
				break;
			case 2:
				k1 = 2;
				break;
			case 3:
				k1 = 4;
				break;
			case 4:
				k1 = 6;
				break;
			case 5:
				k1 = 8;
				break;
			case 6:
				k1 = 10;
				break;
			case 7:
				k1 = 12;
				break;
			case 8:
				k1 = 14;
				break;
			case 9:
				k1 = 16;
				break;
			case 10:
				k1 = 18;
				break;
			}
			butVz1.setBackgroundResource(icon.getResourceId(over[k1],0));
			butVz1.setAlpha(1.0f);
			
			butVz2.setBackgroundResource(icon.getResourceId(over[k1 + 1],0));
			butVz2.setAlpha(1.0f);
			
			textWhoseVz1.setText("Последняя взятка");
		}
			
			// Opens the redeal question and disables playing. onTouch also refuses drags while
			// hfour7 is true.
			if (hfour7) {
				buttonYes.setEnabled(true);
				buttonYes.setAlpha(1.0f);
				buttonNo.setEnabled(true);
				buttonNo.setAlpha(1.0f);
				butPutCard.setEnabled(false);
				butPutCard.setText("Желаете пересдать карты?");
				for (int i = 0; i < 9; i++) {
					// Highlights the cards with ids 0, 8, 16 and 24, the first id of each block of
					// eight.
					if (cards[i] == 0 || cards[i] == 8 || cards[i] == 16 || cards[i] == 24 ) {
						imageCard[i].startAnimation(animterz);
					}
				}
		}
	}
	
	@Override
	   public boolean onCreateOptionsMenu(Menu menu) {
	   	 getMenuInflater().inflate(R.menu.main, menu);
	   	    return true;
	   }
	   
	   @Override
	   public boolean onOptionsItemSelected(MenuItem item){
	   	    boolean result=true;     
	   	    switch (item.getItemId()){
	   	    case R.id.ToMenu:
	   	    	Intent intent = new Intent(this,  StartGameActivity.class);
					startActivity(intent);
					finish();
	   	        break;
	   	    case R.id.Regulation:
	   	    	Intent intent1 = new Intent(this,  RegulationActivity.class);
				startActivity(intent1);
	   	    	break;
	   	    case R.id.Exit:
	   	    	finish();        	
	   	    	break;	        
	   	    default:
	   	        result=super.onOptionsItemSelected(item);
	   	 }
	         return result;
	   } 
	   
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonYes:
			// Accepting the redeal hands over to the suit-choice screen. Because hfour7 is still
			// true, onPause saves the reset state for a new deal.
			if (hfour7) {
				Intent intent = new Intent(this,  ToChangeSuit2PlayerAndroidActivity.class);
				startActivity(intent);
				finish();
			} else {
			butPutCard.setEnabled(true);
			butPutCard.setText("В отбой");
			buttonYes.setEnabled(false);
			buttonNo.setEnabled(false);
			buttonYes.setAlpha(0.001f);
			buttonNo.setAlpha(0.001f);
			// Closing the combination question as declared sets obyava to 1, which terz() needs to
			// score the user's combination.
			if (!terzVibor) {
				obyava = 1;
				terzVibor = true;
			}
			// Bella is scored only when its question is closed with Yes.
			if (!bellaVibor) {
				bella();
				bellaVibor = true;
			}
			// If the user has a combination and has not yet answered about it, the same buttons
			// are reused at once for that question and its cards are highlighted.
			if (!(terzPl1[0] == -1)&&obyava == 0) {
				toast5.show();
				butPutCard.setText("Объявить "+terzName+"?");
				butPutCard.setEnabled(false);
				buttonYes.setEnabled(true);
				buttonNo.setEnabled(true);
				butPutCard.setAlpha(1.0f);
				buttonYes.setAlpha(1.0f);
				buttonNo.setAlpha(1.0f);
				for (int i = 0; i < 9; i++) {
					if (!(terzPl1[i] == -1)) {
						for (int j = 0; j < 9; j++) {
							if  (cards[j] == terzPl1[i]) {
								imageCard[j].startAnimation(animterz);
							}
						}
					}
				}
				terzVibor = false;
			}
			// Scoring and display of combinations happen only once no combination question is
			// open.
			if (terzVibor) {
				terz();
			}
				// The auto-clear timer starts only when no question is pending; otherwise the
				// trick stays until the question is answered.
				if (AvtoOtboy && terzVibor && bellaVibor) {
					mt = new MyTask();
					mt.execute();
				}
			}
			break;
		case R.id.butPutCard:
			otboy();
			break;
		case R.id.buttonNo:
			// Declining the redeal just unlocks playing; the deal goes on unchanged.
			if (hfour7) {
				butPutCard.setEnabled(true);
				buttonYes.setEnabled(false);
				buttonNo.setEnabled(false);
				buttonYes.setAlpha(0.001f);
				buttonNo.setAlpha(0.001f);
				
				butPutCard.setText("Походить");
				hfour7 = false;
			} else {
			butPutCard.setEnabled(true);
			butPutCard.setText("В отбой");
			buttonYes.setEnabled(false);
			buttonNo.setEnabled(false);
			buttonYes.setAlpha(0.001f);
			buttonNo.setAlpha(0.001f);
			// Declining Bella drops its owner, so bella() and bella1() add nothing for it.
			if (!bellaVibor) {
				whoseBella = 0;
				haveBella = false;
				bellaVibor = true;
			}
			// obyava -1 stops the combination question from being asked again and keeps terz()
			// from scoring the user's combination.
			if (!terzVibor) {
				obyava = -1;
				terzVibor = true;
			}
			if (!(terzPl1[0] == -1)&&obyava == 0) {
				toast5.show();
				butPutCard.setText("Объявить "+terzName+"?");
				butPutCard.setEnabled(false);
				buttonYes.setEnabled(true);
				buttonNo.setEnabled(true);
				butPutCard.setAlpha(1.0f);
				buttonYes.setAlpha(1.0f);
				buttonNo.setAlpha(1.0f);
				for (int i = 0; i < 9; i++) {
					if (!(terzPl1[i] == -1)) {
						for (int j = 0; j < 9; j++) {
							if  (cards[j] == terzPl1[i]) {
								imageCard[j].startAnimation(animterz);
							}
						}
					}
				}
				terzVibor = false;
      		}
			if (terzVibor) {
				terz();
			}
				if (AvtoOtboy && terzVibor && bellaVibor) {
					mt = new MyTask();
					mt.execute();
				}
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// potok lets a MyTask that finishes while the activity is paused skip its clear; that
		// trick is cleared now.
		potok = true;
		// Clears a trick whose timer finished while potok was false, but only when no question is
		// open.
		if (otboy && terzVibor && bellaVibor && mt != null && mt.getStatus() == AsyncTask.Status.FINISHED) otboy();
		if (!m_off_advertising) {
		mAdView.resume();
		}
	}

	@Override
	public void onPause() {
		if (!m_off_advertising) {
		mAdView.pause();
		}
		// Set before saving so a timer that fires during or after the pause does not run otboy.
		potok = false;

		super.onPause();
		
		// Saving on every pause is what lets onCreate rebuild the deal after rotation,
		// backgrounding or the redeal hand-over.
		try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onDestroy() {
		if (!m_off_advertising) {
			mAdView.destroy();
		}
		// Released and nulled so no sound is started on a freed player.
		if (mp1 != null) {
			mp1.release();
			mp1 = null;
		}
		if (mp4 != null) {
			mp4.release();
			mp4 = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Writes the deal to the same preferences file that readFileXML reads. Keys are the field
	 * names, with arrays stored one element per key such as "over[3]".
	 */
	void createFileXML() throws IOException {
    	Log.d(TAG, "Save");
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
	    SharedPreferences.Editor ed = sPref.edit();
	 
	    // While the redeal question is open, a fresh-deal state is written (Circle 0, sort 0,
	    // zeroed arrays, pl 1), so the next start begins a new deal. The "a[...]" card keys are
	    // left as they were.
	    if (hfour7) {
	    ed.putInt("maxPointGame", maxPointGame);
		ed.putInt("maxPoint", 162);
		ed.putInt("obyava", 0);
		ed.putInt("suit2", 0);
		ed.putInt("suit", 0);
		ed.putInt("whoseObaz", whoseObaz);
		ed.putInt("player", 0);
		ed.putInt("pl", 1);
		ed.putInt("Circle", 0);
		ed.putInt("numVzatki", 0);
		for (int i = 0; i < 32; i++) {
			ed.putInt("whatCard.mCard["+i+"]", 0);
		}
		for (int i = 0; i < 32; i++) {
			ed.putInt("over["+i+"]", 0);
		}
		for (int i = 0; i < 8; i++) {
			ed.putInt("pl1["+i+"]", 0);
		}
		ed.putInt("nLastCard1", 0);
		ed.putInt("nLastCard2", 0);
		ed.putInt("nLastCard3", 0);
		ed.putInt("pointPL1", 0);
		ed.putInt("pointPL2", 0);
		ed.putInt("numCardStep1", 0);
		ed.putInt("chet", 1);
		ed.putInt("game", 101);
		ed.putInt("Gogame",0);
		ed.putBoolean("s2",false);
		ed.putBoolean("s3",true);
		ed.putBoolean("s4",true);
		ed.putInt("whoseBella", 0);
		ed.putInt("pointTerz", 0);
		ed.putInt("whoseTerz", 0);
		ed.putInt("sort", 0);
	    } else {
	    // Normal save of the current deal. "a[i]" holds cards[i], the deal's card ids.
	    ed.putInt("maxPointGame", maxPointGame);
		ed.putInt("maxPoint", maxPoint);
		ed.putInt("obyava", obyava);
		ed.putInt("suit2", suit2);
		ed.putInt("suit", suit);
		ed.putInt("whoseObaz", whoseObaz);
		ed.putInt("player", player);
		ed.putInt("pl", pl);
		ed.putInt("Circle", Circle);
		ed.putInt("numVzatki", numVzatki);
		for (int i = 0; i < 32; i++) {
			ed.putInt("whatCard.mCard["+i+"]", whatCard.mCard[i]);
		}
		for (int i = 0; i < 8; i++) {
			ed.putInt("pl1["+i+"]", pl1[i]);
		}
		for (int i = 0; i < 32; i++) {
			ed.putInt("over["+i+"]", over[i]);
		}
		for (int i = 0; i < 32; i++) {
			ed.putInt("a["+i+"]", cards[i]);
		}
		ed.putInt("nLastCard1", nLastCard1);
		ed.putInt("nLastCard2", nLastCard2);
		ed.putInt("nLastCard3", nLastCard3);
		ed.putInt("pointPL1", pointPL1);
		ed.putInt("pointPL2", pointPL2);
		
		ed.putInt("numCardStep1", numCardStep1);
		// The game key is written as 1201 once Circle reaches 9, and as 101 otherwise.
		if (Circle == 9) {
			ed.putInt("game", 1201);
		} else {
		ed.putInt("game", 101);
		}
		ed.putInt("whoseBella", whoseBella);
		ed.putInt("pointTerz", pointTerz);
		ed.putInt("whoseTerz", whoseTerz);
		ed.putInt("sort", sort);
	    }
	 
	    // commit() writes synchronously, so the state is stored before the activity can be
	    // destroyed.
	    ed.commit();
	}

	/**
	 * Each read uses the field's current value as the default, so a missing key keeps the
	 * initializer. Names, rule options and display settings such as sizeCard, Fon, Time and
	 * AvtoOtboy are only read here, never written by this class.
	 */
	void readFileXML() throws IOException {
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		suit = sPref.getInt("suit", suit);
		suit2 = sPref.getInt("suit2", suit2);
		
		whoseObaz = sPref.getInt("whoseObaz", whoseObaz);
		player = sPref.getInt("player", player);
		pl = sPref.getInt("pl", pl);
		maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
		maxPoint = sPref.getInt("maxPoint", maxPoint);
		obyava = sPref.getInt("obyava", obyava);
	
		Circle = sPref.getInt("Circle", Circle);
		numVzatki = sPref.getInt("numVzatki", numVzatki);
		for (int i = 0; i < 32; i++) {
			whatCard.mCard[i] = sPref.getInt("whatCard.mCard["+i+"]", whatCard.mCard[i]);
		}
		for (int i = 0; i < 32; i++) {
			over[i] = sPref.getInt("over["+i+"]", over[i]);
		}
		for (int i = 0; i < 8; i++) {
			pl1[i] = sPref.getInt("pl1["+i+"]", pl1[i]);
		}
		for (int i = 0; i < 32; i++) {
			cards[i] = sPref.getInt("a["+i+"]", cards[i]);
		}
		nLastCard1 = sPref.getInt("nLastCard1", nLastCard1);
		nLastCard2 = sPref.getInt("nLastCard2", nLastCard2);
		nLastCard3 = sPref.getInt("nLastCard3", nLastCard3);
		pointPL1 = sPref.getInt("pointPL1", pointPL1);
		pointPL2 = sPref.getInt("pointPL2", pointPL2);
		// Bella, PointBayt, noVzatka, suitNoPereb, vibivSuit and KomandaGame are rule options
		// passed on to scoring and the move checks.
		KomandaGame = sPref.getBoolean("KomandaGame", KomandaGame);
		numCardStep1 = sPref.getInt("numCardStep1", numCardStep1);	
		sort = sPref.getInt("sort", sort);
		GoFirst = sPref.getBoolean("GoFirst", GoFirst);
		Bella = sPref.getBoolean("Bella", Bella);
		PointBayt = sPref.getBoolean("PointBayt", PointBayt);
		noVzatka = sPref.getBoolean("noVzatka", noVzatka);
		suitNoPereb = sPref.getBoolean("suitNoPereb", suitNoPereb);
		vibivSuit = sPref.getBoolean("vibivSuit", vibivSuit);
		sizeCard = sPref.getInt("sizeCard", sizeCard);
		suitToDealer = sPref.getBoolean("suitToDealer", suitToDealer);
		Fon = sPref.getInt("Fon", Fon);
		soundOff = sPref.getBoolean("soundOff", soundOff);
		Time = sPref.getInt("Time", Time);
		AvtoOtboy = sPref.getBoolean("AvtoOtboy", AvtoOtboy);
		m_off_advertising = sPref.getBoolean("m_off_advertising",m_off_advertising );
	}
	
	/**
	 * Hides one opponent card back per opponent position (9 to 17) marked -1 in whatCard.mCard,
	 * filling from but3[0]. When all nine are gone, butRub3 is hidden too.
	 */
	public void ubor() {
			int j = 0;
			for (int i = 9; i < 18; i++) {
				if (whatCard.mCard[i] == -1) {
					but3[j].setLayoutParams(new LinearLayout.LayoutParams(
							0, 0));
					j++;
				}
				if (j == 9) {
					butRub3.setAlpha(0.001f);
				}
			}
	}
	
	/**
	 * Scores and shows the combination result decided in onCreate. It acts only after the first
	 * trick (Circle == 1) and only if a combination won.
	 */
	public void terz() {
		if (!(tOver[0] == -1)&&Circle == 1) {
			if (whoseTerz == 1 && obyava == 1) {
				// Toast duration 1 is Toast.LENGTH_LONG.
				Toast.makeText(this, "Ваша комбинация проходит!", 1).show();
			}
			if (!(whoseTerz == 1)) {
				Toast.makeText(this, textTerz, 1).show();
			}
			if (whoseTerz == 1 && obyava == 1) {
				pointPL1 += pointTerz;
			}
			if (whoseTerz == 2) {
				pointPL2 += pointTerz;
			}
			if (whoseTerz == 3) {
				pointPL3 += pointTerz;
			}
			if (whoseTerz == 4) {
				pointPL4 += pointTerz;
			}
			// The game total grows with the combination points unless the winning combination is
			// the user's and was not declared.
			if (!(whoseTerz == 1)||(whoseTerz == 1 && obyava == 1)) {
				maxPoint += pointTerz;
			}
			textMaxPoint.setText("Игра " + maxPoint + " очка. ");
			// Only the opponent's winning combination is laid out on the table, in butTerzPl3. The
			// -1 padding in tOver picks the layout: three cards go to slots 2 to 4, four to slots
			// 2 to 5, six to slots 0 to 5 and seven to slots 0 to 6.
			if (whoseTerz == 2) {
				if (!(tOver[2] == -1)&&tOver[3] == -1) {
					butTerzPl3[2].setBackgroundResource(icon.getResourceId(tOver[0],0));
					butTerzPl3[2].setAlpha(1.0f);
					butTerzPl3[3].setBackgroundResource(icon.getResourceId(tOver[1],0));
					butTerzPl3[3].setAlpha(1.0f);
					butTerzPl3[4].setBackgroundResource(icon.getResourceId(tOver[2],0));
					butTerzPl3[4].setAlpha(1.0f);
				}
				if (!(tOver[3] == -1)&&tOver[5] == -1) {
					butTerzPl3[2].setBackgroundResource(icon.getResourceId(tOver[0],0));
					butTerzPl3[2].setAlpha(1.0f);
					butTerzPl3[3].setBackgroundResource(icon.getResourceId(tOver[1],0));
					butTerzPl3[3].setAlpha(1.0f);
					butTerzPl3[4].setBackgroundResource(icon.getResourceId(tOver[2],0));
					butTerzPl3[4].setAlpha(1.0f);
					butTerzPl3[5].setBackgroundResource(icon.getResourceId(tOver[3],0));
					butTerzPl3[5].setAlpha(1.0f);
				}
				if (!(tOver[5] == -1)&&tOver[6] == -1) {
					butTerzPl3[0].setBackgroundResource(icon.getResourceId(tOver[0],0));
					butTerzPl3[0].setAlpha(1.0f);
					butTerzPl3[1].setBackgroundResource(icon.getResourceId(tOver[1],0));
					butTerzPl3[1].setAlpha(1.0f);
					butTerzPl3[2].setBackgroundResource(icon.getResourceId(tOver[2],0));
					butTerzPl3[2].setAlpha(1.0f);
					butTerzPl3[3].setBackgroundResource(icon.getResourceId(tOver[3],0));
					butTerzPl3[3].setAlpha(1.0f);
					butTerzPl3[4].setBackgroundResource(icon.getResourceId(tOver[4],0));
					butTerzPl3[4].setAlpha(1.0f);
					butTerzPl3[5].setBackgroundResource(icon.getResourceId(tOver[5],0));
					butTerzPl3[5].setAlpha(1.0f);
				}
				if (!(tOver[6] == -1)&&tOver[7] == -1) {
					butTerzPl3[0].setBackgroundResource(icon.getResourceId(tOver[0],0));
					butTerzPl3[0].setAlpha(1.0f);
					butTerzPl3[1].setBackgroundResource(icon.getResourceId(tOver[1],0));
					butTerzPl3[1].setAlpha(1.0f);
					butTerzPl3[2].setBackgroundResource(icon.getResourceId(tOver[2],0));
					butTerzPl3[2].setAlpha(1.0f);
					butTerzPl3[3].setBackgroundResource(icon.getResourceId(tOver[3],0));
					butTerzPl3[3].setAlpha(1.0f);
					butTerzPl3[4].setBackgroundResource(icon.getResourceId(tOver[4],0));
					butTerzPl3[4].setAlpha(1.0f);
					butTerzPl3[5].setBackgroundResource(icon.getResourceId(tOver[5],0));
					butTerzPl3[5].setAlpha(1.0f);
					butTerzPl3[6].setBackgroundResource(icon.getResourceId(tOver[6],0));
					butTerzPl3[6].setAlpha(1.0f);
				}
				
			}
		}
	}
	
	/**
	 * Adds 20 Bella points to its owner and to the game total, at most once, since ifbellaCounted
	 * is cleared. Called when the user accepts their Bella.
	 */
	public void bella() {
		// With the Bella option on, the points count only if the owner is player, the taker of the
		// last trick; otherwise the Bella is dropped uncounted. Owner 2 also scores when
		// KomandaGame is set and player is 4.
		if (Bella && ifbellaCounted) {
				if (whoseBella == 1 && player == 1) {
					pointPL1 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				} else if(whoseBella == 1){
					ifbellaCounted = false;
				}
				if (whoseBella == 2 && player == 2 || (whoseBella == 2 && KomandaGame && player == 4)) {
					pointPL2 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				} else if (whoseBella == 2){
					ifbellaCounted = false;
				}
			} else  if (ifbellaCounted){
					if (whoseBella == 1) {
					pointPL1 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				} 
				if (whoseBella == 2) {
					pointPL2 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				}
			}
	}
	
	/**
	 * The same scoring as bella(), limited to the opponent's Bella (whoseBella 2). playerPut calls
	 * it when the opponent's Bella is found and the user has none.
	 */
	public void bella1() {
		if (Bella && ifbellaCounted) {
				if (whoseBella == 2 && player == 2 || (whoseBella == 2 && KomandaGame && player == 4)) {
					pointPL2 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				} else if (whoseBella == 2){
					ifbellaCounted = false;
				}
			} else  if (ifbellaCounted){
					if (whoseBella == 2) {
					pointPL2 += 20;
					maxPoint += 20;
					textMaxPoint.setText("Игра " + maxPoint + " очка. ");
					ifbellaCounted = false;
				} 
			}
	}
	
	/**
	 * A press on a hand card starts a drag only when no trick waits to be cleared and no Bella,
	 * combination or redeal question is open. The card view itself is the drag's local state,
	 * which onDrag reads back.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {		
		try {
			switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!otboy && bellaVibor && terzVibor && !hfour7) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
						view);
				view.startDrag(null, shadowBuilder, view, 0);
				return true;
				}
				break;
			default:
				return false;
			}
			return false;
		} catch
		(Exception e) {}
		return false;
	}

	/**
	 * Handles drag events for both table layouts. The dragged card stays nearly invisible while
	 * over a target and reappears on exit or end, so it looks lifted from the hand.
	 */
	@Override
	public boolean onDrag(View layoutview, DragEvent dragevent) {
		try {
			View view = (View) dragevent.getLocalState();
			
			view.setAlpha(0.001f);
			switch (dragevent.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				
				
				break;
			case DragEvent.ACTION_DRAG_ENTERED:

				view.setAlpha(0.001f);
				break;
			case DragEvent.ACTION_DRAG_EXITED:

				view.setAlpha(1.0f);
				break;
			case DragEvent.ACTION_DROP:

				switch (layoutview.getId()) {
				case R.id.layoutMyCard:
					selectedCard(view);
					butSayTerz2.setAlpha(0.001f);
					butSayTerz3.setAlpha(0.001f);
					butSayTerz4.setAlpha(0.001f);
					// player decides the role: 1 means the user leads this trick, 2 means the user
					// answers the opponent's lead. A refused move leaves the card in the hand.
					if (playerPut(player)) {
					ViewGroup owner = (ViewGroup) view.getParent();
					// Removing the accepted card from its parent takes it out of the hand row for
					// good; playerPut has also zeroed its size.
					owner.removeView(view);
					if (AvtoOtboy && terzVibor && bellaVibor) {
						mt = new MyTask();
						mt.execute();	
					}
					}
					break;
				case R.id.layoutCards:

					// Dropping on the card area is refused, so the card returns to the hand.
					return false;

				default:
					view.setAlpha(1.0f);
					break;
				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				
				view.setAlpha(1.0f);
			
			default:
				break;
			}
			}
		catch (Throwable e) {}
		
		// Returning true keeps this view receiving the rest of the drag's events; any exception is
		// swallowed.
		return true;
		}
	
	
	

	

	
	/**
	 * Turns the dropped view into its hand position (numButton) and card id (nomerKartMe), which
	 * playerPut reads. A view not listed leaves both unchanged.
	 */
	public void selectedCard(View view) {
		switch (view.getId()) {
		case R.id.imageCard0:
			nomerKartMe = cards[0];
			numButton = 0;
			break;
		case R.id.imageCard1:
			nomerKartMe = cards[1];
			numButton = 1;
			break;
		case R.id.imageCard2:
			nomerKartMe = cards[2];
			numButton = 2;
			break;
		case R.id.imageCard3:
			nomerKartMe = cards[3];
			numButton = 3;
			break;
		case R.id.imageCard4:
			nomerKartMe = cards[4];
			numButton = 4;
			break;
		case R.id.imageCard5:
			nomerKartMe = cards[5];
			numButton = 5;
			break;
		case R.id.imageCard6:
			nomerKartMe = cards[6];
			numButton = 6;
			break;
		case R.id.imageCard7:
			nomerKartMe = cards[7];
			numButton = 7;
			break;
		case R.id.imageCard8:
			nomerKartMe = cards[8];
			numButton = 8;
			break;
		}
	}
	
	
	/**
	 * Clears a completed trick from the table and moves on to the next one. It does nothing unless
	 * otboy is set, so a second call from the button or timer is harmless.
	 */
	public void otboy() {
		if (otboy) {
			butPutCard.setAlpha(0.001f);
			// After the first trick, the announced combinations are taken off the table.
			if (Circle == 1) {
				butTerzPl2[0].setAlpha(0.001f);
				butTerzPl2[1].setAlpha(0.001f);
				butTerzPl2[2].setAlpha(0.001f);
				butTerzPl2[3].setAlpha(0.001f);
				butTerzPl2[4].setAlpha(0.001f);
				butTerzPl2[5].setAlpha(0.001f);
				butTerzPl2[6].setAlpha(0.001f);
				butTerzPl3[0].setAlpha(0.001f);
				butTerzPl3[1].setAlpha(0.001f);
				butTerzPl3[2].setAlpha(0.001f);
				butTerzPl3[3].setAlpha(0.001f);
				butTerzPl3[4].setAlpha(0.001f);
				butTerzPl3[5].setAlpha(0.001f);
				butTerzPl3[6].setAlpha(0.001f);
				butTerzPl4[0].setAlpha(0.001f);
				butTerzPl4[1].setAlpha(0.001f);
				butTerzPl4[2].setAlpha(0.001f);
				butTerzPl4[3].setAlpha(0.001f);
				butTerzPl4[4].setAlpha(0.001f);
				butTerzPl4[5].setAlpha(0.001f);
				butTerzPl4[6].setAlpha(0.001f);
			}
			// Once a Bella is known and its question closed, its two cards are removed from the
			// combination slots.
			if (bellaVibor && haveBella) {
				butTerzPl2[0].setAlpha(0.001f);
				butTerzPl2[1].setAlpha(0.001f);
				butTerzPl3[0].setAlpha(0.001f);
				butTerzPl3[1].setAlpha(0.001f);
				butTerzPl4[0].setAlpha(0.001f);
				butTerzPl4[1].setAlpha(0.001f);
			}
			// Alpha 0.0001 together with no background empties the four trick slots.
			butKart[0].setBackgroundResource(0);
			butKart[0].setAlpha(0.0001f);
			butKart[1].setBackgroundResource(0);
			butKart[1].setAlpha(0.0001f);
			butKart[2].setBackgroundResource(0);
			butKart[2].setAlpha(0.0001f);
			butKart[3].setBackgroundResource(0);
			butKart[3].setAlpha(0.0001f);
				otboy = false;
				butPutCard.setText("Походить");
				
				
				// k1 = 2*(Circle-1) picks the two cards of the trick just played from over. After
				// the fourth trick, Circle is 4, so over[6] and over[7] are shown.
				int k1 = 0;
				switch (Circle) {
				case 1:
					k1 = 0;
					break;
				case 2:
					k1 = 2;
					break;
				case 3:
					k1 = 4;
					break;
				case 4:
					k1 = 6;
					break;
				case 5:
					k1 = 8;
					break;
				case 6:
					k1 = 10;
					break;
				case 7:
					k1 = 12;
					break;
				case 8:
					k1 = 14;
					break;
				case 9:
					k1 = 16;
					break;
				case 10:
					k1 = 18;
					break;
				}
				butVz1.setBackgroundResource(icon.getResourceId(over[k1],0));
				butVz1.setAlpha(1.0f);
				
				butVz2.setBackgroundResource(icon.getResourceId(over[k1 + 1],0));
				butVz2.setAlpha(1.0f);
				
				textWhoseVz1.setText("Последняя взятка");
				
				// After the ninth trick the deal is over and the win screen opens; onPause saves
				// Circle 9, which createFileXML stores under the game key as 1201.
				if (Circle == 9) {
					Intent intent = new Intent(this,  WinAndroid2PlayerActivity.class);
					startActivity(intent);    	
					finish();
				} else {
					// If the opponent took the trick it leads at once, and nLastCard1 keeps the
					// card for a restore.
					if (player == 2) {
						nomerKart1 = whatCard.putFirst(cards, 2, suit);
						nLastCard1 = nomerKart1;
						butKart[2].setBackgroundResource(icon.getResourceId(nomerKart1,0));
						butKart[2].setAlpha(1.0f);
						layoutKart[2].startAnimation(animcard3First);
					
						if (soundOff) {
							mp1.start();
						}
					}
					ubor();
				}
			}
	}

	/**
	 * Plays the user's dropped card as leader (PL 1) or as answer (PL 2) and returns false if the
	 * move rule check refuses it. On success it completes the trick, scores it and opens any Bella
	 * or combination question.
	 */
	public boolean playerPut(int PL) {
		boolean result = true;
		if (PL == 1) {
			nomerKart1 = nomerKartMe;
			// The position is marked played before the check so the opponent's choice and the rule
			// check see the card gone; a refused move sets it back to 0.
			whatCard.mCard[numButton] = -1;
			nomerKart2 = whatCard.putAfterMe(2, cards, 2, suit, nomerKart1,
					nomerKart2, nomerKart3,KomandaGame,vibivSuit);
			nLastCard1 = nomerKart2;
		}
		if (PL == 2) {
			nomerKart2 = nomerKartMe;
			whatCard.mCard[numButton] = -1;
			
			// The move rule check runs only when the user answers; a lead is never refused. Its
			// code selects the message: 1 must follow suit, 2 must play trump, 3 must beat the
			// trump, 4 must play a higher trump.
			sladkach = sladkayaVzatka.checkSladkach(cards, pl1, terzCards, terzCards, terzCards,numCardStep1, 0, 0, 0, 1, suit, 2, nomerKart1,
					nomerKart2, nomerKart3, nomerKart4,suitNoPereb,vibivSuit);
			}
		
		

		if (sladkach != 0) {
			result = false;
			whatCard.mCard[numButton] = 0;
			if (sladkach == 1) {
				toast2.show();
			}
			if (sladkach == 2) {
				toast3.show();
			}
			if (sladkach == 3) {
				toast4.show();
			}
			if (sladkach == 4) {
				toast7.show();
			}
		} else {
			// butKart[0] shows the user's card and butKart[2] the opponent's. When answering, the
			// opponent's card is already in butKart[2] from its lead.
			if (PL == 1) {
				if (soundOff) {
					mp4.start();
				}
				butKart[0].setBackgroundResource(icon.getResourceId(nomerKart1,0));
				butKart[0].setAlpha(1.0f);
				butKart[2].setBackgroundResource(icon.getResourceId(nomerKart2,0));
				butKart[2].setAlpha(1.0f);

				layoutKart[2].startAnimation(animcard3Second);

				if (soundOff) {
					mp1.start();
				}
			}
			if (PL == 2) {
				butKart[0].setBackgroundResource(icon.getResourceId(nomerKart2,0));
				butKart[0].setAlpha(1.0f);
			}
			// The played card keeps its place in the layout at zero size, and its position is
			// appended to pl1 so onCreate can hide it again after a restart.
			imageCard[numButton].setLayoutParams(new LinearLayout.LayoutParams(
					0, 0));
			pl1[numCardStep1] = numButton;
			numCardStep1++;
			Circle++;
			// player becomes the taker of the trick. The last argument is 2 when the user led and
			// 1 when the opponent led.
			player = game.whoWillTake(nomerKart1, nomerKart2, nomerKart3,
					nomerKart4, suit, ((PL == 1) ? 2 : 1));
			// The two trick cards are stored in over at numVzatki, then numVzatki moves on by two,
			// so trick n sits at over[2n-2] and over[2n-1].
			over = game.gameCard(over, nomerKart1, nomerKart2, nomerKart3,
					nomerKart4, numVzatki);
			numVzatki += 2;

			// The trick is complete, so no card needs to be returned on a restart.
			nLastCard1 = -1;
			nLastCard2 = -1;
			nLastCard3 = -1;
			if (player == 1) {
			textWhoPl.setText("Игрок " + myName
					+ " забрал взятку");
			}
			if (player == 2) {
			textWhoPl.setText("Игрок " + name2
					+ " забрал взятку");
			}
			// The taker adds game.pointCalk() to their total, plus 10 for the ninth, last trick.
			if (player == 1) {
				pointPL1 += game.pointCalk();
				if (Circle == 9) {
					pointPL1 += 10;
				}
			}
			if (player == 2) {
				pointPL2 += game.pointCalk();
			if (Circle == 9) {
				pointPL2 += 10;
			}
			}
			// Setting otboy blocks new drags until the trick is cleared. The clear button is shown
			// only when auto-clear is off.
			otboy = true;
			if (!AvtoOtboy) {
				butPutCard.setText("В отбой");
				butPutCard.setAlpha(1.0f);
			}
			ubor();

			// Checks whether the trick gives the user a Bella. If so and no Bella is known yet,
			// the Yes and No question opens and the two Bella cards are highlighted.
			if (PL == 1) {
				bellPlayer = checkBella.bella(cards, 1, suit, nomerKart1,
						nomerKart2, nomerKart3, 1);
			}
			if (PL == 2) {
				bellPlayer = checkBella.bella(cards, 1, suit, nomerKart1,
						nomerKart2, nomerKart3, 2);
			}
			if (bellPlayer && (!haveBella)) {
				butPutCard.setEnabled(false);
				buttonYes.setEnabled(true);
				buttonNo.setEnabled(true);
				butPutCard.setAlpha(1.0f);
				buttonYes.setAlpha(1.0f);
				buttonNo.setAlpha(1.0f);
				for (int i = 0; i < 9; i++) {
					if (cards[i] == kartK || cards[i] == kartD) {
						imageCard[i].startAnimation(animterz);
					}
				}
				whoseBella = 1;
				bellaVibor = false;
				haveBella = true;
				toast6.show();
				butPutCard.setText("Объявить Беллу?");
			}
			// The same check for the opponent. A found Bella is shown at once in the first two
			// opponent combination slots and scored through bella1().
			if (PL == 1) {
				bell = checkBella.bella(cards, 2, suit, nomerKart1,
						nomerKart2, nomerKart3, 2);
			}
			if (PL == 2) {
				bell = checkBella.bella(cards, 2, suit, nomerKart1,
						nomerKart2, nomerKart3, 1);
			}
			if (bell && (!haveBella)) {
				whoseBella = 2;
				haveBella = true;
				Toast.makeText(this, "У игрока " + name2 + " Белла", 1).show();
				butTerzPl3[0].setBackgroundResource(icon.getResourceId(kartD,0));
				butTerzPl3[0].setAlpha(1.0f);
				butTerzPl3[1].setBackgroundResource(icon.getResourceId(kartK,0));
				butTerzPl3[1].setAlpha(1.0f);
			}
			if (haveBella && !bellPlayer) {
				bella1();
			}
			// The combination question or terz() runs only when no Bella question for the user is
			// open. Otherwise onClick reaches it after Bella is answered.
			if (!(haveBella && bellPlayer)) {
				if (!(terzPl1[0] == -1)&&obyava == 0) {
				toast5.show();
				butPutCard.setText("Объявить "+terzName+"?");
				butPutCard.setEnabled(false);
				buttonYes.setEnabled(true);
				buttonNo.setEnabled(true);
				buttonYes.setAlpha(1.0f);
				buttonNo.setAlpha(1.0f);
				butPutCard.setAlpha(1.0f);
				for (int i = 0; i < 9; i++) {
					if (!(terzPl1[i] == -1)) {
						for (int j = 0; j < 9; j++) {
							if  (cards[j] == terzPl1[i]) {
								imageCard[j].startAnimation(animterz);
							}
						}
					}
				}
				terzVibor = false;
				} else {
				terz();
				}
			}
		}
		return result;
	}
	
	/**
	 * Waits Time seconds off the UI thread, then clears the table on the UI thread. potok skips
	 * the clear while the activity is paused; onResume does it then.
	 */
	class MyTask extends AsyncTask<Void, Integer, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		/**
		 * Sleeps Time seconds on the background thread, then publishProgress hands control to
		 * onProgressUpdate on the UI thread, where views may be changed.
		 */
		@Override
		protected Void doInBackground(Void... params) {	
			try {
				TimeUnit.SECONDS.sleep(Time);
				 publishProgress();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Any error from clearing the trick is swallowed so a late timer cannot crash the
			// activity.
			try {
			if (potok) {
					otboy();
			}
			} catch (Throwable e) {}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
		
	}
}
