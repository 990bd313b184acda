/*
 * Runs the trump-bidding phase of a four-seat card game in which the human is seat 1 and seats 2
 * to 4 are decided by WhoPlay or WhoPlayNewbie. onCreate restores state from the "data"
 * preferences and deals a fresh shuffled deck only when Gogame is 0. It shows the human's six
 * cards and the face-up trump card deck[31], then plays out the seats that speak before the human.
 * onClick continues the auction from the Play, Pass and suit buttons: round one (chet 1) is about
 * taking the trump suit, round two (chet 2) about naming another suit, and a seven offer can
 * interrupt round one. State reaches the next screen only through the preferences that
 * createFileXML writes, which onPause also calls.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

/**
 * The activity itself listens to Play, Pass and the three suit buttons; onClick tells them apart
 * by view id.
 */
public class ToChangeSuitAndroidActivity extends Activity implements View.OnClickListener {

	/**
	 * Handle to the "data" preferences file; readFileXML and createFileXML each fetch it again
	 * before use.
	 */
	SharedPreferences sPref;
	
	private static final String TAG = "myLogs";
	
	private RelativeLayout suitActivity;
	private Button butPlay, butPass;
	private Button butSuit1, butSuit2, butSuit3;
	private Button butTrump, butCalodaRub;
	private Button[] but2 = new Button[6];
	private Button[] but3 = new Button[6];
	private Button[] but4 = new Button[6];
	private Button[] button = new Button[6];
	private Button butRub2, butRub3, butRub4;
	private Animation animation, animPass1, animPass2, animPass3;
	private Button textPlayPl2, textPlayPl3, textPlayPl4;
	private TextView textHave7, out, pl2out1, pl3out1, pl4out1, textWhoseObaz;
	/**
	 * Decision makers for the opponent seats; whoPlayNewbie is used instead of whoPlay whenever
	 * Newbie is set, both in onCreate and for the forced choice in onClick.
	 */
	private WhoPlay whoPlay = new WhoPlay();
	private WhoPlayNewbie whoPlayNewbie = new WhoPlayNewbie();
	private PoMastyam mast = new PoMastyam();
	private Ifhave7 ifhave7 = new Ifhave7();
	/**
	 * Card values for the whole deal. icon is indexed by these values, deck[0..5] are the human's
	 * cards and deck[31] is the face-up trump card; values 0-7, 8-15, 16-23 and 24 upward map to
	 * suits 1 to 4.
	 */
	private int[] deck = new int[32];
	/**
	 * Copy of deck[0..5] taken in onCreate after any shuffle; it is the hand ifhave7 is asked
	 * about.
	 */
	private int[] hand = new int[6];
	/**
	 * currentPlayer is the seat (1 is the human) that took the trump or named the suit, saved as
	 * "pl". suit2PlN hold the suit each opponent would name in round two, with 0 meaning that seat
	 * passes.
	 */
	private int currentPlayer = 1, suit2Pl2, suit2Pl3, suit2Pl4;
	/**
	 * Gogame 0 means deal afresh. suit is the trump suit read from deck[31]. suit2 is the suit
	 * named in round two and stays 0 until one is chosen, which makes Play refuse in round two.
	 */
	private int Gogame, suit2 = 0, suit;
	private boolean play2C1, play3C1, play4C1; // могут ли играть соперники
	private Toast toast1, toast2, toast3, toast8;
	private ImageView image1; // переменная для фона!
	private Resources res;
	private TypedArray icon;
	private int chet = 1; // счетчик кругов
	private String myName, name2 = "Игрок 2", name3 = "Игрок 3", name4 = "Игрок 4";
	/**
	 * sizeCard 1 shrinks card sizes by 0.8, 3 enlarges them, any other value keeps the screen
	 * size. whoseObaz is the first seat to speak; the labels in onCreate put the obligation on the
	 * seat just before it, so 1 means seat 4.
	 */
	private int sizeCard = 2, numKart=0, pointTeam1, pointTeam2, maxPointGame, whoseObaz;
	/**
	 * notObaz turns a hand that everyone passes twice into a redeal instead of forcing a seat to
	 * play. newGame switches createFileXML to writing new-game keys. suitToDealer is a condition
	 * of the seven offer and is handed to the opponents' decision calls.
	 */
	private boolean suitToDealer = false, notObaz = false, newGame = false, soundOff = true, Newbie = false;
	/**
	 * Set from ifhave7 for the human hand; while it is true in round one with suitToDealer set,
	 * Play means yes to the seven offer and Pass means no.
	 */
	private boolean have7 = false;
	/**
	 * Background style 1 to 6; any other value keeps the layout's own background.
	 */
	private int Fon = 1;
	private AdView mAdView;
	String fileName = "data";
	/**
	 * Loaded from preferences. When it is true no AdView is looked up, so every mAdView use is
	 * guarded by the same flag.
	 */
	boolean m_off_advertising=false;

	/**
	 * Builds the screen from saved state and plays out the opponents who speak before the human;
	 * it can hand over to GameWithAndroidActivity before the user touches anything.
	 */
	@Override   
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.change_suit_activity);
        
        getIntent();
       
        try {				 
        	// Must run first: sizes, background, sound, the deck and the whole auction below
        	// depend on the restored fields.
        	readFileXML();
        } 
        catch(IOException e) {
        	e.printStackTrace(); 
        }
        
        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
		int x=display.getWidth();
        @SuppressWarnings("deprecation")
		int y=display.getHeight();
        res = getResources();
        
        // Scales the screen size used for every card. With sizeCard 1 on a 1000 by 600 screen, x
        // becomes 800 and y 480, so a human card is (int)(800/10.5) = 76 by (int)(480/4.5) = 106
        // pixels.
        if (sizeCard==1) {
        	x = (int) (x * 0.8f);
        	y = (int) (y * 0.8f);
        }
        else if (sizeCard==3) {
        	x = (int) (x / 0.8f);
        	y = (int) (y / 0.9f);    	
        }
        // Card pictures by card value: icon.getResourceId(deck[i], 0) gives the drawable for the
        // card held at deck[i].
        icon = res.obtainTypedArray(R.array.icon3);
        
        // The ad is loaded only when ads are on; onResume, onPause and onDestroy check the same
        // flag before touching mAdView.
        if (!m_off_advertising) {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        
        String FONTS_PATH="fonts/4.ttf";
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				FONTS_PATH);
        
        // Built once and shown from onClick: toast1 when Play is pressed in round two without a
        // suit, toast2 when the human holds the obligation, toast3 on a redeal.
        toast1 = Toast.makeText(getApplicationContext(),
				"Выберите масть в которую будете играть!", Toast.LENGTH_SHORT);
        
        toast2 = Toast.makeText(getApplicationContext(),
				"У вас обяз, вы обязаны играть!", Toast.LENGTH_SHORT);
        
        toast3 = Toast.makeText(getApplicationContext(),
				"Переигрываем!", Toast.LENGTH_SHORT);
        
        toast8 = Toast.makeText(this,
				"Данный фон экрана не прогружается!", Toast.LENGTH_SHORT);
        
        textHave7 = (TextView) findViewById(R.id.textHave7);
        out = (TextView) findViewById(R.id.textOutToChange);
        pl2out1 = (TextView) findViewById(R.id.textNamePl1);
        pl3out1 = (TextView) findViewById(R.id.textNamePl2);
        pl4out1 = (TextView) findViewById(R.id.textNamePl3);
        pl2out1.setTypeface(myTypeface);
        pl3out1.setTypeface(myTypeface);
        pl4out1.setTypeface(myTypeface);
        textWhoseObaz = (TextView) findViewById(R.id.textWhoseObazPlayer);
        
        // Opponent speech bubbles start almost invisible and become readable (alpha 0.7) only when
        // a seat passes or plays.
        textPlayPl2 = (Button) findViewById(R.id.textPl2);
        textPlayPl2.setBackgroundResource(R.drawable.dialog1);
        textPlayPl2.setAlpha(0.001f);
        textPlayPl3 = (Button) findViewById(R.id.textPl3);
        textPlayPl3.setBackgroundResource(R.drawable.dialog2);
        textPlayPl3.setAlpha(0.001f);
        textPlayPl4 = (Button) findViewById(R.id.textPl4);
        textPlayPl4.setBackgroundResource(R.drawable.dialog3);
        textPlayPl4.setAlpha(0.001f);
        // The suit buttons stay invisible and get no listener until round two, when they get
        // pictures, listeners and full alpha.
        butSuit1 = (Button) findViewById(R.id.butSuit1);
        butSuit1.setAlpha(0.001f);
        butSuit2 = (Button) findViewById(R.id.butSuit2);
        butSuit2.setAlpha(0.001f);
        butSuit3 = (Button) findViewById(R.id.butSuit3);
        butSuit3.setAlpha(0.001f);
        
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_suit);
        animPass1 = AnimationUtils.loadAnimation(this, R.anim.anim_pass1);
		animPass2 = AnimationUtils.loadAnimation(this, R.anim.anim_pass2);
		animPass3 = AnimationUtils.loadAnimation(this, R.anim.anim_pass3);
        
        but2[0] = (Button) findViewById(R.id.but0);
		but2[1] = (Button) findViewById(R.id.but1);
		but2[2] = (Button) findViewById(R.id.but2);
		but2[3] = (Button) findViewById(R.id.but3);
		but2[4] = (Button) findViewById(R.id.but4);
		but2[5] = (Button) findViewById(R.id.but5);
		but3[0] = (Button) findViewById(R.id.but8);
		but3[1] = (Button) findViewById(R.id.but9);
		but3[2] = (Button) findViewById(R.id.but10);
		but3[3] = (Button) findViewById(R.id.but11);
		but3[4] = (Button) findViewById(R.id.but12);
		but3[5] = (Button) findViewById(R.id.but13);
		but4[0] = (Button) findViewById(R.id.but16);
		but4[1] = (Button) findViewById(R.id.but17);
		but4[2] = (Button) findViewById(R.id.but18);
		but4[3] = (Button) findViewById(R.id.but19);
		but4[4] = (Button) findViewById(R.id.but20);
		but4[5] = (Button) findViewById(R.id.but21);
		
		// Opponent card backs are sized from the scaled screen: each button in but2 and but4 is
		// x/10 by y/25, each in but3 is x/40 by y/6.
		for(int i=0; i<but2.length; i++) {
        	if (i==8)
        	but2[i].setLayoutParams(new LinearLayout.LayoutParams (0, 0));
        	else 
        		but2[i].setLayoutParams(new LinearLayout.LayoutParams (x/10, y/25));
        }
        for(int i=0; i<but3.length; i++) {
        	if (i==8)
        	but3[i].setLayoutParams(new LinearLayout.LayoutParams (0, 0));
        	else 
        		but3[i].setLayoutParams(new LinearLayout.LayoutParams (x/40, y/6));
        }
        for(int i=0; i<but4.length; i++) {
        	if (i==8)
        	but4[i].setLayoutParams(new LinearLayout.LayoutParams (0, 0));
        	else 
        		but4[i].setLayoutParams(new LinearLayout.LayoutParams (x/10, y/25));
        }
        butRub2 = (Button) findViewById(R.id.butRub2);
        butRub2.setLayoutParams(new LinearLayout.LayoutParams (x/10, y/8));
		butRub3 = (Button) findViewById(R.id.butRub3);
		butRub3.setLayoutParams(new LinearLayout.LayoutParams (x/14, y/6));
		butRub4 = (Button) findViewById(R.id.butRub4);
		butRub4.setLayoutParams(new LinearLayout.LayoutParams (x/10, y/8));
      
        butPlay = (Button) findViewById(R.id.Play);
        butPass = (Button) findViewById(R.id.Pass);
        // Only Play and Pass listen from the start; the suit buttons are wired when round two is
        // shown.
        butPlay.setOnClickListener(this);
        butPass.setOnClickListener(this);
        
       // Only a fresh deal (Gogame 0) shuffles. With Gogame 1, which createFileXML saves, the deck
       // read from preferences is reused, so recreating this screen keeps the same cards.
       if (Gogame==0) {
        	// ВЫЗЫВЫАЕМ CЛУЧАЙНОЕ РАСПОЛОЖЕНИЕ В МАССИВЕ
        	Rendom rendom = new Rendom();
        	rendom.rend(deck);
	
        	// ВЫЗЫВАЕМ РАСПРЕДЕЛЕНИЕ ПОМАСТЯМ
        	mast.poMastyamToChangeSuit(deck);
        	
            // включаем звук раздачи карт 
            final MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
    		R.raw.sound_tass);
        		// The deal sound plays only when soundOff is true; the player is released after it.
        		if (soundOff==true) {
        			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        				@Override
        				public void onCompletion(MediaPlayer p) {
        					p.release();
        				}
        			});
        			mp.start();
        		} else {
        			mp.release();
        		}
            } 
        
        //ИЗМЕНЯЕМ ФОН
		image1 = (ImageView) findViewById(R.id.image1);
		suitActivity=(RelativeLayout) findViewById(R.id.suit_layout);
		// Any failure while setting a background is caught and reported with toast8, and the rest
		// of onCreate still runs.
		try {
    		if (Fon==1) {
    			suitActivity.setBackgroundResource(R.drawable.backgraund_table);
    			image1.setBackgroundResource(R.drawable.paper);
    			out.setBackgroundResource(R.drawable.style_out);
    			textWhoseObaz.setBackgroundResource(R.drawable.style_out);
    		}
    		else if (Fon==2) {
    			suitActivity.setBackgroundResource(R.drawable.backgraund_kletka);
    			image1.setBackgroundResource(R.drawable.nout);}
    		else if (Fon==3) {
    			suitActivity.setBackgroundResource(R.drawable.backgraund_grass);
    			image1.setBackgroundResource(R.drawable.nout);}
    		else if (Fon==4) {
    			suitActivity.setBackgroundResource(R.drawable.background_tree);
    			image1.setBackgroundResource(R.drawable.paper);
    			out.setBackgroundResource(R.drawable.style_out);
    			textWhoseObaz.setBackgroundResource(R.drawable.style_out);
    			}
    		else if (Fon==5) {
    			suitActivity.setBackgroundResource(R.drawable.background_green);
    			image1.setBackgroundResource(R.drawable.nout);
    		}
    		else if (Fon==6) {
    			suitActivity.setBackgroundResource(R.drawable.background_kletka2);
    			image1.setBackgroundResource(R.drawable.nout);
    		}
    		}
    	
        
    	catch (Throwable t) {
    			toast8.show(); // нет возможности выбрать данные фоны!
    			}
		
        // перенос на руки
        for(int i=0; i<6; i++)
        	hand[i] = deck[i];     
        // добавим текст чей обяз
        if (whoseObaz==1)
			currentPlayer = 1;
        // currentPlayer starts as the first speaker; the auction below overwrites it with
        // whichever seat takes the trump.
        if (whoseObaz==2)
			currentPlayer = 2;
        if (whoseObaz==3)
			currentPlayer = 3;
        if (whoseObaz==4)
			currentPlayer = 4;
		// The label names the seat before the first speaker. For example, whoseObaz 3 shows name2,
		// as dealer when notObaz is set or as holder of the obligation otherwise.
		if (notObaz==true) {
			if (whoseObaz==1)
        		textWhoseObaz.setText("Сдаёт "+name4);
			if (whoseObaz==2)
        		textWhoseObaz.setText("Сдаёт "+myName);
			if (whoseObaz==3)
        		textWhoseObaz.setText("Сдаёт "+name2);
			if (whoseObaz==4)
        		textWhoseObaz.setText("Сдаёт "+name3);
		}
		else {
			if (whoseObaz==1)
        		textWhoseObaz.setText("Обяз у "+name4);
			if (whoseObaz==2)
        		textWhoseObaz.setText("Обяз у "+myName);
			if (whoseObaz==3)
        		textWhoseObaz.setText("Обяз у "+name2);
			if (whoseObaz==4)
        		textWhoseObaz.setText("Обяз у "+name3);
		}
        
        // ОПРЕДЕЛЯЕМ ЯЗЫРЬ КОНА
		if (deck[31]<8)
			suit=1;
		// Trump suit from the face-up card: each suit spans eight values, so deck[31] = 19 falls
		// in 16..23 and gives suit 3, and anything from 24 up is suit 4.
		if (deck[31]<16&&deck[31]>=8)
			suit=2;
		if (deck[31]<24&&deck[31]>=16)
			suit=3;
		if (deck[31]>=24)
			suit=4;      
		// Opponent decisions are computed once per screen from the full deck. playNC1 says whether
		// seat N takes the trump in round one, and suit2PlN which suit it would name in round two.
		if (Newbie==true) {
        	 play2C1 = whoPlayNewbie.whoPlay(deck, 2, whoseObaz, suit, suitToDealer);
     		 play3C1 = whoPlayNewbie.whoPlay(deck, 3, whoseObaz, suit, suitToDealer);
     		 play4C1 = whoPlayNewbie.whoPlay(deck, 4, whoseObaz, suit, suitToDealer);
     		 suit2Pl2 = whoPlayNewbie.whoPlayС2(deck, 2, whoseObaz, suit, suitToDealer);
             suit2Pl3 = whoPlayNewbie.whoPlayС2(deck, 3, whoseObaz, suit, suitToDealer);
             suit2Pl4 = whoPlayNewbie.whoPlayС2(deck, 4, whoseObaz, suit, suitToDealer);
        } else {
        	 play2C1 = whoPlay.whoPlay(deck, 2, whoseObaz, suit, suitToDealer);
      		 play3C1 = whoPlay.whoPlay(deck, 3, whoseObaz, suit, suitToDealer);
      		 play4C1 = whoPlay.whoPlay(deck, 4, whoseObaz, suit, suitToDealer);
      		 suit2Pl2 = whoPlay.whoPlayС2(deck, 2, whoseObaz, suit, suitToDealer);
             suit2Pl3 = whoPlay.whoPlayС2(deck, 3, whoseObaz, suit, suitToDealer);
             suit2Pl4 = whoPlay.whoPlayС2(deck, 4, whoseObaz, suit, suitToDealer);
        }
        // перенос трупмового козыря
        butTrump = (Button) findViewById(R.id.butTrump);
        // The face-up trump card and the stock back use the same size as the human's cards.
        butTrump.setBackgroundResource(icon.getResourceId(deck[31], 0));
        butCalodaRub = (Button) findViewById(R.id.butCalodaRub);
        butCalodaRub.setBackgroundResource(R.drawable.rubashka_suit);
        butTrump.setLayoutParams(new LinearLayout.LayoutParams((int)(x/10.5f),(int)(y/4.5f)));
        butCalodaRub.setLayoutParams(new LinearLayout.LayoutParams((int)(x/10.5f),(int)(y/4.5f)));
        
        // The six human cards show deck[0] to deck[5], the same values copied into hand.
        int n=0;
        button[0] = (Button) findViewById(R.id.button01);
        button[0].setBackgroundResource(icon.getResourceId(deck[n], 0)); n++;
		button[1] = (Button) findViewById(R.id.button11);
		button[1].setBackgroundResource(icon.getResourceId(deck[n], 0));  n++;
		button[2] = (Button) findViewById(R.id.button21);
		button[2].setBackgroundResource(icon.getResourceId(deck[n], 0));  n++;
		button[3] = (Button) findViewById(R.id.button31);
		button[3].setBackgroundResource(icon.getResourceId(deck[n], 0));  n++;
		button[4] = (Button) findViewById(R.id.button41);
		button[4].setBackgroundResource(icon.getResourceId(deck[n], 0)); n++;
		button[5] = (Button) findViewById(R.id.button51);
		button[5].setBackgroundResource(icon.getResourceId(deck[n], 0));  n++;
		for(int i=0; i<button.length; i++) {
	    	button[i].setLayoutParams(new LinearLayout.LayoutParams ((int)(x/10.5f),(int)(y/4.5f)));
	    } 
		
		// Round one for the seats that speak before the human; when whoseObaz is 1 the human
		// speaks first and nothing happens here. This runs on every onCreate, including a restore
		// in round two.
		if (whoseObaz==1) {} else {
			// Order 2, 3, 4: the first seat whose play flag is true takes the trump and becomes
			// currentPlayer. If all three pass, their bubbles say so and the human gets the word.
			if (whoseObaz==2) {
				if (play2C1==true) 
					currentPlayer = 2; else
				if (play3C1==true) 
					currentPlayer = 3; else
				if (play4C1==true) 
					currentPlayer = 4;
				if (play2C1==false&&play3C1==false&&play4C1==false) {
					textPlayPl2.setText("Пас.");
					textPlayPl2.setAlpha(0.7f);
					textPlayPl2.startAnimation(animPass1);
					textPlayPl3.setText("Пас.");
					textPlayPl3.setAlpha(0.7f);
					textPlayPl3.startAnimation(animPass2);
					textPlayPl4.setText("Пас.");
					textPlayPl4.setAlpha(0.7f);
					textPlayPl4.startAnimation(animPass3);	
				} else {
				// A seat took the trump. If ifhave7 accepts the human hand in round one with
				// suitToDealer set, the taker's bubble says it plays, the question appears with
				// Play and Pass relabelled yes and no, and the card valued numKart is animated;
				// otherwise the game starts at once.
				have7 = ifhave7.iHave7(hand, suit);
				numKart=ifhave7.iHave(hand, suit);
		        if (have7&&suitToDealer==true&&chet==1) {
		        	if (currentPlayer==2) {
			        	textPlayPl2.setText("Играю.");
			        	textPlayPl2.setAlpha(0.7f);
		        		textPlayPl2.startAnimation(animPass1);
		        		}
		        	if (currentPlayer==3) {
		        	textPlayPl3.setText("Играю.");
		        	textPlayPl3.setAlpha(0.7f);
		        	textPlayPl3.startAnimation(animPass2);
		        	}
		        	if (currentPlayer==4) {
		        	textPlayPl4.setText("Играю.");
		        	textPlayPl4.setAlpha(0.7f);
		        	textPlayPl4.startAnimation(animPass3);
		        	}
		        	textHave7.setText("Желаете забрать козырь семёркой?");
		    		butPlay.setText("Да");
		    		butPass.setText("Нет");
		    		for(int j=0; j<6; j++) {
		    		// Only the human's six slots are searched for the card numKart.
		    		if (deck[j]==numKart)
		    			button[j].startAnimation(animation);
		    		} 
		        }
		        else {
    			// Saved with newGame false, so the preferences already hold the deck, trump and
    			// taker when the next activity starts.
    			try {createFileXML(); } catch(IOException e) {e.printStackTrace();}
    			Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
    			startActivity(intent);
    			finish();
		        }
			}
			}
			// Order 3 then 4; seat 2 speaks after the human, so its round-one answer is handled in
			// onClick.
			if (whoseObaz==3) {
				if (play3C1==true) 
					currentPlayer = 3; else
				if (play4C1==true) 
					currentPlayer = 4;
				if (play3C1==false&&play4C1==false) {
					textPlayPl3.setText("Пас.");
					textPlayPl3.setAlpha(0.7f);
					textPlayPl3.startAnimation(animPass1);
					textPlayPl4.setText("Пас.");
					textPlayPl4.setAlpha(0.7f);
					textPlayPl4.startAnimation(animPass2);	
				} else {
				have7 = ifhave7.iHave7(hand, suit);
				numKart=ifhave7.iHave(hand, suit);
		        if (have7&&suitToDealer==true&&chet==1) {
		        	if (currentPlayer==3) {
			        	textPlayPl3.setText("Играю.");
			        	textPlayPl3.setAlpha(0.7f);
		        		textPlayPl3.startAnimation(animPass1);
		        		}
		        	if (currentPlayer==4) {
		        	textPlayPl4.setText("Играю.");
		        	textPlayPl4.setAlpha(0.7f);
		        	textPlayPl4.startAnimation(animPass2);
		        	}
		        	textHave7.setText("Желаете забрать козырь семёркой?");
		    		butPlay.setText("Да");
		    		butPass.setText("Нет");
		    		for(int j=0; j<6; j++) {
		    		if (deck[j]==numKart)
		    			button[j].startAnimation(animation);
		    		} 
		        }
		        else {
    			try {createFileXML(); } catch(IOException e) {e.printStackTrace();}
    			Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
    			startActivity(intent);
    			finish();
		        }
				}
			}
			// Only seat 4 speaks before the human; when it passes, its bubble says so and the
			// human speaks next.
			if (whoseObaz==4) {
				if (play4C1==true) 
					currentPlayer = 4;
				if (play4C1==true) {
				have7 = ifhave7.iHave7(hand, suit);
				numKart=ifhave7.iHave(hand, suit);
		        if (have7&&suitToDealer==true&&chet==1) {
		        	if (currentPlayer==4) {
		        	textPlayPl4.setText("Играю.");
		        	textPlayPl4.setAlpha(0.7f);
		        	textPlayPl4.startAnimation(animPass1);
		        	}
		        	textHave7.setText("Желаете забрать козырь семёркой?");
		    		butPlay.setText("Да");
		    		butPass.setText("Нет");
		    		for(int j=0; j<6; j++) {
		    		if (deck[j]==numKart)
		    			button[j].startAnimation(animation);
		    		} 
		        }
		        else {
    			try {createFileXML(); } catch(IOException e) {e.printStackTrace();}
    			Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
    			startActivity(intent);
    			finish();
		        }
				}
				else {
					textPlayPl4.setText("Пас.");
					textPlayPl4.setAlpha(0.7f);
					textPlayPl4.startAnimation(animPass1);
				}
			}
		}
		
        
        // Restored in round two: each bubble shows whether that seat has passed once or twice by
        // the time the human speaks, and the three suit buttons are offered.
        if (chet==2) {
        	if (whoseObaz==1) {
	        	textPlayPl2.setText("Пас.");
	        	textPlayPl2.setAlpha(0.7f);
	        	textPlayPl2.startAnimation(animPass1);
	        	textPlayPl3.setText("Пас.");
	        	textPlayPl3.setAlpha(0.7f);
	        	textPlayPl3.startAnimation(animPass2);
	        	textPlayPl4.setText("Пас.");
	        	textPlayPl4.setAlpha(0.7f);
	        	textPlayPl4.startAnimation(animPass3);
        	}
        	if (whoseObaz==2) {
	        	textPlayPl2.setText("Пас второй."); 
	        	textPlayPl2.setAlpha(0.7f);
	        	textPlayPl2.startAnimation(animPass1);
	        	textPlayPl3.setText("Пас второй.");
	        	textPlayPl3.setAlpha(0.7f);
	        	textPlayPl3.startAnimation(animPass2);
	        	textPlayPl4.setText("Пас второй.");
	        	textPlayPl4.setAlpha(0.7f);
	        	textPlayPl4.startAnimation(animPass3);
        	}
        	if (whoseObaz==3) {
        		textPlayPl2.setText("Пас.");
            	textPlayPl2.setAlpha(0.7f);
            	textPlayPl2.startAnimation(animPass1);
            	textPlayPl3.setText("Пас второй.");
            	textPlayPl3.setAlpha(0.7f);
            	textPlayPl3.startAnimation(animPass2);
            	textPlayPl4.setText("Пас второй.");
            	textPlayPl4.setAlpha(0.7f);
            	textPlayPl4.startAnimation(animPass3);
        	}
        	if (whoseObaz==4) {
        		textPlayPl2.setText("Пас.");
            	textPlayPl2.setAlpha(0.7f);
            	textPlayPl2.startAnimation(animPass1);
            	textPlayPl3.setText("Пас.");
            	textPlayPl3.setAlpha(0.7f);
            	textPlayPl3.startAnimation(animPass2);
            	textPlayPl4.setText("Пас второй.");
            	textPlayPl4.setAlpha(0.7f);
            	textPlayPl4.startAnimation(animPass3);
        	}
        	// Each button shows one of the three suits other than the trump, and onClick maps it
        	// back to that suit's number: d_suit is 1, p_suit 2, h_suit 3 and t_suit 4.
        	if (suit==1) {
                butSuit1.setBackgroundResource(R.drawable.p_suit);
                butSuit1.setOnClickListener(this);
                butSuit1.setAlpha(1f);
                butSuit2.setBackgroundResource(R.drawable.t_suit);
                butSuit2.setOnClickListener(this);
                butSuit2.setAlpha(1f);
                butSuit3.setBackgroundResource(R.drawable.h_suit);
                butSuit3.setOnClickListener(this);
                butSuit3.setAlpha(1f);
             }
             if (suit==2) {
            	 butSuit1.setBackgroundResource(R.drawable.d_suit);
                 butSuit1.setOnClickListener(this);
                 butSuit1.setAlpha(1f);
                 butSuit2.setBackgroundResource(R.drawable.t_suit);
                 butSuit2.setOnClickListener(this);
                 butSuit2.setAlpha(1f);
                 butSuit3.setBackgroundResource(R.drawable.h_suit);
                 butSuit3.setOnClickListener(this);
                 butSuit3.setAlpha(1f);
             }
             if (suit==3) {
            	 butSuit1.setBackgroundResource(R.drawable.p_suit);
                 butSuit1.setOnClickListener(this);
                 butSuit1.setAlpha(1f);
                 butSuit2.setBackgroundResource(R.drawable.t_suit);
                 butSuit2.setOnClickListener(this);
                 butSuit2.setAlpha(1f);
                 butSuit3.setBackgroundResource(R.drawable.d_suit);
                 butSuit3.setOnClickListener(this);
                 butSuit3.setAlpha(1f);
             }
             if (suit==4) {
            	 butSuit1.setBackgroundResource(R.drawable.p_suit);
                 butSuit1.setOnClickListener(this);
                 butSuit1.setAlpha(1f);
                 butSuit2.setBackgroundResource(R.drawable.d_suit);
                 butSuit2.setOnClickListener(this);
                 butSuit2.setAlpha(1f);
                 butSuit3.setBackgroundResource(R.drawable.h_suit);
                 butSuit3.setOnClickListener(this);
                 butSuit3.setAlpha(1f);
             }
        }
        
        out.setText("Ваше слово");
        pl2out1.setText(name2);
        pl3out1.setText(name3);
        pl4out1.setText(name4);
       
	}
       
    /**
     * Continues the auction from a button press. The suit buttons only record suit2; Play and Pass
     * move the auction on, and a branch that ends the bidding starts the next activity and
     * finishes this one, relying on onPause to save state.
     */
    @Override
    public void onClick(View v) {
		
		int b; 
		
		switch (v.getId()) {
		case R.id.butSuit1:
			butSuit1 .startAnimation(animation);
			// With trump 2 this button shows d_suit, so suit2 becomes 1; with any other trump it
			// shows p_suit and suit2 becomes 2.
			if (suit==1)
				suit2 = 2;
			if (suit==2)
				suit2 = 1;
			if (suit==3)
				suit2 = 2;
			if (suit==4)
				suit2 = 2;
			break;
		case R.id.butSuit2:
			butSuit2 .startAnimation(animation);
			// Shows t_suit, which is 4, unless the trump is 4, when it shows d_suit, which is 1.
			if (suit==1)
				suit2 = 4;
			if (suit==2)
				suit2 = 4;
			if (suit==3)
				suit2 = 4;
			if (suit==4)
				suit2 = 1;
			break;
		case R.id.butSuit3:
			butSuit3 .startAnimation(animation);
			// Shows h_suit, which is 3, unless the trump is 3, when it shows d_suit, which is 1.
			if (suit==1)
				suit2 = 3;
			if (suit==2)
				suit2 = 3;
			if (suit==3)
				suit2 = 1;
			if (suit==4)
				suit2 = 3;
			break;
		case R.id.Play:	
			// In round two Play needs a chosen suit; suit2 0 means no suit button has been tapped
			// yet.
			if (chet==2&&suit2==0) {
				toast1.show();
			break;
			}
			// Yes to the seven offer: the card numKart trades places with the face-up trump. If
			// numKart is 24 at deck[3] and deck[31] is 27, afterwards deck[3] is 27 and deck[31]
			// is 24. onPause runs before the next activity is created and saves the changed deck.
			if (have7&&chet==1&&suitToDealer==true) {
				for(int i=0; i<32; i++) {
			    	if (deck[i]==numKart) { b=deck[i]; deck[i]=deck[31]; deck[31]=b;	}
			    } 
				Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
				startActivity(intent);
				finish();
				break;
				}
			// The human takes the trump in round one, or plays the named suit2 in round two; the
			// offer check needs chet 1, so round two always goes straight to the game.
			currentPlayer = 1;
			have7 = ifhave7.iHave7(hand, suit);
			numKart=ifhave7.iHave(hand, suit);
	        if (have7&&suitToDealer==true&&chet==1) {
	        	textHave7.setText("Желаете забрать козырь семёркой?");
	    		butPlay.setText("Да");
	    		butPass.setText("Нет");
	    		for(int j=0; j<6; j++) {
	    		if (deck[j]==numKart)
	    			button[j].startAnimation(animation);
	    		} 
	        }
	        else {
			Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
			startActivity(intent);
			finish();
	        }
			break;
		// Pass while the seven offer is shown means no, and the game starts with the deck
		// unchanged.
		case R.id.Pass:	
			if (have7&&suitToDealer==true&&chet==1) {
	        	Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
				startActivity(intent);
				finish();
				break;
			}
			else {
			// Round one: the seats still to speak after the human are asked in seat order. If
			// nobody takes the trump, chet becomes 2, the bubbles show the passes, and the suit
			// buttons below are enabled.
			if (chet==1) {
				// The human spoke first, so seats 2, 3 and 4 give their round-one answers.
				if (whoseObaz==1) { 
					if (play2C1==true) 
						currentPlayer = 2; else
					if (play3C1==true) 
						currentPlayer = 3; else
					if (play4C1==true) 
						currentPlayer = 4;
					if (play2C1==true||play3C1==true||play4C1==true) {
						have7 = ifhave7.iHave7(hand, suit);
						numKart=ifhave7.iHave(hand, suit);
				        if (have7&&suitToDealer==true&&chet==1)	{
				        	if (currentPlayer==2) {
					        	textPlayPl2.setText("Играю.");
					        	textPlayPl2.setAlpha(0.7f);
				        		textPlayPl2.startAnimation(animPass1);
				        		}
				        	if (currentPlayer==3) {
				        	textPlayPl3.setText("Играю.");
				        	textPlayPl3.setAlpha(0.7f);
				        	textPlayPl3.startAnimation(animPass2);
				        	}
				        	if (currentPlayer==4) {
				        	textPlayPl4.setText("Играю.");
				        	textPlayPl4.setAlpha(0.7f);
				        	textPlayPl4.startAnimation(animPass3);
				        	}
				        	textHave7.setText("Желаете забрать козырь семёркой?");
				    		butPlay.setText("Да");
				    		butPass.setText("Нет");
				    		for(int j=0; j<6; j++) {
				    		if (deck[j]==numKart)
				    			button[j].startAnimation(animation);	
				    		} 	    
				        }
				        else {
		    				Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
							startActivity(intent);
							finish();
				        }
						break;
					} else {
						textPlayPl2.setText("Пас.");
						textPlayPl2.setAlpha(0.7f);
						textPlayPl2.startAnimation(animPass1);
						textPlayPl3.setText("Пас.");
						textPlayPl3.setAlpha(0.7f);
						textPlayPl3.startAnimation(animPass2);
						textPlayPl4.setText("Пас.");
						textPlayPl4.setAlpha(0.7f);
						textPlayPl4.startAnimation(animPass3);	
						chet++;
					}
				}
				// The human spoke last in round one, so round two starts with seat 2. The first
				// nonzero suit2PlN names the suit; for example suit2Pl2 0 and suit2Pl3 1 give
				// currentPlayer 3 and suit2 1.
				if (whoseObaz==2) { 
					if (suit2Pl2!=0) 
						currentPlayer = 2; else
					if (suit2Pl3!=0) 
						currentPlayer = 3; else
					if (suit2Pl4!=0) 
						currentPlayer = 4;
					if (suit2Pl2!=0||suit2Pl3!=0||suit2Pl4!=0) 
					{
						if (suit2Pl2!=0)
							suit2 = suit2Pl2; else
						if (suit2Pl3!=0)
							suit2 = suit2Pl3; else
							suit2 = suit2Pl4;
						Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
						startActivity(intent);
						finish();
						break;
	        }
					else {
				textPlayPl2.setText("Пас второй.");
					textPlayPl2.setAlpha(0.7f);
					textPlayPl2.startAnimation(animPass1);
					textPlayPl3.setText("Пас второй.");
					textPlayPl3.setAlpha(0.7f);
					textPlayPl3.startAnimation(animPass2);
					textPlayPl4.setText("Пас второй.");
					textPlayPl4.setAlpha(0.7f);
					textPlayPl4.startAnimation(animPass3);	
					chet++;
					}
				}
				// Seat 2 still gives its round-one answer, and if it plays, suit2 is the trump
				// suit itself; otherwise seats 3 and 4 speak in round two. The seven offer is made
				// only when seat 2 took the trump.
				if (whoseObaz==3) { 
					if (play2C1==true) 
						currentPlayer = 2; else
					if (suit2Pl3!=0) 
						currentPlayer = 3; else
					if (suit2Pl4!=0) 
						currentPlayer = 4;
					if (play2C1==true||suit2Pl3!=0||suit2Pl4!=0) 
					{
						if (play2C1==true)
							suit2 = suit; else
							if (suit2Pl3!=0)
								suit2 = suit2Pl3; else
									suit2 = suit2Pl4;
						have7 = ifhave7.iHave7(hand, suit);
						numKart=ifhave7.iHave(hand, suit);
				        if (have7&&suitToDealer==true&&chet==1&&currentPlayer==2) {
				        	if (currentPlayer==2) {
					        	textPlayPl2.setText("Играю.");
					        	textPlayPl2.setAlpha(0.7f);
				        		textPlayPl2.startAnimation(animPass1);
				        		}
				        	if (currentPlayer==4) {
				        	textPlayPl4.setText("Играю.");
				        	textPlayPl4.setAlpha(0.7f);
				        	textPlayPl4.startAnimation(animPass2);
				        	}
				        	textHave7.setText("Желаете забрать козырь семёркой?");
				    		butPlay.setText("Да");
				    		butPass.setText("Нет");
				    		for(int j=0; j<6; j++) {
				    		if (deck[j]==numKart)
				    			button[j].startAnimation(animation);
				    		} 
				        }
				        else {
		    				Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
							startActivity(intent);
							finish();
				        }
						break;
	        }
					else {
				textPlayPl2.setText("Пас.");
						textPlayPl2.setAlpha(0.7f);
						textPlayPl2.startAnimation(animPass1);
						textPlayPl3.setText("Пас второй.");
						textPlayPl3.setAlpha(0.7f);
						textPlayPl3.startAnimation(animPass2);
						textPlayPl4.setText("Пас второй.");
						textPlayPl4.setAlpha(0.7f);
						textPlayPl4.startAnimation(animPass3);	
						chet++;
					}
			}
				// Seats 2 and 3 give their round-one answers, then seat 4 opens round two; the
				// seven offer applies only when seat 2 or 3 took the trump.
				if (whoseObaz==4) { 
					if (play2C1==true) 
						currentPlayer = 2; else
					if (play3C1==true) 
						currentPlayer = 3; else
					if (suit2Pl4!=0) 
						currentPlayer = 4;
					if (play2C1==true||play3C1==true||suit2Pl4!=0) 
						{
						if (play2C1==true)
							suit2 = suit; else
								if (play3C1==true)
							suit2 = suit; else
									suit2 = suit2Pl4;
						have7 = ifhave7.iHave7(hand, suit);
						numKart=ifhave7.iHave(hand, suit);
				        if (have7&&suitToDealer==true&&chet==1&&(currentPlayer==2||currentPlayer==3)) {
				        	if (currentPlayer==2) {
				        		textPlayPl2.setText("Играю.");
				        		textPlayPl2.setAlpha(0.7f);
				        		textPlayPl2.startAnimation(animPass1);
				        		}
				        	if (currentPlayer==3) {
				        		textPlayPl3.setText("Играю.");
				        		textPlayPl3.setAlpha(0.7f);
				        		textPlayPl3.startAnimation(animPass2);
				        		}
				        	textHave7.setText("Желаете забрать козырь семёркой?");
				    		butPlay.setText("Да");
				    		butPass.setText("Нет");
				    		for(int j=0; j<6; j++) {
				    		if (deck[j]==numKart)
				    			button[j].startAnimation(animation);
				    		} 
				        }
				        else {
		    				Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
							startActivity(intent);
							finish();
				        }
						break;
	        }
					else {
				textPlayPl2.setText("Пас.");
						textPlayPl2.setAlpha(0.7f);
						textPlayPl2.startAnimation(animPass1);
						textPlayPl3.setText("Пас.");
						textPlayPl3.setAlpha(0.7f);
						textPlayPl3.startAnimation(animPass2);
						textPlayPl4.setText("Пас второй.");
						textPlayPl4.setAlpha(0.7f);
						textPlayPl4.startAnimation(animPass3);	
						chet++;
					}
			}
				// Reached when nobody took the trump or named a suit above: the human is offered
				// the round-two choice with the same pictures as in onCreate.
				if (suit==1) {
	                  butSuit1.setBackgroundResource(R.drawable.p_suit);
	                  butSuit1.setOnClickListener(this);
	                  butSuit1.setAlpha(1f);
	                  butSuit2.setBackgroundResource(R.drawable.t_suit);
	                  butSuit2.setOnClickListener(this);
	                  butSuit2.setAlpha(1f);
	                  butSuit3.setBackgroundResource(R.drawable.h_suit);
	                  butSuit3.setOnClickListener(this);
	                  butSuit3.setAlpha(1f);
	               }
	               if (suit==2) {
	              	 butSuit1.setBackgroundResource(R.drawable.d_suit);
	                   butSuit1.setOnClickListener(this);
	                   butSuit1.setAlpha(1f);
	                   butSuit2.setBackgroundResource(R.drawable.t_suit);
	                   butSuit2.setOnClickListener(this);
	                   butSuit2.setAlpha(1f);
	                   butSuit3.setBackgroundResource(R.drawable.h_suit);
	                   butSuit3.setOnClickListener(this);
	                   butSuit3.setAlpha(1f);
	               }
	               if (suit==3) {
	              	 butSuit1.setBackgroundResource(R.drawable.p_suit);
	                   butSuit1.setOnClickListener(this);
	                   butSuit1.setAlpha(1f);
	                   butSuit2.setBackgroundResource(R.drawable.t_suit);
	                   butSuit2.setOnClickListener(this);
	                   butSuit2.setAlpha(1f);
	                   butSuit3.setBackgroundResource(R.drawable.d_suit);
	                   butSuit3.setOnClickListener(this);
	                   butSuit3.setAlpha(1f);
	               }
	               if (suit==4) {
	              	 butSuit1.setBackgroundResource(R.drawable.p_suit);
	                   butSuit1.setOnClickListener(this);
	                   butSuit1.setAlpha(1f);
	                   butSuit2.setBackgroundResource(R.drawable.d_suit);
	                   butSuit2.setOnClickListener(this);
	                   butSuit2.setAlpha(1f);
	                   butSuit3.setBackgroundResource(R.drawable.h_suit);
	                   butSuit3.setOnClickListener(this);
	                   butSuit3.setAlpha(1f);
	               }
				} else {
			
		
			// Round two, and the human passes. The human spoke first, so seats 2, 3 and 4 may
			// still name a suit; if none does, the obligation lies with seat 4.
			if (whoseObaz==1) {
		if (suit2Pl2!=0) 
			currentPlayer = 2; else
		if (suit2Pl3!=0) 
			currentPlayer = 3; else
		if (suit2Pl4!=0) 
			currentPlayer = 4;
		if (suit2Pl2==0&&suit2Pl3==0&&suit2Pl4==0) 
		{
			// Seat 4 holds the obligation. With notObaz set the hand is redealt: newGame makes
			// onPause save new-game keys, whoseObaz moves to the next seat (4 wraps to 1), and the
			// restarted activity reads Gogame 0 and reshuffles.
			currentPlayer = 4;
		
			if (notObaz==true) {
				newGame=true;
				toast3.show();
				whoseObaz++;
				if (whoseObaz>4)
					whoseObaz=1;
				Intent intent = new Intent(ToChangeSuitAndroidActivity.this, ToChangeSuitAndroidActivity.class);
				startActivity(intent);
				finish();
				break;
			}
			// Without notObaz, ifObaz picks the suit that seat 4 is made to play.
			if (Newbie==true) 
				suit2 = whoPlayNewbie.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer); else
			suit2 = whoPlay.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer);
        } else 
        	if (suit2Pl2!=0)
        		suit2 = suit2Pl2; else
        			if (suit2Pl3!=0)
                		suit2 = suit2Pl3; else
                			suit2 = suit2Pl4;
			}
			// The human holds the obligation and has already passed: it is either a redeal or a
			// reminder that the human must play, and the screen stays.
			if (whoseObaz==2) {
				if (notObaz==true) {
					newGame=true;
					toast3.show();
					whoseObaz++;
					if (whoseObaz>4)
						whoseObaz=1;
					Intent intent = new Intent(ToChangeSuitAndroidActivity.this, ToChangeSuitAndroidActivity.class);
					startActivity(intent);
					finish();
					break;
				}
					else 
				toast2.show();
				break;
			}
			if (whoseObaz==3) {
				// Player 2 speaks last. Without a suit of its own it is the seat forced to choose,
				// so ifObaz is asked for player 2.
				currentPlayer = 2;
				// Chained else: seat 2's own suit wins; without one, notObaz forces a redeal,
				// otherwise ifObaz decides for seat 2.
				if (suit2Pl2!=0)
					suit2 = suit2Pl2; else
				if (notObaz==true) {
					newGame=true;
					toast3.show();
					whoseObaz++;
					if (whoseObaz>4)
						whoseObaz=1;
					Intent intent = new Intent(ToChangeSuitAndroidActivity.this, ToChangeSuitAndroidActivity.class);
					startActivity(intent);
					finish();
					break;
				} else {	
				if (Newbie==true) 
					suit2 = whoPlayNewbie.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer); else
				suit2 = whoPlay.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer);
			}
			}
			// Player 2 speaks first. If player 2 also passes, player 3 names its own suit or is the
			// forced seat.
			if (whoseObaz==4) { 
				if (suit2Pl2!=0) 
				{
					currentPlayer = 2; 
					suit2 = suit2Pl2;
				} else {
					// Seat 2's second pass is shown, and seat 3, holding the obligation, takes
					// over with the same chained choice as seat 2 in the whoseObaz 3 case.
					textPlayPl2.setText("Второй пас.");
					textPlayPl2.setAlpha(0.7f);
					textPlayPl2.startAnimation(animPass1);
					currentPlayer = 3;
					if (suit2Pl3!=0)
						suit2 = suit2Pl3; else
					if (notObaz==true) {
						newGame=true;
						toast3.show();
						whoseObaz++;
						if (whoseObaz>4)
							whoseObaz=1;
						Intent intent = new Intent(ToChangeSuitAndroidActivity.this, ToChangeSuitAndroidActivity.class);
						startActivity(intent);
						finish();
						break;
				} else {
					if (Newbie==true) 
					suit2 = whoPlayNewbie.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer); else
					suit2 = whoPlay.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer);
				}
			}
			}
			// Every round-two path that did not break ends here; suit2 and currentPlayer reach
			// GameWithAndroidActivity through the save in onPause.
			Intent intent = new Intent(ToChangeSuitAndroidActivity.this, GameWithAndroidActivity.class);
			startActivity(intent);
			finish();
			break;
		}
			}
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
     }

	/**
	 * ToMenu and Exit finish this screen, while Regulation opens the rules on top of it; in every
	 * case onPause saves the current auction.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
		
		switch (item.getItemId()) {
		
		case R.id.ToMenu:
			intent = new Intent(this, StartGameActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.Regulation:
			intent = new Intent(this, RegulationActivity.class);
			startActivity(intent);
			break;
		case R.id.Exit:
			finish();
			break;
		default:
			 return super.onOptionsItemSelected(item);
		}
		return true;
    }
	
	@Override
	public void onResume() {
	    super.onResume();
	    // mAdView is only assigned when ads are on, so each ad lifecycle call is behind the flag.
	    if (!m_off_advertising){
	    mAdView.resume();}
	  }

	  /** Called when leaving the activity */
	  @Override
	  public void onPause() {
		  // Every pause saves state, which is how the handovers in onClick that call finish
		  // without createFileXML still pass the deck, suit and suit2 on.
		  if (!m_off_advertising){
	    mAdView.pause();}
	    super.onPause();
	    try {createFileXML(); } catch(IOException e) {e.printStackTrace();}
	  }

	  /** Called before the activity is destroyed */
	  @Override
	  protected void onDestroy() {
		  if (!m_off_advertising){
	    mAdView.destroy();}
	    super.onDestroy();
	    
	  }
    
	/**
	 * Each getter defaults to the field's current value, so a missing key keeps the initializer: a
	 * first run gets sizeCard 2, Fon 1, soundOff true, round 1, Gogame 0 and opponents named
	 * "Игрок 2" to "Игрок 4".
	 */
	void readFileXML() throws IOException {
        // Mode 0 is the private mode, and this is the same file createFileXML writes.
        sPref = getSharedPreferences(fileName, 0);
        myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		name3 = sPref.getString("name3", name3);
		name4 = sPref.getString("name4", name4);
        chet = sPref.getInt("chet", chet);
        whoseObaz = sPref.getInt("whoseObaz", whoseObaz);
        maxPointGame = sPref.getInt("maxPointGame", maxPointGame); 
        Gogame = sPref.getInt("Gogame", Gogame); 
        for (int i=0; i<32; i++) {
        // Deck keys are named "a[0]" to "a[31]", matching the keys createFileXML writes.
        deck[i] = sPref.getInt("a["+i+"]", deck[i]);
        }
        sizeCard = sPref.getInt("sizeCard", sizeCard);
        Fon = sPref.getInt("Fon", Fon);
        suitToDealer = sPref.getBoolean("suitToDealer", suitToDealer);
        notObaz = sPref.getBoolean("notObaz", notObaz);
        soundOff = sPref.getBoolean("soundOff", soundOff);
        Newbie = sPref.getBoolean("Newbie", Newbie);
        m_off_advertising=sPref.getBoolean("m_off_advertising", m_off_advertising);
	}
	
	/**
	 * Writes either the running hand or a fresh-hand reset, chosen by newGame. The running branch
	 * stores the deck, trump, taker as "pl", the named suit, the round and Gogame 1. The reset
	 * stores whoseObaz with zeroed suits, player 1, round 1 and Gogame 0, so the next onCreate
	 * reshuffles, and it leaves the deck keys as they were.
	 */
	void createFileXML() throws IOException {
		
        sPref = getSharedPreferences(fileName, 0);
    	SharedPreferences.Editor ed = sPref.edit();
    	if (newGame==false) { 
    	ed.putInt("pl", currentPlayer);
    	ed.putInt("maxPointGame", maxPointGame);
    	ed.putInt("suit", suit);
    	ed.putInt("suit2", suit2);
    	ed.putInt("whoseObaz", whoseObaz);
    		for (int i=0; i<32; i++) {
    		ed.putInt("a["+i+"]", deck[i]);
    	}
    	ed.putInt("chet", chet);
    	ed.putInt("game", 11);
    	ed.putInt("Gogame", 1); // что продолжить игру без раздачи!
    	} else {
    		// сделать новую игру!
    		ed.putInt("whoseObaz", whoseObaz);
    		ed.putInt("maxPoint", 162);
    		ed.putInt("suit2", 0);
    		ed.putInt("suit", 0);
    		ed.putInt("pl", 1);
    		ed.putInt("chet", 1);
    		ed.putInt("Gogame", 0);
    		ed.putInt("sort", 0);
    	}
    	// commit writes synchronously, so the values are stored before this method returns and
    	// before any activity started afterwards reads them.
    	ed.commit();
	}

}
