/*
 * Runs one deal of a four-seat trick-taking card game in which the human holds seat 1 and seats 2
 * to 4 are played by the helper classes. onCreate restores the deal from SharedPreferences and
 * lays out and sizes the table. On the first showing it picks the leader and moves dealtCards[31]
 * into a hand; it then lets the seats ahead of the human play, and chains Terz and CheckTerz over
 * all four hands to find the winning combination. A drag of a hand card onto the table reaches
 * playerPut through onDrag. playerPut finishes the trick with WhatPlayerPutCard, checks the
 * human's card with SladkayaVzatka when the human does not lead, scores the trick with Game and
 * looks for Bella with CheckBella; it may open a yes/no question that onClick answers. otboy,
 * called from the table button or from MyTask after Time seconds, clears the trick and plays the
 * leads of the next one, and onPause writes everything back so the next onCreate can resume it.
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

public class GameWithAndroidActivity extends Activity implements View.OnClickListener,
                                                                 View.OnTouchListener,
                                                                 View.OnDragListener {
  /**
   * Table background choice read from preferences; onCreate handles the values 1 to 6 and leaves
   * the layout's own background for any other value.
   */
  private int Fon = 1;

  private static final String TAG = "myLogs";
  
  /**
   * buttonYes and buttonNo answer every yes/no question. butPutCard is both the question label and
   * the clear-trick button. butVz1..4 show the last finished trick, and butRub2..4 belong to seats
   * 2 to 4 and are hidden once that seat's hand is empty. butIplay1..4 mark the seat that chose
   * trump.
   */
  private Button buttonYes,
                 buttonNo,
                 butRub2,
                 butRub3,
                 butRub4,
                 butPutCard,
                 butFreza,
                 butsuitcard,
                 butSayTerz2,
                 butSayTerz3,
                 butSayTerz4,
                 butVz1,
                 butVz2,
                 butVz3,
                 butVz4,
                 butsuit,
                 butSize,
                 butIplay1,
                 butIplay2,
                 butIplay3,
                 butIplay4;

  /**
   * Decoration whose background follows Fon.
   */
  private ImageView image1;

  /**
   * Root layout; its background is chosen from Fon in onCreate.
   */
  RelativeLayout gameActivity;
  /**
   * l, l3 and l4 hold the containers of the seven face-up slots of seats 2, 3 and 4 and are used
   * only to animate those slots; l2 holds the containers of the four table positions, one per
   * seat.
   */
  LinearLayout[] l = new LinearLayout[7],
                 l4 = new LinearLayout[7],
                 l3 = new LinearLayout[7],
                 l2 = new LinearLayout[4];
  /**
   * b, b3 and b4 are the card backs of seats 2, 3 and 4; ubor ties them to mCard 8–15, 16–23 and
   * 24–31, and index 8 of each stays 0×0. Tb, Tb3 and Tb4 are seven face-up slots per seat for
   * combinations, Bella cards and the card moved from dealtCards[31]. Btm_Card holds the cards of
   * the current trick at index seat − 1, whatever order they were played in.
   */
  Button[] b  = new Button[9],
           b3 = new Button[9],
           b4 = new Button[9],
           Tb = new Button[7],
           Tb3 = new Button[7],
           Tb4 = new Button[7],
           Btm_Card = new Button[4];
  /**
   * imageView[i] shows dealtCards[i] for the human's eight hand slots; index 8 is kept at 0×0.
   */
  ImageView[] imageView = new ImageView[9];

  /**
   * Card codes of the whole deal: seat p holds dealtCards[8(p−1)] to dealtCards[8p−1], so the
   * human's hand is slots 0–7. over collects the finished tricks, four codes per trick starting at
   * index 4 × (trick − 1).
   */
  private int[] dealtCards = new int[32],
                over = new int[32];
  /**
   * Card-size choice 1, 2 or 3; onCreate scales the screen size it works with by it.
   */
  private int sizeCard = 2;
  private int swapTemp;

  private Toast toast1,
                toast2,
                toast3,
                toast4,
                toast5,
                toast6,
                toast7,
                toast8;
  /**
   * Team mode: seats 1 and 3 are partners, as are seats 2 and 4, in terz(), bella() and bella1();
   * it also selects the team result screen.
   */
  private boolean KomandaGame;

  Game game = new Game();
  CheckTerz checkTerz = new CheckTerz();
  CheckBella checkBella = new CheckBella();
  SladkayaVzatka sladkayaVzatka = new SladkayaVzatka();
  PoMastyam mast = new PoMastyam();

  /**
   * maxPoint is the total at stake: 162 plus every combination and Bella counted. numVzatki is the
   * next free index in over and grows by 4 per trick. player is the seat leading the current trick
   * and is replaced by each trick's winner. pl is the seat that chose trump.
   */
  private int maxPoint = 162,
              maxPointGame,
              numVzatki = 0,
              step = 0,
              player = 1,
              pl;
  /**
   * haveBella becomes true for the first Bella found and blocks any later one. bellaVibor and
   * terzVibor are false while the human's Bella or combination question is open, which stops drags
   * and auto-clear. ifbellaCounted stays true until the 20 points have been settled. bell and
   * bellPlayer hold the latest CheckBella answers for an android seat and for the human.
   */
  private boolean haveBella = false,
                  bellaVibor = true,
                  ifbellaCounted = true,
                  terzVibor = true,
                  bell = false,
                  bellPlayer = false;

  /**
   * Running points per seat, including tricks, last-trick bonus, combinations and Bella.
   */
  private int pointPL1 = 0,
              pointPL2 = 0,
              pointPL3 = 0,
              pointPL4 = 0;

  /**
   * Text describing the human's combination, used in toast5 and in the question label.
   */
  private String announceText = "";
  /**
   * out names the trump chooser, textWhoPl reports whose turn it is or who took the trick,
   * textMaxPoint shows maxPoint, textWhoseVz1 labels the last trick, and pl2out..pl4out show the
   * nicknames.
   */
  private TextView out,
                   pl2out,
                   pl3out,
                   pl4out,
                   textWhoPl,
                   textMaxPoint,
                   textWhoseVz1;
  /**
   * playedButtons lists the hand slots the human has played, in order; numCardStep1 is how many
   * there are and indexes the next free entry.
   */
  private int[] playedButtons = new int[8];
  private int numCardStep1 = 0;

  private Terz terz = new Terz();

  private HaveFour7 haveFour7 = new HaveFour7();
  /**
   * whatCard chooses the androids' cards. Its mCard array has one entry per dealtCards slot, 0 for
   * held and −1 for played, and it is what ubor and the restore logic read.
   */
  private WhatPlayerPutCard whatCard = new WhatPlayerPutCard();

  /**
   * icon maps a card code to its drawable through getResourceId(code, 0); every card image in this
   * class goes through it.
   */
  private Resources res;
  private TypedArray icon;

  /**
   * otboy is true while a finished trick waits to be cleared; it blocks drags and enables otboy().
   * hfour7 is true while the redeal offer is open. potok is false between onPause and onResume.
   */
  private boolean otboy = false,
                  hfour7 = false,
                  potok = true;
  /**
   * obyava is 0 before the human is asked about a combination, 1 if it was announced and −1 if it
   * was declined. Circle counts finished tricks, 0 to 8. nomerKart1..4 are the cards of the
   * current trick in play order. nLastCard1..3 keep the android cards of an unfinished trick, −1
   * for none. sladkach is the last legality result, and sort stays 0 until the first-showing work
   * has run.
   */
  private int obyava = 0,
              Circle = 0,
              kartK = 0,
              kartD = 0,
              nomerKart1 = -1,
              nomerKart2 = -1,
              nomerKart3 = -1,
              nomerKart4 = -1,
              nLastCard1 = -1,
              nLastCard2 = -1,
              nLastCard3 = -1,
              sladkach = 0,
              sort = 0;
  /**
   * nick2..nick4 name seats 2 to 4; fileName is the preferences file used by both readFileXML and
   * createFileXML.
   */
  private String nick2,
                 nick3,
                 nick4,
                 fileName = "data";

  SharedPreferences sPref;

  /**
   * When true, MyTask clears each finished trick after Time seconds and the clear button is not
   * shown.
   */
  private boolean AvtoOtboy = false;
  /**
   * Sounds play only while this is true.
   */
  private boolean soundOff = true;
  /**
   * Seat whose Bella was found, 0 for none; set in playerPut and reset to 0 when the human
   * declines.
   */
  private int whoseBella = 0;

  /**
   * mp1 to mp3 sound the android cards in order of play and mp4 the human's card; all four are
   * released in onDestroy.
   */
  private MediaPlayer mp1,
                      mp2,
                      mp3,
                      mp4;

  /**
   * animcardNFirst/Second/Third bring a card onto seat N's table position. animPass1..3 show the
   * speech bubbles. animRotate1 and animRotate2 turn up seat 2's and seat 4's face-up slots.
   * animaMyCard1..4 flash a card for seats 1..4, and animterz pulses hand cards.
   */
  private Animation animcard2First,
                    animcard2Second,
                    animcard2Third,
                    animcard3First,
                    animcard3Second,
                    animcard3Third,
                    animcard4First,
                    animcard4Second,
                    animcard4Third,
                    animPass1,
                    animPass2,
                    animPass3,
                    animRotate1,
                    animRotate2,
                    animaMyCard1,
                    animaMyCard2,
                    animaMyCard3,
                    animaMyCard4,
                    animation,
                    animterz;

  /**
   * whoseTerz is the seat whose combination wins, read back from checkTerz; whoseTerzNapar is the
   * partner that terz() also credits in team play.
   */
  private int whoseTerz, 
              whoseTerzNapar;
  /**
   * Leads the first trick when GoFirst is off, and fixes the receiving hand when suitToDealer is
   * on.
   */
  private int whoseObaz;
  /**
   * pointTerz is the value of the winning combination, which terz() adds; textTerz is the toast
   * shown when an android seat wins it.
   */
  private int pointTerz;
  private String textTerz, 
                 textWhoseVz;
  /**
   * Partner's combination, copied for display in terz().
   */
  private int[] tNapar = new int[8];
  /**
   * terzOfPl1..4 hold each seat's combination as up to eight codes filled from index 0, with −1
   * for empty slots; the filled length decides the kind. savedTerzPl1 and terzSnapshotPl2..4 are
   * copies kept for later reads. overAfterPl1..3 hold the best combination after seats 1, 2 and 3,
   * and tOver holds the best after all four, starting as all −1.
   */
  private int[] terzOfPl1 = new int[8],
                terzOfPl2 = new int[8],
                terzOfPl3 = new int[8],
                terzOfPl4 = new int[8],
                savedTerzPl1 = new int[8],
                overAfterPl1 = new int[8], 
                overAfterPl2 = new int[8], 
                overAfterPl3 = new int[8], 
                terzSnapshotPl2 = new int[8],
                terzSnapshotPl3 = new int[8],
                terzSnapshotPl4 = new int[8],
                tOver = {-1, -1, -1, -1,
                         -1, -1, -1, -1};
  /**
   * Rule switches from preferences: vibivSuit and suitNoPereb are passed to the helpers, and
   * suitToDealer chooses which hand receives dealtCards[31].
   */
  private boolean noVzatka = false,
                  suitNoPereb = false,
                  vibivSuit = false,
                  suitToDealer = false;
  /**
   * GoFirst makes the trump chooser lead the first trick; Bella selects between the two scoring
   * ways in bella and bella1.
   */
  private boolean GoFirst = false,
                  Bella = false,
                  PointBayt = false;

  /**
   * When true, mAdView is never looked up or touched.
   */
  boolean m_off_advertising = false;
  /**
   * Latest auto-clear task; onResume checks its status.
   */
  private MyTask task;
  /**
   * Seconds MyTask waits before clearing a trick.
   */
  private int Time = 2;
  /**
   * suit is the trump, 1 to 4; it picks the icon and kartK/kartD. A nonzero suit2 replaces it in
   * onCreate.
   */
  private int suit2, suit;
  
  /**
   * numButton and nomerKartMe are set by selectedCard from the dragged view: the hand slot and the
   * card code in it.
   */
  int numButton;
  
  int nomerKartMe;
  
  /**
   * Looked up only when ads are on; every other use is guarded by the same flag.
   */
  private AdView mAdView;
  String myName;
  

  /**
   * Builds the whole screen from saved state, so it serves both a new deal (sort 0) and a deal
   * resumed in the middle of a trick. A finished deal leaves early. Otherwise the layout is sized
   * and the first-showing work runs once. The hand images are bound after any sort, the seats
   * ahead of the human play, and combinations are found for all four seats. For a resumed deal,
   * played card backs and the last trick are redrawn.
   */
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.game_activity);

    // One asset font is shared by the three opponent name labels.
    String FONT_GREAT = "fonts/4.ttf";
    Typeface typeface = Typeface.createFromAsset(getAssets(), FONT_GREAT);
    // The toasts are built once here and shown later by playerPut and onClick; toast5 needs the
    // human's combination text and is built after it is known.
    toast1 = Toast.makeText(this, "Выберите карту, которой хотите походить!",
                            Toast.LENGTH_SHORT);
    toast2 = Toast.makeText(this, "У вас есть карта нужной масти!",
                                  Toast.LENGTH_SHORT);
    toast3 = Toast.makeText(this, "Вы обязаны ходить козырем!",
                                  Toast.LENGTH_SHORT);
    toast4 = Toast.makeText(this, "Вы обязаны перебить козырь!",
                                  Toast.LENGTH_SHORT);
    toast6 = Toast.makeText(this,
                            "У вас Белла.", Toast.LENGTH_SHORT);
    toast7 = Toast.makeText(this,
                            "Вы обязаны ходить большим козырем!",
                            Toast.LENGTH_SHORT);
    toast8 = Toast.makeText(this,
                            "Данный фон экрана не прогружается!",
                            Toast.LENGTH_SHORT);
    
    getIntent();
    
    // Must run before any other step, because everything below reads restored fields; a read error
    // leaves them at their initializers.
    try {
      readFileXML();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // onResume, onPause and onDestroy test the same flag before touching mAdView.
    if(!m_off_advertising) {
      mAdView = (AdView) findViewById(R.id.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    }
    
    // A finished deal (8 tricks) goes straight to the result screen.
    if(Circle == 8) {
      Intent intent1;
      if(!KomandaGame) {
        intent1 = new Intent(GameWithAndroidActivity.this,
                             WinAndroidActivity.class);
      } else {
        intent1 = new Intent(GameWithAndroidActivity.this,
                             WinAndroidActivityKamanda.class);
      }
      startActivity(intent1);
      finish();
      return;
    }
    bellaVibor = true;

    // A saved nonzero suit2 takes the place of suit for the rest of the deal.
    if(suit2 != 0) {
      suit = suit2;
    }

    // Cards the androids had already put down in an unfinished trick are marked held (0) again,
    // because the leading block below asks putFirst and putAfterMe to choose them afresh. Example:
    // nLastCard1 = 13 resets mCard[i] for the slot i where dealtCards[i] is 13; −1 means there is
    // nothing to reset.
    if(nLastCard1 != -1) {
      for(int i=0; i<32; i++) {
        if(dealtCards[i] == nLastCard1) {
          whatCard.mCard[i] = 0;
        }
      }
    }
    if(nLastCard2 != -1) {
      for(int i=0; i<32; i++) {
        if(dealtCards[i] == nLastCard2) {
          whatCard.mCard[i] = 0;
        }
      }
    }

    if(nLastCard3 != -1) {
      for(int i=0; i<32; i++) {
        if(dealtCards[i] == nLastCard3) {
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
    pl2out.setTypeface(typeface);
    pl3out = (TextView) findViewById(R.id.outNamePl3);
    pl3out.setTypeface(typeface);
    pl4out = (TextView) findViewById(R.id.outNamePl4);
    pl4out.setTypeface(typeface);

    // Screen size in pixels drives every card size below, after sizeCard has scaled it.
    Display display = getWindowManager().getDefaultDisplay();
    int width = display.getWidth();
    int height = display.getHeight();

    res = getResources();
  
    // sizeCard 1 shrinks to 80%, 2 keeps the size, and 3 enlarges the width by 1/0.8 and the
    // height by 1/0.9. Example: 1280×720 becomes 1024×576 for 1 and 1600×800 for 3, so a hand card
    // (width/10.5 × height/4.5) is 97×128 or 152×177.
    if(sizeCard == 1) {
      width = (int)(width * 0.8f);
      height = (int)(height * 0.8f);
    } else if(sizeCard == 2) {
      ;
    } else if(sizeCard == 3) {
      width = (int)(width / 0.8f);
      height = (int)(height / 0.9f);
    }
    icon = res.obtainTypedArray(R.array.icon3);

    // Views are hidden with alpha 0.001f throughout, so they keep their place in the layout; the
    // answer buttons are also disabled until a question opens.
    this.buttonYes = (Button) findViewById(R.id.buttonYes);
    this.buttonYes.setAlpha(0.001f);
    this.buttonNo = (Button) findViewById(R.id.buttonNo);
    this.buttonNo.setAlpha(0.001f);
    buttonYes.setOnClickListener(this);
    buttonYes.setEnabled(false);
    buttonNo.setOnClickListener(this);
    buttonNo.setEnabled(false);

    this.butIplay1 = (Button) findViewById(R.id.butIplay1);
    this.butIplay1.setAlpha(0.001f);

    this.butIplay2 = (Button) findViewById(R.id.butIplay2);
    this.butIplay2.setAlpha(0.001f);

    this.butIplay3 = (Button) findViewById(R.id.butIplay3);
    this.butIplay3.setAlpha(0.001f);

    this.butIplay4 = (Button) findViewById(R.id.butIplay4);
    this.butIplay4.setAlpha(0.001f);

    animcard2First = AnimationUtils.loadAnimation(this, R.anim.anim_cart1_first);
    animcard3First = AnimationUtils.loadAnimation(this, R.anim.anim_cart2_first);
    animcard4First = AnimationUtils.loadAnimation(this, R.anim.anim_cart3_first);

    animcard2Second = AnimationUtils.loadAnimation(this, R.anim.anim_cart1_second);
    animcard3Second = AnimationUtils.loadAnimation(this, R.anim.anim_cart2_second);
    animcard4Second = AnimationUtils.loadAnimation(this, R.anim.anim_cart3_second);

    animcard2Third = AnimationUtils.loadAnimation(this, R.anim.anim_cart1_third);
    animcard3Third = AnimationUtils.loadAnimation(this, R.anim.anim_cart2_third);
    animcard4Third = AnimationUtils.loadAnimation(this, R.anim.anim_cart3_third);

    animPass1 = AnimationUtils.loadAnimation(this, R.anim.anim_pass1);
    animPass2 = AnimationUtils.loadAnimation(this, R.anim.anim_pass2);
    animPass3 = AnimationUtils.loadAnimation(this, R.anim.anim_pass3);

    animRotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate);
    animRotate2 = AnimationUtils.loadAnimation(this, R.anim.rotate1);

    animaMyCard1 = AnimationUtils.loadAnimation(this, R.anim.anim_cart_my_pl1);
    animaMyCard2 = AnimationUtils.loadAnimation(this, R.anim.anim_cart_my_pl2);
    animaMyCard3 = AnimationUtils.loadAnimation(this, R.anim.anim_cart_my_pl3);
    animaMyCard4 = AnimationUtils.loadAnimation(this, R.anim.anim_cart_my_pl4);

    animation = AnimationUtils.loadAnimation(this, R.anim.anim_cart_change);

    animterz = AnimationUtils.loadAnimation(this, R.anim.anim_terz);

    // Nicknames come from readFileXML and stay null if the file has none.
    this.pl2out.setText(this.nick2);
    this.pl3out.setText(this.nick3);
    this.pl4out.setText(this.nick4);

    this.butVz1 = (Button) findViewById(R.id.butVz1);
    this.butVz1.setAlpha(0.001f);
    this.butVz2 = (Button) findViewById(R.id.butVz2);
    this.butVz2.setAlpha(0.001f);
    this.butVz3 = (Button) findViewById(R.id.butVz3);
    this.butVz3.setAlpha(0.001f);
    this.butVz4 = (Button) findViewById(R.id.butVz4);
    this.butVz4.setAlpha(0.001f);

    // Speech bubbles over seats 2 to 4, shown before the first trick when that seat has a
    // combination.
    this.butSayTerz2 = (Button) findViewById(R.id.butTerzSay2);
    this.butSayTerz2.setBackgroundResource(R.drawable.dialog1);
    this.butSayTerz2.setAlpha(0.001f);
    this.butSayTerz3 = (Button) findViewById(R.id.butTerzSay3);
    this.butSayTerz3.setBackgroundResource(R.drawable.dialog2);
    this.butSayTerz3.setAlpha(0.001f);
    this.butSayTerz4 = (Button) findViewById(R.id.butTerzSay4);
    this.butSayTerz4.setBackgroundResource(R.drawable.dialog3);
    this.butSayTerz4.setAlpha(0.001f);

    this.Tb[0] = (Button) findViewById(R.id.butTerz1Pl2);
    this.Tb[1] = (Button) findViewById(R.id.butTerz2Pl2);
    this.Tb[2] = (Button) findViewById(R.id.butTerz3Pl2);
    this.Tb[3] = (Button) findViewById(R.id.butTerz4Pl2);
    this.Tb[4] = (Button) findViewById(R.id.butTerz5Pl2);
    this.Tb[5] = (Button) findViewById(R.id.butTerz6Pl2);
    this.Tb[6] = (Button) findViewById(R.id.butTerz7Pl2);

    this.Tb3[0] = (Button) findViewById(R.id.butTerz1Pl3);
    this.Tb3[1] = (Button) findViewById(R.id.butTerz2Pl3);
    this.Tb3[2] = (Button) findViewById(R.id.butTerz3Pl3);
    this.Tb3[3] = (Button) findViewById(R.id.butTerz4Pl3);
    this.Tb3[4] = (Button) findViewById(R.id.butTerz5Pl3);
    this.Tb3[5] = (Button) findViewById(R.id.butTerz6Pl3);
    this.Tb3[6] = (Button) findViewById(R.id.butTerz7Pl3);

    this.Tb4[0] = (Button) findViewById(R.id.butTerz1Pl4);
    this.Tb4[1] = (Button) findViewById(R.id.butTerz2Pl4);
    this.Tb4[2] = (Button) findViewById(R.id.butTerz3Pl4);
    this.Tb4[3] = (Button) findViewById(R.id.butTerz4Pl4);
    this.Tb4[4] = (Button) findViewById(R.id.butTerz5Pl4);
    this.Tb4[5] = (Button) findViewById(R.id.butTerz6Pl4);
    this.Tb4[6] = (Button) findViewById(R.id.butTerz7Pl4);

    this.l4[0] = (LinearLayout) findViewById(R.id.layoutTerz1Pl4);
    this.l4[1] = (LinearLayout) findViewById(R.id.layoutTerz2Pl4);
    this.l4[2] = (LinearLayout) findViewById(R.id.layoutTerz3Pl4);
    this.l4[3] = (LinearLayout) findViewById(R.id.layoutTerz4Pl4);
    this.l4[4] = (LinearLayout) findViewById(R.id.layoutTerz5Pl4);
    this.l4[5] = (LinearLayout) findViewById(R.id.layoutTerz6Pl4);
    this.l4[6] = (LinearLayout) findViewById(R.id.layoutTerz7Pl4);

    this.l[0] = (LinearLayout) findViewById(R.id.layoutTerz1Pl2);
    this.l[1] = (LinearLayout) findViewById(R.id.layoutTerz2Pl2);
    this.l[2] = (LinearLayout) findViewById(R.id.layoutTerz3Pl2);
    this.l[3] = (LinearLayout) findViewById(R.id.layoutTerz4Pl2);
    this.l[4] = (LinearLayout) findViewById(R.id.layoutTerz5Pl2);
    this.l[5] = (LinearLayout) findViewById(R.id.layoutTerz6Pl2);
    this.l[6] = (LinearLayout) findViewById(R.id.layoutTerz7Pl2);

    // Of seat 3's slot containers only l3[5] is looked up; it is the one animated, for the card
    // moved from dealtCards[31].
    this.l3[5] = (LinearLayout) findViewById(R.id.layoutTerz6Pl3);
    
    // Face-up slots get the same size as a hand card.
    for(int i=0; i<this.Tb.length; i++) {
      this.Tb[i].setLayoutParams(new LinearLayout.
                                 LayoutParams((int)(width / 10.5f),
                                              (int)(height / 4.5f)));
      this.Tb[i].setAlpha(0.001f);
    }
    for(int i=0; i<this.Tb3.length; i++) {
      this.Tb3[i].setLayoutParams(new LinearLayout.
                                  LayoutParams((int)(width / 10.5f),
                                               (int)(height / 4.5f)));
      this.Tb3[i].setAlpha(0.001f);
    }
    for(int i=0; i<this.Tb4.length; i++) {
      this.Tb4[i].setLayoutParams(new LinearLayout.
                                  LayoutParams((int)(width / 10.5f),
                                               (int)(height / 4.5f)));
      this.Tb4[i].setAlpha(0.001f);
    }
    butPutCard = (Button) findViewById(R.id.butPutCard);
    butPutCard.setOnClickListener(this);
    butPutCard.setAlpha(0.001f);

    Btm_Card[0] = (Button) findViewById(R.id.butKart1);
    Btm_Card[1] = (Button) findViewById(R.id.butKart2);
    Btm_Card[2] = (Button) findViewById(R.id.butKart3);
    Btm_Card[3] = (Button) findViewById(R.id.butKart4);

    this.l2[0] = (LinearLayout) findViewById(R.id.layoutKart1);
    this.l2[1] = (LinearLayout) findViewById(R.id.layoutKart2);
    // The table positions of seats 2 and 4 get a third of the screen height.
    this.l2[1].getLayoutParams().height = (int)(height / 3.0f);
    this.l2[2] = (LinearLayout) findViewById(R.id.layoutKart3);
    this.l2[3] = (LinearLayout) findViewById(R.id.layoutKart4);
    this.l2[3].getLayoutParams().height = (int)(height / 3.0f);

    for(int i=0; i<this.Btm_Card.length; i++) {
      this.Btm_Card[i].setLayoutParams(new LinearLayout.
                                       LayoutParams((int)(width / 10.5f),
                                                    (int)(height / 4.5f)));
      this.Btm_Card[i].setAlpha(0.001f);
    }

    this.butVz1.setAlpha(0.001f);
    this.butVz1.setLayoutParams(new LinearLayout.
                                LayoutParams(width / 15,
                                             (int)(height / 6.5f)));
    this.butVz2.setAlpha(0.001f);
    this.butVz2.setLayoutParams(new LinearLayout.
                                LayoutParams(width / 15,
                                             (int)(height / 6.5f)));
    this.butVz3.setAlpha(0.001f);
    this.butVz3.setLayoutParams(new LinearLayout.
                                LayoutParams(width / 15,
                                             (int)(height / 6.5f)));
    this.butVz4.setAlpha(0.001f);
    this.butVz4.setLayoutParams(new LinearLayout.
                                LayoutParams(width / 15,
                                             (int)(height / 6.5f)));
    this.butFreza = (Button) findViewById(R.id.butFreza);
    this.butFreza.setAlpha(0.001f);
    this.butsuitcard = (Button) findViewById(R.id.butsuitcard);
    this.butsuitcard.setAlpha(0.001f);

    b[0] = (Button) findViewById(R.id.but0);
    b[1] = (Button) findViewById(R.id.but1);
    b[2] = (Button) findViewById(R.id.but2);
    b[3] = (Button) findViewById(R.id.but3);
    b[4] = (Button) findViewById(R.id.but4);
    b[5] = (Button) findViewById(R.id.but5);
    b[6] = (Button) findViewById(R.id.but6);
    b[7] = (Button) findViewById(R.id.but7);

    b3[0] = (Button) findViewById(R.id.but8);
    b3[1] = (Button) findViewById(R.id.but9);
    b3[2] = (Button) findViewById(R.id.but10);
    b3[3] = (Button) findViewById(R.id.but11);
    b3[4] = (Button) findViewById(R.id.but12);
    b3[5] = (Button) findViewById(R.id.but13);
    b3[6] = (Button) findViewById(R.id.but14);
    b3[7] = (Button) findViewById(R.id.but15);

    b4[0] = (Button) findViewById(R.id.but16);
    b4[1] = (Button) findViewById(R.id.but17);
    b4[2] = (Button) findViewById(R.id.but18);
    b4[3] = (Button) findViewById(R.id.but19);
    b4[4] = (Button) findViewById(R.id.but20);
    b4[5] = (Button) findViewById(R.id.but21);
    b4[6] = (Button) findViewById(R.id.but22);
    b4[7] = (Button) findViewById(R.id.but23);

    b[8] = (Button) findViewById(R.id.but24);
    b3[8] = (Button) findViewById(R.id.but25);
    b4[8] = (Button) findViewById(R.id.but26);

    // The ninth back in each row is sized 0×0. Seats 2 and 4 use wide flat backs (width/10 ×
    // height/25) and seat 3 tall narrow ones (width/40 × height/6).
    for(int i=0; i<this.b.length; i++) {
      if(i==8) {
        this.b[i].setLayoutParams(new LinearLayout.
                                  LayoutParams(0, 0));
      } else {
        this.b[i].setLayoutParams(new LinearLayout.
                                  LayoutParams(width / 10,
                                               height / 25));
      }
    }
    for(int i=0; i<this.b3.length; i++) {
      if(i==8) {
        this.b3[i].setLayoutParams(new LinearLayout.
                                   LayoutParams(0, 0));
      } else {
        this.b3[i].setLayoutParams(new LinearLayout.
                                   LayoutParams(width / 40,
                                                height / 6));
      }
    }
    for(int i=0; i<this.b4.length; i++) {
      if(i==8) {
        this.b4[i].setLayoutParams(new LinearLayout.
                                   LayoutParams(0, 0));
      } else {
        this.b4[i].setLayoutParams(new LinearLayout.
                                   LayoutParams(width / 10,
                                                height / 25));
      }
    }
    this.butRub2 = (Button) findViewById(R.id.butRub2);
    this.butRub2.setLayoutParams(new LinearLayout.
                                 LayoutParams(width / 10, height / 8));

    this.butRub3 = (Button) findViewById(R.id.butRub3);
    this.butRub3.setLayoutParams(new LinearLayout.
                                 LayoutParams(width / 14, height / 6));

    this.butRub4 = (Button) findViewById(R.id.butRub4);
    this.butRub4.setLayoutParams(new LinearLayout.
                                 LayoutParams(width / 10, height / 8));

    // Only the eight hand cards can start a drag; imageView[8] is sized 0×0 and gets no listener.
    imageView[0] = (ImageView) findViewById(R.id.imageCard0);
    imageView[0].setOnTouchListener(this);
    imageView[1] = (ImageView) findViewById(R.id.imageCard1);
    imageView[1].setOnTouchListener(this);
    imageView[2] = (ImageView) findViewById(R.id.imageCard2);
    imageView[2].setOnTouchListener(this);
    imageView[3] = (ImageView) findViewById(R.id.imageCard3);
    imageView[3].setOnTouchListener(this);
    imageView[4] = (ImageView) findViewById(R.id.imageCard4);
    imageView[4].setOnTouchListener(this);
    imageView[5] = (ImageView) findViewById(R.id.imageCard5);
    imageView[5].setOnTouchListener(this);
    imageView[6] = (ImageView) findViewById(R.id.imageCard6);
    imageView[6].setOnTouchListener(this);
    imageView[7] = (ImageView) findViewById(R.id.imageCard7);
    imageView[7].setOnTouchListener(this);
    imageView[8] = (ImageView) findViewById(R.id.imageCard8);

    for(int i=0; i<this.imageView.length; i++) {
      if(i==8) {
        this.imageView[i].setLayoutParams(new LinearLayout.
                                          LayoutParams(0, 0));
      } else {
        this.imageView[i].setLayoutParams(new LinearLayout.
                                          LayoutParams((int)(width / 10.5f),
                                                       (int)(height / 4.5f)));
      }
    }
    // Both layouts receive drag events; onDrag tells them apart by id.
    findViewById(R.id.layoutCards).setOnDragListener(this);
    findViewById(R.id.layoutMyCard).setOnDragListener(this);

    this.image1 = (ImageView) findViewById(R.id.image1);
    this.gameActivity = (RelativeLayout)findViewById(R.id.game_layout);
    // Each Fon value picks a table background and a note image; 1 and 4 also restyle the three
    // text panels. Any Throwable while loading shows toast8, and the screen keeps whatever was set
    // before it.
    try {
      if(Fon == 1) {
        this.gameActivity.setBackgroundResource(R.drawable.backgraund_table);
        this.image1.setBackgroundResource(R.drawable.paper);
        this.out.setBackgroundResource(R.drawable.style_out);
        this.textWhoPl.setBackgroundResource(R.drawable.style_out);
        this.textMaxPoint.setBackgroundResource(R.drawable.style_out);
      } else if(Fon == 2) {
        this.gameActivity.setBackgroundResource(R.drawable.backgraund_kletka);
        this.image1.setBackgroundResource(R.drawable.nout);
      } else if(Fon == 3) {
        this.gameActivity.setBackgroundResource(R.drawable.backgraund_grass);
        this.image1.setBackgroundResource(R.drawable.nout);
      } else if(Fon == 4) {
        this.gameActivity.setBackgroundResource(R.drawable.background_tree);
        this.image1.setBackgroundResource(R.drawable.paper);
        this.out.setBackgroundResource(R.drawable.style_out);
        this.textWhoPl.setBackgroundResource(R.drawable.style_out);
        this.textMaxPoint.setBackgroundResource(R.drawable.style_out);
      } else if(Fon == 5) {
        this.gameActivity.setBackgroundResource(R.drawable.background_green);
        this.image1.setBackgroundResource(R.drawable.nout);
      } else if(Fon == 6) {
        this.gameActivity.setBackgroundResource(R.drawable.background_kletka2);
        this.image1.setBackgroundResource(R.drawable.nout);
      }
    } catch(Throwable e) {
      toast8.show();
    }

    // sort is 0 only on the first showing of a new deal. This block raises it to 1, and the saved
    // value keeps a restore from swapping or sorting the hand again.
    if (sort == 0) {
      // The start sound plays only when soundOff is true and releases itself when done; otherwise
      // it is released without playing.
      MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                                          R.raw.sound_start);
      if(soundOff) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          public void onCompletion(MediaPlayer m) {
            m.release();
          }
        });
        mp.start();
      } else {
        mp.release();
      }
      // With GoFirst the trump chooser pl leads. Otherwise whoseObaz leads, and a whoseObaz
      // outside 1..4 leaves player at its restored value.
      if(GoFirst) {
        player = pl;
      } else {
        if(this.whoseObaz == 1) {
          player = 1;
        }
        if(this.whoseObaz == 2) {
          player = 2;
        }
        if(this.whoseObaz == 3) {
          player = 3;
        }
        if(this.whoseObaz == 4) {
          player = 4;
        }
      }
      // The card at dealtCards[31] moves into the last slot of one hand by a swap. Without
      // suitToDealer it goes to pl: slot 7, 15 or 23, or it stays at 31 for seat 4. With
      // suitToDealer it goes to the seat before whoseObaz: whoseObaz 2 gives slot 7, 3 gives 15, 4
      // gives 23 and 1 gives 31. kartMy is that card; for example pl 3 swaps slots 23 and 31.
      int kartMy = 0;

      if (!suitToDealer) {
        if (pl == 1) {
          swapTemp = dealtCards[7];
          dealtCards[7] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[7];
        }
        if (pl == 2) {
          swapTemp = dealtCards[15];
          dealtCards[15] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[15];
        }
        if (pl == 3) {
          swapTemp = dealtCards[23];
          dealtCards[23] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[23];
        }
        if (pl == 4) {
          kartMy = dealtCards[31];
        }
      } else {
        if (whoseObaz == 2) {
          swapTemp = dealtCards[7];
          dealtCards[7] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[7];
        }
        if (whoseObaz == 3) {
          swapTemp = dealtCards[15];
          dealtCards[15] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[15];
        }
        if (whoseObaz == 4) {
          swapTemp = dealtCards[23];
          dealtCards[23] = dealtCards[31];
          dealtCards[31] = swapTemp;
          kartMy = dealtCards[23];
        }
        if (this.whoseObaz == 1) {
          kartMy = dealtCards[31];
        }
      }

      // The four-card check runs on the hand as dealt, before the sort.
      hfour7 = haveFour7.have47(dealtCards, 1);

      // The codes in the human's last two slots are remembered because the call below may move
      // them; they are then found by value and flashed.
      int card7 = dealtCards[6];
      int card8 = dealtCards[7];
      mast.poMastyamGame(dealtCards);
      sort++;

      for (int i = 0; i < 8; i++) {
        if (dealtCards[i] == card7 || dealtCards[i] == card8) {
          imageView[i].startAnimation(animaMyCard1);
        }
      }

      // The moved card is flashed where it now lies: in the human's hand, or face up on Tb[2],
      // Tb3[5] or Tb4[4] for seats 2, 3 and 4. The suitToDealer branch uses the same
      // seat-before-whoseObaz mapping as the swap.
      if (!suitToDealer) {
        if (pl == 1) {
          for (int i = 0; i < 8; i++) {
            if (dealtCards[i] == kartMy) {
              imageView[i].startAnimation(animaMyCard1);
            }
          }
        }

        if (pl == 2) {
          this.Tb[2].setAlpha(1.0f);
          this.Tb[2].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l[2].startAnimation(animaMyCard2);
        }
        if (pl == 3) {
          this.Tb3[5].setAlpha(1.0f);
          this.Tb3[5].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l3[5].startAnimation(animaMyCard3);
        }
        if (pl == 4) {
          this.Tb4[4].setAlpha(1.0f);
          this.Tb4[4].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l4[4].startAnimation(animaMyCard4);
        }
      } else {
        if (whoseObaz == 2) {
          for (int i = 0; i < 8; i++) {
            if (dealtCards[i] == kartMy) {
              imageView[i].startAnimation(animaMyCard1);
            }
          }
        }
        if (whoseObaz == 3) {
          this.Tb[2].setAlpha(1.0f);
          this.Tb[2].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l[2].startAnimation(animaMyCard2);
        }
        if (whoseObaz == 4) {
          this.Tb3[5].setAlpha(1.0f);
          this.Tb3[5].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l3[5].startAnimation(animaMyCard3);
        }
        if (whoseObaz == 1) {
          this.Tb4[4].setAlpha(1.0f);
          this.Tb4[4].setBackgroundResource(icon.getResourceId(kartMy, 0));
          this.l4[4].startAnimation(animaMyCard4);
        }
      }
    }
    mp1 = MediaPlayer.create(getApplicationContext(), R.raw.sound_card1);
    mp2 = MediaPlayer.create(getApplicationContext(), R.raw.sound_card2);
    mp3 = MediaPlayer.create(getApplicationContext(), R.raw.sound_card3);
    mp4 = MediaPlayer.create(getApplicationContext(), R.raw.sound_cardme);

    // The panel names the trump chooser pl and marks that seat.
    if(pl == 1) {
      out.setText("Выбрал козырь " + myName);
      butIplay1.setAlpha(1.0f);
    }
    if(pl == 2) {
      out.setText("Выбрал козырь " + nick2);
      butIplay2.setAlpha(1.0f);
    }
    if(pl == 3) {
      out.setText("Выбрал козырь " + nick3);
      butIplay3.setAlpha(1.0f);
    }
    if(pl == 4) {
      out.setText("Выбрал козырь " + nick4);
      butIplay4.setAlpha(1.0f);
    }

    this.butsuit = (Button) findViewById(R.id.butsuit);
    this.butSize = (Button) findViewById(R.id.butSize);
    this.butSize.setLayoutParams(new LinearLayout.
                                 LayoutParams((int)(width / 10.5f),
                                              (int)(height / 4.5f)));

    // suit 1 to 4 picks the trump icon; any other value leaves the layout's own.
    if(this.suit == 1) {
      this.butsuit.setBackgroundResource(R.drawable.d_suit);
    }
    if(this.suit == 2) {
      this.butsuit.setBackgroundResource(R.drawable.p_suit);
    }
    if(this.suit == 3) {
      this.butsuit.setBackgroundResource(R.drawable.h_suit);
    }
    if(this.suit == 4) {
      this.butsuit.setBackgroundResource(R.drawable.t_suit);
    }
    // Hand images are bound after any sort, so slot i shows dealtCards[i].
    this.imageView[0].setBackgroundResource(icon.getResourceId(dealtCards[0], 0));
    this.imageView[1].setBackgroundResource(icon.getResourceId(dealtCards[1], 0));
    this.imageView[2].setBackgroundResource(icon.getResourceId(dealtCards[2], 0));
    this.imageView[3].setBackgroundResource(icon.getResourceId(dealtCards[3], 0));
    this.imageView[4].setBackgroundResource(icon.getResourceId(dealtCards[4], 0));
    this.imageView[5].setBackgroundResource(icon.getResourceId(dealtCards[5], 0));
    this.imageView[6].setBackgroundResource(icon.getResourceId(dealtCards[6], 0));
    this.imageView[7].setBackgroundResource(icon.getResourceId(dealtCards[7], 0));

    // Slots the human has already played stay collapsed after a restore.
    for(int i=0; i<this.numCardStep1; i++) {
      this.imageView[this.playedButtons[i]].setLayoutParams(new LinearLayout.
                                                            LayoutParams(0, 0));
    }
    
    // When seat 2 leads, seats 2, 3 and 4 all play before the human. putFirst picks the lead, and
    // putAfterMe fills trick positions 2 and 3 for seats 3 and 4. Each card is shown at
    // Btm_Card[seat − 1] with its sound, and nLastCard1..3 keep the codes for a restore or a
    // rejected card.
    if(player == 2) {
      this.nomerKart1 = whatCard.putFirst(this.dealtCards, 2, this.suit);
      this.nLastCard1 = nomerKart1;
      this.nomerKart2 = this.whatCard.putAfterMe(2, this.dealtCards, 3, this.suit,
                                                 this.nomerKart1, this.nomerKart2,
                                                 this.nomerKart3, this.KomandaGame,
                                                 this.vibivSuit);
      this.nLastCard2 = nomerKart2;
      this.nomerKart3 = this.whatCard.putAfterMe(3, this.dealtCards, 4, this.suit,
                                                 this.nomerKart1, this.nomerKart2,
                                                 this.nomerKart3, this.KomandaGame,
                                                 this.vibivSuit);
      this.nLastCard3 = nomerKart3;
      this.Btm_Card[1].setBackgroundResource(this.icon.getResourceId(nomerKart1, 0));
      this.Btm_Card[1].setAlpha(1.0f);
      this.l2[1].startAnimation(animcard2First);

      if(soundOff) {
        mp1.start();
      }
      this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(nomerKart2, 0));
      this.Btm_Card[2].setAlpha(1.0f);
      this.l2[2].startAnimation(animcard3Second);
      if(soundOff) {
        mp2.start();
      }

      this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(nomerKart3, 0));
      this.Btm_Card[3].setAlpha(1.0f);
      this.l2[3].startAnimation(animcard4Third);
      if(soundOff) {
        mp3.start();
      }
    }
    
    // Seat 3 leads and seat 4 follows; the human plays third and seat 2 plays fourth later, in
    // playerPut.
    if(player == 3) {
      this.nomerKart1 = this.whatCard.putFirst(this.dealtCards, 3, this.suit);
      this.nLastCard1 = nomerKart1;
      this.nomerKart2 = this.whatCard.putAfterMe(2, this.dealtCards, 4, this.suit,
                                                 this.nomerKart1, this.nomerKart2,
                                                 this.nomerKart3, this.KomandaGame,
                                                 this.vibivSuit);
      this.nLastCard2 = nomerKart2;
      this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(nomerKart1, 0));
      this.Btm_Card[2].setAlpha(1.0f);
      this.l2[2].startAnimation(animcard3First);
      if(soundOff) {
        mp1.start();
      }

      this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(nomerKart2, 0));
      this.Btm_Card[3].setAlpha(1.0f);
      this.l2[3].startAnimation(animcard4Second);
      if(soundOff) {
        mp2.start();
      }
      // Only two android cards come before the human, so no third is kept.
      this.nLastCard3 = -1;
    }
 
    // Seat 4 leads alone, and the human plays second.
    if (player == 4) {
      this.nomerKart1 = this.whatCard.putFirst(this.dealtCards, 4, this.suit);
      this.nLastCard1 = nomerKart1;
      this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(nomerKart1, 0));
      this.Btm_Card[3].setAlpha(1.0f);
      this.l2[3].startAnimation(animcard4First);
      if(soundOff) {
        mp1.start();
      }
      this.nLastCard2 = -1;
      this.nLastCard3 = -1;
    }
 
    // The combination chain runs seat by seat. terzz finds that seat's combination, and check
    // compares it with the best so far and returns the new best. whoseTerz, textTerz and pointTerz
    // are read back from checkTerz before the next seat. The order is 1, 2, 3, 4, and each step
    // passes on the previous result.
    this.terzOfPl1 = terz.terzz(dealtCards, 1);
    // Text for the human's combination, used in toast5 and in the question label.
    this.announceText = terz.vivod();
    toast5 = Toast.makeText(getApplicationContext(), "У вас " + this.announceText,
                            Toast.LENGTH_SHORT);

    // Copies of each seat's own combination are kept for terz(), onClick and playerPut.
    for (int i = 0; i < 8; i++) {
      this.savedTerzPl1[i] = this.terzOfPl1[i];
    }

    this.tOver = checkTerz.check(this.terzOfPl1, this.tOver, 1, this.myName,
                                 this.nick2, this.nick3, this.nick4, this.pointTerz,
                                 this.textTerz, this.whoseTerz, this.whoseObaz,
                                 this.maxPointGame);
    this.whoseTerz = this.checkTerz.whoseTerz1;
    this.textTerz = this.checkTerz.out;
    this.pointTerz = this.checkTerz.pointTerz1;

    // overAfterPl1 holds the best after seat 1, and seat 2 is compared with it.
    for (int i = 0; i < 8; i++) {
      this.overAfterPl1[i] = this.tOver[i];
    }
 
    this.terzOfPl2 = terz.terzz(dealtCards, 2);
    for (int i = 0; i < 8; i++) {
      this.terzSnapshotPl2[i] = this.terzOfPl2[i];
    }
    this.tOver = checkTerz.check(this.terzOfPl2, this.overAfterPl1, 2, this.myName,
                                 this.nick2, this.nick3, this.nick4, this.pointTerz,
                                 this.textTerz, this.whoseTerz, this.whoseObaz,
                                 this.maxPointGame);
    this.whoseTerz = this.checkTerz.whoseTerz1;
    this.textTerz = this.checkTerz.out;
    this.pointTerz = this.checkTerz.pointTerz1;
    
    // Android combinations are announced by speech bubbles only before the first trick. The label
    // is chosen by filled length, and later tests override earlier ones. The cases are 3, 4 and 6
    // cards, and 7 cards split by whether slots 3–5 hold consecutive codes of one suit.
    if (this.Circle == 0) {
      if (this.terzOfPl2[0] != -1) {
        butSayTerz2.setAlpha(0.7f);
        butSayTerz2.startAnimation(animPass1);
        if (this.terzOfPl2[3] == this.terzOfPl2[4] - 1
            && this.terzOfPl2[3] == this.terzOfPl2[5] - 2
            && this.terzOfPl2[3] / 8 == this.terzOfPl2[4] / 8) {
          butSayTerz2.setText("Деберц");
        } else {
          butSayTerz2.setText("Полтинник и терц");
        }
        if (terzOfPl2[6] == -1) {
          butSayTerz2.setText("Два терца");
        }
        if (terzOfPl2[5] == -1) {
          butSayTerz2.setText("Полтинник");
        }
        if (terzOfPl2[3] == -1) {
          butSayTerz2.setText("Терц");
        }
      }
    }

    for (int i = 0; i < 8; i++) {
      this.overAfterPl2[i] = this.tOver[i];
    }
 
    this.terzOfPl3 = terz.terzz(dealtCards, 3);
    for (int i = 0; i < 8; i++) {
      this.terzSnapshotPl3[i] = this.terzOfPl3[i];
    }

    this.tOver = checkTerz.check(this.terzOfPl3, this.overAfterPl2, 3, this.myName,
                                    this.nick2, this.nick3, this.nick4, this.pointTerz,
                                    this.textTerz, this.whoseTerz,
                                    this.whoseObaz, this.maxPointGame);
    this.whoseTerz = this.checkTerz.whoseTerz1;
    this.textTerz = this.checkTerz.out;
    this.pointTerz = this.checkTerz.pointTerz1;

    if (this.Circle == 0) {
      if (this.terzOfPl3[0] != -1) {
        butSayTerz3.setAlpha(0.7f);
        butSayTerz3.startAnimation(animPass2);
        if (this.terzOfPl3[3] == this.terzOfPl3[4] - 1
            && this.terzOfPl3[3] == this.terzOfPl3[5] - 2
            && this.terzOfPl3[3] / 8 == this.terzOfPl3[4] / 8) {
          butSayTerz3.setText("Деберц");
        } else {
          butSayTerz3.setText("Полтинник и терц");
        }
        if (terzOfPl3[6] == -1) {
          butSayTerz3.setText("Два терца");
        }
        if (terzOfPl3[5] == -1) {
          butSayTerz3.setText("Полтинник");
        }
        if (terzOfPl3[3] == -1) {
          butSayTerz3.setText("Терц");
        }
      }
    }

    for (int i = 0; i < 8; i++) {
      this.overAfterPl3[i] = this.tOver[i];
    }
  
    this.terzOfPl4 = terz.terzz(dealtCards, 4);
    for (int i = 0; i < 8; i++) {
      this.terzSnapshotPl4[i] = this.terzOfPl4[i];
    }

    this.tOver = checkTerz.check(this.terzOfPl4, this.overAfterPl3, 4, this.myName,
                                 this.nick2, this.nick3, this.nick4, this.pointTerz,
                                 this.textTerz, this.whoseTerz,
                                 this.whoseObaz, this.maxPointGame);
    this.whoseTerz = this.checkTerz.whoseTerz1;
    this.textTerz = this.checkTerz.out;
    this.pointTerz = this.checkTerz.pointTerz1;

    if (this.Circle == 0) {
      if (this.terzOfPl4[0] != -1) {
        butSayTerz4.setAlpha(0.7f);
        butSayTerz4.startAnimation(animPass3);
        if (this.terzOfPl4[3] == this.terzOfPl4[4] - 1
            && this.terzOfPl4[3] == this.terzOfPl4[5] - 2
            && this.terzOfPl4[3] / 8 == this.terzOfPl4[4] / 8) {
          butSayTerz4.setText("Деберц");
        } else {
          butSayTerz4.setText("Полтинник и терц");
        }
        if (terzOfPl4[6] == -1) {
          butSayTerz4.setText("Два терца");
        }
        if (terzOfPl4[5] == -1) {
          butSayTerz4.setText("Полтинник");
        }
        if (terzOfPl4[3] == -1) {
          butSayTerz4.setText("Терц");
        }
      }
    }

    // Codes 8·suit − 2 and 8·suit − 3, so suit 3 gives 22 and 21. playerPut highlights these two
    // in the human's hand and shows them on a seat's slots 0 and 1 when Bella is found.
    if(suit == 1) {
      kartK = 6;
      kartD = 5;
    }
    if(suit == 2) {
      kartK = 14;
      kartD = 13;
    }
    if(suit == 3) {
      kartK = 22;
      kartD = 21;
    }
    if(suit == 4) {
      kartK = 30;
      kartD = 29;
    }
    // A restored deal collapses the backs of the cards the androids have already played.
    ubor();
    // For a resumed deal the last finished trick is redrawn from over[4(Circle − 1)] to the three
    // entries after it, so Circle 3 shows over[8] to over[11].
    if(Circle != 0) {
      int k = 0;
      switch (Circle) {
        case 1: k = 0; break;
        case 2: k = 4; break;
        case 3: k = 8; break;
        case 4: k = 12; break;
        case 5: k = 16; break;
        case 6: k = 20; break;
        case 7: k = 24; break;
        case 8: k = 28; break;
      }
      butVz1.setBackgroundResource(icon.getResourceId(over[k], 0));
      butVz1.setAlpha(1.0f);
      butVz2.setBackgroundResource(icon.getResourceId(over[k+1], 0));
      butVz2.setAlpha(1.0f);
      butVz3.setBackgroundResource(icon.getResourceId(over[k+2], 0));
      butVz3.setAlpha(1.0f);
      butVz4.setBackgroundResource(icon.getResourceId(over[k+3], 0));
      butVz4.setAlpha(1.0f);
      textWhoseVz1.setText("Последняя взятка");
    }
 
    // If have47 found the four-card case, the deal opens with a redeal question, and drags stay
    // blocked by hfour7 until it is answered. Hand cards with codes 0, 8, 16 or 24 are
    // highlighted.
    if (hfour7) {
      this.buttonYes.setEnabled(true);
      this.buttonYes.setAlpha(1.0f);
      this.buttonNo.setEnabled(true);
      this.buttonNo.setAlpha(1.0f);
      this.butPutCard.setAlpha(1.0f);
      this.butPutCard.setEnabled(false);
      this.butPutCard.setText("Желаете пересдать карты?");
      for(int i=0; i<8; i++) {
        if(this.dealtCards[i] == 0 ||
           this.dealtCards[i] == 8 ||
           this.dealtCards[i] == 16 ||
           this.dealtCards[i] == 24) {
          this.imageView[i].startAnimation(animterz);
        }
      }
    }
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  /**
   * ToMenu replaces this screen with the start screen, Regulation opens the rules on top so the
   * deal stays open, and Exit only finishes. Leaving still passes through onPause, which saves the
   * deal.
   */
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.ToMenu:
        Intent intent = new Intent(this, StartGameActivity.class);
        startActivity(intent);
        finish();
        return true;
      case R.id.Regulation:
        Intent intent1 = new Intent(this, RegulationActivity.class);
        startActivity(intent1);
        return true;
      case R.id.Exit:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Handles the two answer buttons and the table button. buttonYes and buttonNo serve three
   * questions: the redeal offer while hfour7 is set, the human's Bella while bellaVibor is false,
   * and the human's combination while terzVibor is false. After a Bella answer, a combination not
   * yet asked about is offered next, so the two questions come one after the other.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.buttonYes:
        // Yes to the redeal opens ToChangeSuitAndroidActivity and finishes. hfour7 is still true,
        // so onPause saves a fresh-deal state.
        if(hfour7) {
          Intent intent = new Intent(this, ToChangeSuitAndroidActivity.class);
          startActivity(intent);
          finish();
        } else {
          this.butPutCard.setEnabled(true);
          this.butPutCard.setText("В отбой");
          this.buttonYes.setEnabled(false);
          this.buttonNo.setEnabled(false);
          this.buttonYes.setAlpha(0.001f);
          this.buttonNo.setAlpha(0.001f);
          // Yes while the combination question was open marks it announced (obyava 1).
          if(!terzVibor) {
            this.obyava = 1;
            terzVibor = true;
          }
          // Yes on the Bella question scores it now; player is still the seat that took the trick,
          // and bella() depends on that.
          if(!bellaVibor){
            bella();
            bellaVibor = true;
          }
          // obyava 0 means the human has not been asked yet. This opens the question, turns
          // butPutCard into its label and keeps drags blocked through terzVibor false.
          if (this.savedTerzPl1[0] != -1 && this.obyava == 0) {
            toast5.show();
            this.butPutCard.setText("Объявить " + this.announceText + "?");
            this.butPutCard.setEnabled(false);
            this.buttonYes.setEnabled(true);
            this.buttonNo.setEnabled(true);
            this.butPutCard.setAlpha(1.0f);
            this.buttonYes.setAlpha(1.0f);
            this.buttonNo.setAlpha(1.0f);

            // Each card of the human's combination is found in the hand by code and pulses; the
            // combination lists codes, not hand slots.
            for (int i = 0; i < 8; i++) {
              if (this.savedTerzPl1[i] != -1) {
                for (int j = 0; j < 8; j++) {
                  if (this.dealtCards[j] == this.savedTerzPl1[i]) {
                    this.imageView[j].startAnimation(animterz);
                  }
                }
              }
            }
            this.terzVibor = false;
          }
          // terz() waits while the combination prompt is open. It scores only while Circle is 1 and
          // counts the human's combination only once obyava is 1.
          if (terzVibor) {
            terz();
          }

          // Auto-clear starts only when no question is left open; otherwise the trick waits until
          // the last answer comes back through here.
          if (AvtoOtboy && terzVibor && bellaVibor) {
            task = new MyTask();
            task.execute();
          }
        }
        break;
      case R.id.butPutCard:
        this.otboy();
        break;
      case R.id.buttonNo:
        // No to the redeal keeps the hand. Clearing hfour7 lets onTouch start drags and makes the
        // next save write the real state.
        if(hfour7) {
          this.butPutCard.setEnabled(true);
          this.buttonYes.setEnabled(false);
          this.buttonNo.setEnabled(false);
          this.buttonYes.setAlpha(0.001f);
          this.buttonNo.setAlpha(0.001f);
          this.butPutCard.setText("Походить");
          this.hfour7 = false;
        } else {
          this.butPutCard.setEnabled(true);
          this.butPutCard.setText("В отбой");
          this.buttonYes.setEnabled(false);
          this.buttonNo.setEnabled(false);
          this.buttonYes.setAlpha(0.001f);
          this.buttonNo.setAlpha(0.001f);
          // Declining Bella drops it: whoseBella 0 means bella() has no holder to score, and
          // haveBella false no longer blocks the checks in playerPut.
          if(!bellaVibor) {
            whoseBella = 0;
            haveBella = false;
            bellaVibor = true;
          }
          // Declining sets obyava to −1, so the question is not offered again and terz() does not
          // count seat 1 as the winner.
          if(!terzVibor) {
            obyava = -1;
            terzVibor = true;
          }
          if (this.savedTerzPl1[0] != -1 && this.obyava == 0) {
            toast5.show();
            this.butPutCard.setText("Объявить " + this.announceText + "?");
            this.butPutCard.setEnabled(false);
            this.buttonYes.setEnabled(true);
            this.buttonNo.setEnabled(true);
            this.butPutCard.setAlpha(1.0f);
            this.buttonYes.setAlpha(1.0f);
            this.buttonNo.setAlpha(1.0f);

            for (int i = 0; i < 8; i++) {
              if (this.savedTerzPl1[i] != -1) {
                for (int j = 0; j < 8; j++) {
                  if (this.dealtCards[j] == this.savedTerzPl1[i]) {
                    this.imageView[j].startAnimation(animterz);
                  }
                }
              }
            }
            this.terzVibor = false;
          }
          if (this.terzVibor) {
            terz();
          }
          if (AvtoOtboy &&
              this.terzVibor &&
              this.bellaVibor) {
            this.task = new MyTask();
            this.task.execute();
          }
        }
        break;
    }
  }

  /**
   * Waits Time seconds off the UI thread, then clears the trick on the UI thread through
   * publishProgress. potok is false between onPause and onResume, so a clear that falls due while
   * the activity is in the background is skipped here and done by onResume. Any failure inside
   * otboy is swallowed.
   */
  class MyTask extends AsyncTask<Void, Integer, Void> {

    
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }
      
    @Override
    protected Void doInBackground(Void... params) {
      try {
        TimeUnit.SECONDS.sleep(Time);
        publishProgress();// передаём управление в основной поток, чтобы обновить ui
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }
      
    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // убираем взятку в отбой, если активность на экране
      try{
        if(potok) {
          otboy();
        }
      }catch(Throwable e){
          
      }
    }
      
    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
    }
  }

  /**
   * potok is set again so MyTask may clear tricks; a trick whose clear fell due while paused (its
   * MyTask has ended, no question pending) is cleared now.
   */
  public void onResume() {
    super.onResume();
    potok = true;
    if (otboy && terzVibor && bellaVibor && task != null && task.getStatus() == AsyncTask.Status.FINISHED) otboy();
        
    if(!m_off_advertising) {
      mAdView.resume();
    }
  }

  public void onPause() {
    if(!m_off_advertising) {
      mAdView.pause();
    }
    potok = false;
    super.onPause();
    // Every pause saves the deal, and onCreate resumes from that save when the activity is created
    // again.
    try {
      createFileXML();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Releases the ad view and the four card sound players; the start sound releases itself on
   * completion or at once.
   */
  @Override
  protected void onDestroy() {

    if(!m_off_advertising){
      mAdView.destroy();
    }
    if(mp1 != null) {
      mp1.release();
    }
    if(mp2 != null) {
      mp2.release();
    }
    if(mp3 != null) {
      mp3.release();
    }
    if(mp4 != null) {
      mp4.release();
    }
    super.onDestroy();
  }

  /**
   * Writes the deal to the preferences file named fileName; onPause calls it every time. The keys
   * it shares with readFileXML bring the deal back in the next onCreate.
   */
  void createFileXML() throws IOException {
    Log.d(TAG, "Save");
    sPref = getSharedPreferences(fileName, MODE_PRIVATE);
    SharedPreferences.Editor ed = sPref.edit();
        
    // While the redeal offer is open, the save writes a new-deal state instead. Points, tricks,
    // over and mCard are zeroed, suit becomes 0 and sort 0 so the next onCreate does the
    // first-showing work again, pl becomes 1 and player 0.
    if(hfour7) {
      ed.putInt("maxPointGame", this.maxPointGame);
      ed.putInt("maxPoint", 162);
      ed.putInt("obyava", 0);
      ed.putInt("suit2", 0);
      ed.putInt("suit", 0);
      ed.putInt("whoseObaz", this.whoseObaz);
      ed.putInt("player", 0);
      ed.putInt("pl", 1);
      ed.putInt("Circle", 0);
      ed.putInt("numVzatki", 0);

      for(int i=0; i<32; i++) {
        ed.putInt("whatCard.mCard[" + i + "]", 0);
      }

      for(int i=0; i<32; i++) {
        ed.putInt("over[" + i + "]", 0);
      }

      for(int i=0; i<8; i++) {
        ed.putInt("pl1[" + i + "]", 0);
      }
 
      ed.putInt("nLastCard1", 0);
      ed.putInt("nLastCard2", 0);
      ed.putInt("nLastCard3", 0);
      ed.putInt("pointPL1", 0);
      ed.putInt("pointPL2", 0);
      ed.putInt("pointPL3", 0);
      ed.putInt("pointPL4", 0);
      ed.putInt("numCardStep1", 0);
      ed.putInt("chet", 1);
      ed.putInt("game", 12);
      ed.putInt("Gogame", 0);
      ed.putBoolean("s2", false);
      ed.putBoolean("s3", true);
      ed.putBoolean("s4", true);
      ed.putInt("whoseBella", 0);
      ed.putInt("pointTerz", 0);
      ed.putInt("whoseTerz", 0);
      ed.putInt("sort", 0);
    } else {
      ed.putInt("maxPointGame", this.maxPointGame);
      ed.putInt("maxPoint", this.maxPoint);
      ed.putInt("obyava", this.obyava);
      ed.putInt("suit2", this.suit2);
      ed.putInt("suit", this.suit);
      ed.putInt("whoseObaz", this.whoseObaz);
      ed.putInt("player", this.player);
      ed.putInt("pl", this.pl);
      ed.putInt("Circle", this.Circle);
      ed.putInt("numVzatki", this.numVzatki);

      for(int i=0; i<32; i++) {
        ed.putInt("whatCard.mCard[" + i + "]", this.whatCard.mCard[i]);
      }

      for(int i=0; i<8; i++) {
        ed.putInt("pl1[" + i + "]", this.playedButtons[i]);
      }

      for(int i=0; i<32; i++) {
        ed.putInt("over[" + i + "]", this.over[i]);
      }

      for (int i = 0; i < 32; i++) {
        ed.putInt("a[" + i + "]", this.dealtCards[i]);
      }
  
      ed.putInt("nLastCard1", this.nLastCard1);
      ed.putInt("nLastCard2", this.nLastCard2);
      ed.putInt("nLastCard3", this.nLastCard3);
      ed.putInt("pointPL1", this.pointPL1);
      ed.putInt("pointPL2", this.pointPL2);
      ed.putInt("pointPL3", this.pointPL3);
      ed.putInt("pointPL4", this.pointPL4);
      ed.putInt("numCardStep1", this.numCardStep1);
      // "game" is 12 after the last trick and 1 while the deal is still running.
      if(this.Circle == 8) {
        ed.putInt("game", 12);
      } else {
        ed.putInt("game", 1);
      }
      ed.putInt("whoseBella", this.whoseBella);
      ed.putInt("pointTerz", this.pointTerz);
      ed.putInt("whoseTerz", this.whoseTerz);
      ed.putInt("sort", this.sort);
    }
    // commit writes synchronously, so the file is complete before onPause returns.
    ed.commit();
  }
  
  /**
   * Loads every restored field from the preferences file. Each get passes the field's current
   * value as its default, so a missing key keeps the initializer; for example maxPoint stays 162.
   * The names and the settings read below the point totals are never written by createFileXML.
   */
  void readFileXML() throws IOException {
    sPref = getSharedPreferences(fileName, MODE_PRIVATE);

    this.myName = sPref.getString("myName", myName);
    this.nick2 = sPref.getString("name2", nick2);
    this.nick3 = sPref.getString("name3", nick3);
    this.nick4 = sPref.getString("name4", nick4);
    this.suit = sPref.getInt("suit", suit);
    this.suit2 = sPref.getInt("suit2", suit2);
    this.whoseObaz = sPref.getInt("whoseObaz", this.whoseObaz);
    this.player = sPref.getInt("player", player);
    this.pl = sPref.getInt("pl", pl);
    this.maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
    this.maxPoint = sPref.getInt("maxPoint", maxPoint);
    this.obyava = sPref.getInt("obyava", obyava);
    this.Circle = sPref.getInt("Circle", Circle);
    this.numVzatki = sPref.getInt("numVzatki", this.numVzatki);

    for(int i=0; i<32; i++) {
      this.whatCard.mCard[i] = sPref.getInt("whatCard.mCard[" + i + "]", this.whatCard.mCard[i]);
    }

    for(int i=0; i<32; i++) {
      this.over[i] = sPref.getInt("over[" + i + "]", this.over[i]);
    }

    for(int i=0; i<8; i++) {
      this.playedButtons[i] = sPref.getInt("pl1[" + i + "]", this.playedButtons[i]);
    }

    for(int i=0; i<32; i++) {
      this.dealtCards[i] = sPref.getInt("a[" + i + "]", this.dealtCards[i]);
    }

    this.nLastCard1 = sPref.getInt("nLastCard1", this.nLastCard1);
    this.nLastCard2 = sPref.getInt("nLastCard2", this.nLastCard2);
    this.nLastCard3 = sPref.getInt("nLastCard3", this.nLastCard3);
    this.pointPL1 = sPref.getInt("pointPL1", this.pointPL1);
    this.pointPL2 = sPref.getInt("pointPL2", this.pointPL2);
    this.pointPL3 = sPref.getInt("pointPL3", this.pointPL3);
    this.pointPL4 = sPref.getInt("pointPL4", this.pointPL4);
    this.KomandaGame = sPref.getBoolean("KomandaGame", KomandaGame);
    this.numCardStep1 = sPref.getInt("numCardStep1", this.numCardStep1);
    this.sort = sPref.getInt("sort", this.sort);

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
    m_off_advertising = sPref.getBoolean("m_off_advertising", m_off_advertising);
  }

  /**
   * Collapses one card back per played card for each android seat. The number of −1 entries in
   * that seat's range of mCard decides how many backs, counted from index 0, are sized 0×0; for
   * example, three cards played by seat 3 collapse b3[0..2]. A new call repeats the earlier
   * collapses and adds the new ones.
   */
  public void ubor() {
    int j = 0;

    for(int i=8; i<16; i++) {
      if(this.whatCard.mCard[i] == -1) {
        this.b[j].setLayoutParams(new LinearLayout.
                                  LayoutParams(0, 0));
        j++;
      }
      // j can reach 8 only on the last pass, once all eight of the seat's cards are played.
      if (j == 8) {
        butRub2.setAlpha(0.001f);
      }
    }
    j = 0;

    for(int i=16; i<24; i++) {
      if(this.whatCard.mCard[i] == -1) {
        this.b3[j].setLayoutParams(new LinearLayout.
                                   LayoutParams(0, 0));
        j++;
      }
      if (j == 8) {
        butRub3.setAlpha(0.001f);
      }
    }
    j = 0;
 
    for(int i=24; i<32; i++) {
      if(this.whatCard.mCard[i] == -1) {
        this.b4[j].setLayoutParams(new LinearLayout.
                                   LayoutParams(0, 0));
        j++;
      }

      if (j == 8) {
        butRub4.setAlpha(0.001f);
      }
    }
  }

  /**
   * Scores and shows the winning combination that the CheckTerz chain in onCreate left in tOver,
   * whoseTerz and pointTerz; tOver[0] of −1 means no seat has one. An android winner's text is
   * shown as a toast. The winner's cards are laid face up on its seat's slots, and in team play
   * the winner's partner is credited too.
   */
  public void terz() {
        
    if (this.tOver[0] != -1 && this.Circle == 1) {
      if (this.whoseTerz == 1 && this.obyava == 1) {
        Toast.makeText(this, "Ваша комбинация проходит!", Toast.LENGTH_LONG)
             .show();
      }
      if (this.whoseTerz != 1) {
        Toast.makeText(this, this.textTerz, Toast.LENGTH_LONG)
             .show();
      }
 
      if (this.whoseTerz == 1 && this.obyava == 1) {
        this.pointPL1 = this.pointPL1 + this.pointTerz;
      }
      if (this.whoseTerz == 2) {
        this.pointPL2 = this.pointPL2 + this.pointTerz;
      }
      if (this.whoseTerz == 3) {
        this.pointPL3 = this.pointPL3 + this.pointTerz;
      }
      if (this.whoseTerz == 4) {
        this.pointPL4 = this.pointPL4 + this.pointTerz;
      }
      // maxPoint rises by the same amount, so the shown total includes every counted combination.
      // Example: 162 with a 20-point combination of seat 2 becomes 182.
      if (this.whoseTerz != 1 || (this.whoseTerz == 1 && this.obyava == 1)) {
        this.maxPoint = this.maxPoint + this.pointTerz;
      }
      textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");

      // In team play the winner's partner (1 with 3, 2 with 4) also scores its own combination by
      // filled length: 7 cards give 70, 6 give 40, 4 give 50 and 3 give 20. Example: whoseTerz 2
      // with seat 4 holding four cards ([3] filled, [5] empty) adds 50 to pointPL4 and to
      // maxPoint.
      if(KomandaGame) {
        if(this.whoseTerz == 1 && this.terzSnapshotPl3[0] != -1) {
          for (int i = 0; i < 8; i++) {
            this.tNapar[i] = this.terzSnapshotPl3[i];
          }
          this.whoseTerzNapar = 3;
          if (this.terzSnapshotPl3[6] != -1) {
            this.pointPL3 = this.pointPL3 + 70;
            this.maxPoint = this.maxPoint + 70;
          } else if (this.terzSnapshotPl3[5] != -1) {
            this.pointPL3 = this.pointPL3 + 40;
            this.maxPoint = this.maxPoint + 40;
          } else if (this.terzSnapshotPl3[3] != -1) {
            this.pointPL3 = this.pointPL3 + 50;
            this.maxPoint = this.maxPoint + 50;
          } else if (this.terzSnapshotPl3[2] != -1) {
            this.pointPL3 = this.pointPL3 + 20;
            this.maxPoint = this.maxPoint + 20;
          }
          this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        }
 
        if(this.whoseTerz == 2 && this.terzSnapshotPl4[0] != -1) {
          for (int i = 0; i < 8; i++) {
            this.tNapar[i] = this.terzSnapshotPl4[i];
          }
          this.whoseTerzNapar = 4;

          if (this.terzSnapshotPl4[6] != -1) {
            this.pointPL4 = this.pointPL4 + 70;
            this.maxPoint = this.maxPoint + 70;
          } else if (this.terzSnapshotPl4[5] != -1) {
            this.pointPL4 = this.pointPL4 + 40;
            this.maxPoint = this.maxPoint + 40;
          } else if (this.terzSnapshotPl4[3] != -1) {
            this.pointPL4 = this.pointPL4 + 50;
            this.maxPoint = this.maxPoint + 50;
          } else if (this.terzSnapshotPl4[2] != -1) {
            this.pointPL4 = this.pointPL4 + 20;
            this.maxPoint = this.maxPoint + 20;
          }
          this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        }
 
        if(this.whoseTerz == 3 && this.savedTerzPl1[0] != -1) {
          for (int i = 0; i < 8; i++) {
            this.tNapar[i] = this.savedTerzPl1[i];
          }
          this.whoseTerzNapar = 1;

          if (this.savedTerzPl1[6] != -1) {
            this.pointPL1 = this.pointPL1 + 70;
            this.maxPoint = this.maxPoint + 70;
          } else if (this.savedTerzPl1[5] != -1) {
            this.pointPL1 = this.pointPL1 + 40;
            this.maxPoint = this.maxPoint + 40;
          } else if (this.savedTerzPl1[3] != -1) {
            this.pointPL1 = this.pointPL1 + 50;
            this.maxPoint = this.maxPoint + 50;
          } else if (this.savedTerzPl1[2] != -1) {
            this.pointPL1 = this.pointPL1 + 20;
            this.maxPoint = this.maxPoint + 20;
          }
          this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        }
        if(this.whoseTerz == 4 && this.terzSnapshotPl2[0] != -1) {
          for (int i = 0; i < 8; i++) {
            this.tNapar[i] = this.terzSnapshotPl2[i];
          }
          this.whoseTerzNapar = 2;
          if (this.terzSnapshotPl2[6] != -1) {
            this.pointPL2 = this.pointPL2 + 70;
            this.maxPoint = this.maxPoint + 70;
          } else if (this.terzSnapshotPl2[5] != -1) {
            this.pointPL2 = this.pointPL2 + 40;
            this.maxPoint = this.maxPoint + 40;
          } else if (this.terzSnapshotPl2[3] != -1) {
            this.pointPL2 = this.pointPL2 + 50;
            this.maxPoint = this.maxPoint + 50;
          } else if (this.terzSnapshotPl2[2] != -1) {
            this.pointPL2 = this.pointPL2 + 20;
            this.maxPoint = this.maxPoint + 20;
          }
          this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        }

        // The partner's cards are laid face up by length: 3 cards on slots 2–4, 4 on 2–5, 6 on 0–5
        // and 7 on 0–6. There is no display branch for partner seat 1.
        if(whoseTerzNapar == 2) {
          if (this.tNapar[2] != -1 && this.tNapar[3] == -1) {
            this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb[2].setAlpha(1.0f);
            this.l[2].startAnimation(animRotate1);

            this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb[3].setAlpha(1.0f);
            this.l[3].startAnimation(animRotate1);

            this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb[4].setAlpha(1.0f);
            this.l[4].startAnimation(animRotate1);
          }
          if (this.tNapar[3] != -1 && this.tNapar[5] == -1) {
            this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb[2].setAlpha(1.0f);
            this.l[2].startAnimation(animRotate1);

            this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb[3].setAlpha(1.0f);
            this.l[3].startAnimation(animRotate1);

            this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb[4].setAlpha(1.0f);
            this.l[4].startAnimation(animRotate1);

            this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb[5].setAlpha(1.0f);
            this.l[5].startAnimation(animRotate1);
          }
          if (this.tNapar[5] != -1 && this.tNapar[6] == -1) {
            this.Tb[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb[0].setAlpha(1.0f);
            this.l[0].startAnimation(animRotate1);

            this.Tb[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb[1].setAlpha(1.0f);
            this.l[1].startAnimation(animRotate1);

            this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb[2].setAlpha(1.0f);
            this.l[2].startAnimation(animRotate1);

            this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb[3].setAlpha(1.0f);
            this.l[3].startAnimation(animRotate1);

            this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb[4].setAlpha(1.0f);
            this.l[4].startAnimation(animRotate1);

            this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb[5].setAlpha(1.0f);
            this.l[5].startAnimation(animRotate1);
          }
          if (this.tNapar[6] != -1 && this.tNapar[7] == -1) {
            this.Tb[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb[0].setAlpha(1.0f);
            this.l[0].startAnimation(animRotate1);

            this.Tb[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb[1].setAlpha(1.0f);
            this.l[1].startAnimation(animRotate1);

            this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb[2].setAlpha(1.0f);
            this.l[2].startAnimation(animRotate1);

            this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb[3].setAlpha(1.0f);
            this.l[3].startAnimation(animRotate1);

            this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb[4].setAlpha(1.0f);
            this.l[4].startAnimation(animRotate1);

            this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb[5].setAlpha(1.0f);
            this.l[5].startAnimation(animRotate1);

            this.Tb[6].setBackgroundResource(this.icon.getResourceId(this.tNapar[6], 0));
            this.Tb[6].setAlpha(1.0f);
            this.l[6].startAnimation(animRotate1);
          }
        }
        // Seat 3's slots are lit without animation; of l3 only l3[5] is set up in onCreate.
        if(this.whoseTerzNapar == 3) {
          if (this.tNapar[2] != -1 && this.tNapar[3] == -1) {
            this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb3[2].setAlpha(1.0f);
            this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb3[3].setAlpha(1.0f);
            this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb3[4].setAlpha(1.0f);
          }
          if (this.tNapar[3] != -1 && this.tNapar[5] == -1) {
            this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb3[2].setAlpha(1.0f);
            this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb3[3].setAlpha(1.0f);
            this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb3[4].setAlpha(1.0f);
            this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb3[5].setAlpha(1.0f);
          }
          if (this.tNapar[5] != -1 && this.tNapar[6] == -1) {
            this.Tb3[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb3[0].setAlpha(1.0f);
            this.Tb3[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb3[1].setAlpha(1.0f);
            this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb3[2].setAlpha(1.0f);
            this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb3[3].setAlpha(1.0f);
            this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb3[4].setAlpha(1.0f);
            this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb3[5].setAlpha(1.0f);
          }
          if (this.tNapar[6] != -1 && this.tNapar[7] == -1) {
            this.Tb3[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb3[0].setAlpha(1.0f);
            this.Tb3[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb3[1].setAlpha(1.0f);
            this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb3[2].setAlpha(1.0f);
            this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb3[3].setAlpha(1.0f);
            this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb3[4].setAlpha(1.0f);
            this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb3[5].setAlpha(1.0f);
            this.Tb3[6].setBackgroundResource(this.icon.getResourceId(this.tNapar[6], 0));
            this.Tb3[6].setAlpha(1.0f);
          }
        }
        if(this.whoseTerzNapar == 4) {
          if (this.tNapar[2] != -1 && this.tNapar[3] == -1) {
            this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb4[2].setAlpha(1.0f);
            this.l4[2].startAnimation(animRotate2);

            this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb4[3].setAlpha(1.0f);
            this.l4[3].startAnimation(animRotate2);

            this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb4[4].setAlpha(1.0f);
            this.l4[4].startAnimation(animRotate2);
          }
          if (this.tNapar[3] != -1 && this.tNapar[5] == -1) {
            this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb4[2].setAlpha(1.0f);
            this.l4[2].startAnimation(animRotate2);

            this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb4[3].setAlpha(1.0f);
            this.l4[3].startAnimation(animRotate2);

            this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb4[4].setAlpha(1.0f);
            this.l4[4].startAnimation(animRotate2);

            this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb4[5].setAlpha(1.0f);
            this.l4[5].startAnimation(animRotate2);
          }
          if (this.tNapar[5] != -1 && this.tNapar[6] == -1) {
            this.Tb4[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb4[0].setAlpha(1.0f);
            this.l4[0].startAnimation(animRotate2);

            this.Tb4[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb4[1].setAlpha(1.0f);
            this.l4[1].startAnimation(animRotate2);

            this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb4[2].setAlpha(1.0f);
            this.l4[2].startAnimation(animRotate2);

            this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb4[3].setAlpha(1.0f);
            this.l4[3].startAnimation(animRotate2);

            this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb4[4].setAlpha(1.0f);
            this.l4[4].startAnimation(animRotate2);

            this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb4[5].setAlpha(1.0f);
            this.l4[5].startAnimation(animRotate2);
          }
          if (this.tNapar[6] != -1 && this.tNapar[7] == -1) {
            this.Tb4[0].setBackgroundResource(this.icon.getResourceId(this.tNapar[0], 0));
            this.Tb4[0].setAlpha(1.0f);
            this.l4[0].startAnimation(animRotate2);

            this.Tb4[1].setBackgroundResource(this.icon.getResourceId(this.tNapar[1], 0));
            this.Tb4[1].setAlpha(1.0f);
            this.l4[1].startAnimation(animRotate2);

            this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tNapar[2], 0));
            this.Tb4[2].setAlpha(1.0f);
            this.l4[2].startAnimation(animRotate2);

            this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tNapar[3], 0));
            this.Tb4[3].setAlpha(1.0f);
            this.l4[3].startAnimation(animRotate2);

            this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tNapar[4], 0));
            this.Tb4[4].setAlpha(1.0f);
            this.l4[4].startAnimation(animRotate2);

            this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tNapar[5], 0));
            this.Tb4[5].setAlpha(1.0f);
            this.l4[5].startAnimation(animRotate2);

            this.Tb4[6].setBackgroundResource(this.icon.getResourceId(this.tNapar[6], 0));
            this.Tb4[6].setAlpha(1.0f);
            this.l4[6].startAnimation(animRotate2);
          }
        }
      }
      // The winner's own cards follow the same length-to-slot rules, this time from tOver.
      if (this.whoseTerz == 2) {
        if (this.tOver[2] != -1 && this.tOver[3] == -1) {
          this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb[2].setAlpha(1.0f);
          this.l[2].startAnimation(animRotate1);

          this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb[3].setAlpha(1.0f);
          this.l[3].startAnimation(animRotate1);

          this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb[4].setAlpha(1.0f);
          this.l[4].startAnimation(animRotate1);
        }
        if (this.tOver[3] != -1 && this.tOver[5] == -1) {
          this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb[2].setAlpha(1.0f);
          this.l[2].startAnimation(animRotate1);

          this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb[3].setAlpha(1.0f);
          this.l[3].startAnimation(animRotate1);

          this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb[4].setAlpha(1.0f);
          this.l[4].startAnimation(animRotate1);

          this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb[5].setAlpha(1.0f);
          this.l[5].startAnimation(animRotate1);
        }
        if (this.tOver[5] != -1 && this.tOver[6] == -1) {
          this.Tb[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb[0].setAlpha(1.0f);
          this.l[0].startAnimation(animRotate1);

          this.Tb[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb[1].setAlpha(1.0f);
          this.l[1].startAnimation(animRotate1);

          this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb[2].setAlpha(1.0f);
          this.l[2].startAnimation(animRotate1);

          this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb[3].setAlpha(1.0f);
          this.l[3].startAnimation(animRotate1);

          this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb[4].setAlpha(1.0f);
          this.l[4].startAnimation(animRotate1);

          this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb[5].setAlpha(1.0f);
          this.l[5].startAnimation(animRotate1);
        }
        if (this.tOver[6] != -1 && this.tOver[7] == -1) {
          this.Tb[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb[0].setAlpha(1.0f);
          this.l[0].startAnimation(animRotate1);

          this.Tb[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb[1].setAlpha(1.0f);
          this.l[1].startAnimation(animRotate1);

          this.Tb[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb[2].setAlpha(1.0f);
          this.l[2].startAnimation(animRotate1);

          this.Tb[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb[3].setAlpha(1.0f);
          this.l[3].startAnimation(animRotate1);

          this.Tb[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb[4].setAlpha(1.0f);
          this.l[4].startAnimation(animRotate1);

          this.Tb[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb[5].setAlpha(1.0f);
          this.l[5].startAnimation(animRotate1);

          this.Tb[6].setBackgroundResource(this.icon.getResourceId(this.tOver[6], 0));
          this.Tb[6].setAlpha(1.0f);
          this.l[6].startAnimation(animRotate1);
        }
      }
      if(this.whoseTerz == 3) {
        if (this.tOver[2] != -1 && this.tOver[3] == -1) {
          this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb3[2].setAlpha(1.0f);

          this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb3[3].setAlpha(1.0f);

          this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb3[4].setAlpha(1.0f);
        }
        if (this.tOver[3] != -1 && this.tOver[5] == -1) {
          this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb3[2].setAlpha(1.0f);

          this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb3[3].setAlpha(1.0f);

          this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb3[4].setAlpha(1.0f);

          this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb3[5].setAlpha(1.0f);
        }
        if (this.tOver[5] != -1 && this.tOver[6] == -1) {
          this.Tb3[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb3[0].setAlpha(1.0f);

          this.Tb3[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb3[1].setAlpha(1.0f);

          this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb3[2].setAlpha(1.0f);

          this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb3[3].setAlpha(1.0f);

          this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb3[4].setAlpha(1.0f);

          this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb3[5].setAlpha(1.0f);
        }
        if (this.tOver[6] != -1 && this.tOver[7] == -1) {
          this.Tb3[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb3[0].setAlpha(1.0f);

          this.Tb3[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb3[1].setAlpha(1.0f);

          this.Tb3[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb3[2].setAlpha(1.0f);

          this.Tb3[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb3[3].setAlpha(1.0f);

          this.Tb3[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb3[4].setAlpha(1.0f);

          this.Tb3[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb3[5].setAlpha(1.0f);

          this.Tb3[6].setBackgroundResource(this.icon.getResourceId(this.tOver[6], 0));
          this.Tb3[6].setAlpha(1.0f);
        }
      }
      if (this.whoseTerz == 4) {
        if (this.tOver[2] != -1 && this.tOver[3] == -1) {
          this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb4[2].setAlpha(1.0f);
          this.l4[2].startAnimation(animRotate2);

          this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb4[3].setAlpha(1.0f);
          this.l4[3].startAnimation(animRotate2);

          this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb4[4].setAlpha(1.0f);
          this.l4[4].startAnimation(animRotate2);
        }
        if (this.tOver[3] != -1 && this.tOver[5] == -1) {
          this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb4[2].setAlpha(1.0f);
          this.l4[2].startAnimation(animRotate2);

          this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb4[3].setAlpha(1.0f);
          this.l4[3].startAnimation(animRotate2);

          this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb4[4].setAlpha(1.0f);
          this.l4[4].startAnimation(animRotate2);

          this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb4[5].setAlpha(1.0f);
          this.l4[5].startAnimation(animRotate2);
        }
        if (this.tOver[5] != -1 && this.tOver[6] == -1) {
          this.Tb4[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb4[0].setAlpha(1.0f);
          this.l4[0].startAnimation(animRotate2);

          this.Tb4[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb4[1].setAlpha(1.0f);
          this.l4[1].startAnimation(animRotate2);

          this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb4[2].setAlpha(1.0f);
          this.l4[2].startAnimation(animRotate2);

          this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb4[3].setAlpha(1.0f);
          this.l4[3].startAnimation(animRotate2);

          this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb4[4].setAlpha(1.0f);
          this.l4[4].startAnimation(animRotate2);

          this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb4[5].setAlpha(1.0f);
          this.l4[5].startAnimation(animRotate2);
        }
        if (this.tOver[6] != -1 && this.tOver[7] == -1) {
          this.Tb4[0].setBackgroundResource(this.icon.getResourceId(this.tOver[0], 0));
          this.Tb4[0].setAlpha(1.0f);
          this.l4[0].startAnimation(animRotate2);

          this.Tb4[1].setBackgroundResource(this.icon.getResourceId(this.tOver[1], 0));
          this.Tb4[1].setAlpha(1.0f);
          this.l4[1].startAnimation(animRotate2);

          this.Tb4[2].setBackgroundResource(this.icon.getResourceId(this.tOver[2], 0));
          this.Tb4[2].setAlpha(1.0f);
          this.l4[2].startAnimation(animRotate2);

          this.Tb4[3].setBackgroundResource(this.icon.getResourceId(this.tOver[3], 0));
          this.Tb4[3].setAlpha(1.0f);
          this.l4[3].startAnimation(animRotate2);

          this.Tb4[4].setBackgroundResource(this.icon.getResourceId(this.tOver[4], 0));
          this.Tb4[4].setAlpha(1.0f);
          this.l4[4].startAnimation(animRotate2);

          this.Tb4[5].setBackgroundResource(this.icon.getResourceId(this.tOver[5], 0));
          this.Tb4[5].setAlpha(1.0f);
          this.l4[5].startAnimation(animRotate2);

          this.Tb4[6].setBackgroundResource(this.icon.getResourceId(this.tOver[6], 0));
          this.Tb4[6].setAlpha(1.0f);
          this.l4[6].startAnimation(animRotate2);
        }
      }
    }
  }
  
  /**
   * Scores the human's Bella after a Yes. It handles any whoseBella from 1 to 4 and reads player,
   * which at that point is the seat that took the trick. With the Bella rule on, the holder gets
   * 20 only if it or, in team play, its partner took the trick; otherwise the Bella is settled
   * with no points. With the rule off, the holder always gets 20. ifbellaCounted makes it settle
   * at most once while the activity lives.
   */
  public void bella() {

    // Example: whoseBella 1 with player 3 in team play gives pointPL1 + 20 and maxPoint + 20; with
    // player 2 it only sets ifbellaCounted to false.
    if(this.Bella && this.ifbellaCounted) {
      if((this.whoseBella == 1 && this.player == 1) ||
         (this.whoseBella == 1 && this.KomandaGame &&
          this.player == 3)) {
        this.pointPL1 = this.pointPL1 + 20;
        this.maxPoint = this.maxPoint + 20;
        textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        ifbellaCounted = false;
      } else if(this.whoseBella == 1) {
        ifbellaCounted = false;
      }
      if((this.whoseBella == 2 &&
          this.player == 2) ||
         (this.whoseBella == 2 &&
          this.KomandaGame &&
          this.player == 4)) {
        this.pointPL2 = this.pointPL2 + 20;
        this.maxPoint = this.maxPoint + 20;
        textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        ifbellaCounted = false;
      } else if(this.whoseBella == 2) {
        ifbellaCounted = false;
      }
      if((this.whoseBella == 3 && this.player == 3) ||
         (this.whoseBella == 3 && this.KomandaGame &&
          this.player == 1)) {
        this.pointPL3 = this.pointPL3 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        ifbellaCounted = false;
      } else if(this.whoseBella == 3) {
        ifbellaCounted = false;
      }
      if((this.whoseBella == 4 && this.player == 4) ||
         (this.whoseBella == 4 && this.KomandaGame &&
           this.player == 2)) {
        this.pointPL4 = this.pointPL4 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        ifbellaCounted = false;
      } else if(this.whoseBella == 4) {
        ifbellaCounted = false;
      }
    } else if(ifbellaCounted) {
      if(this.whoseBella == 1) {
        this.pointPL1 = this.pointPL1 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
      if(this.whoseBella == 2) {
        this.pointPL2 = this.pointPL2 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
      if(this.whoseBella == 3) {
        this.pointPL3 = this.pointPL3 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
      if(this.whoseBella == 4) {
        this.pointPL4 = this.pointPL4 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
    }
  }

  /**
   * Same scoring as bella, for android seats 2 to 4 only. playerPut calls it as soon as an
   * android's Bella is found; a whoseBella of 0 or 1 changes nothing here.
   */
  public void bella1() {

    if(this.Bella && this.ifbellaCounted) {
      if((this.whoseBella == 2 &&
          this.player == 2) ||
         (this.whoseBella == 2 &&
                this.KomandaGame &&
                this.player == 4)) {
        this.pointPL2 = this.pointPL2 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      } else if(this.whoseBella == 2) {
        this.ifbellaCounted = false;
      }
      if((this.whoseBella == 3 &&
          this.player == 3) ||
         (this.whoseBella == 3 &&
                this.KomandaGame &&
                this.player == 1)) {
        this.pointPL3 = this.pointPL3 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      } else if(this.whoseBella == 3) {
        this.ifbellaCounted = false;
      }
      if((this.whoseBella == 4 &&
          this.player == 4) ||
         (this.whoseBella == 4 &&
                this.KomandaGame &&
                this.player == 2)) {
        this.pointPL4 = this.pointPL4 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      } else if(this.whoseBella == 4) {
        this.ifbellaCounted = false;
      }
    } else if (this.ifbellaCounted) {
      if(this.whoseBella == 2) {
        this.pointPL2 = this.pointPL2 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
      if(this.whoseBella == 3) {
        this.pointPL3 = this.pointPL3 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
      if(this.whoseBella == 4) {
        this.pointPL4 = this.pointPL4 + 20;
        this.maxPoint = this.maxPoint + 20;
        this.textMaxPoint.setText("Игра " + this.maxPoint + " очка. ");
        this.ifbellaCounted = false;
      }
    }
  }

  /**
   * Starts a drag of a hand card on finger down, but only when no trick waits to be cleared, no
   * Bella or combination question is open and no redeal offer is pending. The card view itself is
   * passed as local state for onDrag. Returning true for that down event keeps the gesture for
   * this view.
   */
  public boolean onTouch(View view, MotionEvent motionevent) {
    boolean bol = false;

    switch(motionevent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if(!otboy &&
           bellaVibor &&
           terzVibor &&
           !hfour7) {
          View.DragShadowBuilder dragshadowbuilder = new View.DragShadowBuilder(view);
          view.startDrag(null, dragshadowbuilder, view, 0);
          bol = true;
        }
        break;
    }
    return bol;
  }
  
  /**
   * Receives drag events from both drop targets. The action numbers are DragEvent constants: 3
   * drop, 4 drag ended, 5 entered and 6 exited. Every event first makes the dragged view nearly
   * invisible; a drop on layoutMyCard tries to play it, and a drop on layoutCards is refused. The
   * default true return, which includes the drag-started event, keeps both layouts receiving the
   * later events. Any exception is swallowed.
   */
  @SuppressWarnings("deprecation")
  public boolean onDrag(View layoutview, DragEvent dragevent) {
    boolean flag = true;

    try {
      View view = (View)dragevent.getLocalState();
      view.setAlpha(0.001f);
      int i = dragevent.getAction();
      switch(i){
        case 3:
          int j = layoutview.getId();
          switch(j){
            case R.id.layoutMyCard:
              selectedCard(view);

              // Any drop on layoutMyCard, legal or not, hides the speech bubbles and the card
              // shown on Tb[2], Tb3[5] and Tb4[4].
              butSayTerz2.setAlpha(0.001f);
              butSayTerz3.setAlpha(0.001f);
              butSayTerz4.setAlpha(0.001f);
              Tb[2].setAlpha(0.001f);
              Tb3[5].setAlpha(0.001f);
              Tb4[4].setAlpha(0.001f);

              // The view leaves the hand only when the card was played; auto-clear starts only if
              // playerPut left no question open.
              if(playerPut(player)) {
                ViewGroup owner = (ViewGroup)view.getParent();
                owner.removeView(view);
                if(AvtoOtboy && terzVibor && bellaVibor) {
                  task = new MyTask();
                  task.execute();
                }
              }
              return flag;
            case R.id.layoutCards:
              return false;
            default:
              break;
          }
          break;
        // Drag ended falls through to the alpha reset below, so a card that was not played shows
        // again in the hand.
        case 4:
          break;
        case 5:
          view.setAlpha(0.001f);
          return flag;
        case 6:
          view.setAlpha(1.0f);
          return flag;
        default:
          return flag;
      }
      view.setAlpha(1.0f);
    } catch(Throwable ex){
    }
    return flag;
  }

  /**
   * Maps the dragged view to its hand slot: numButton becomes the slot and nomerKartMe the code in
   * it. A view that is not imageCard0..7 leaves both at their previous values.
   */
  public void selectedCard(View layoutView) {

    switch (layoutView.getId()) {
      case R.id.imageCard0:
        this.nomerKartMe = this.dealtCards[0];
        this.numButton = 0;
        break;
      case R.id.imageCard1:
        this.nomerKartMe = this.dealtCards[1];
        this.numButton = 1;
        break;
      case R.id.imageCard2:
        this.nomerKartMe = this.dealtCards[2];
        this.numButton = 2;
        break;
      case R.id.imageCard3:
        this.nomerKartMe = this.dealtCards[3];
        this.numButton = 3;
        break;
      case R.id.imageCard4:
        this.nomerKartMe = this.dealtCards[4];
        this.numButton = 4;
        break;
      case R.id.imageCard5:
        this.nomerKartMe = this.dealtCards[5];
        this.numButton = 5;
        break;
      case R.id.imageCard6:
        this.nomerKartMe = this.dealtCards[6];
        this.numButton = 6;
        break;
      case R.id.imageCard7:
        this.nomerKartMe = this.dealtCards[7];
        this.numButton = 7;
        break;
    }
  }

  /**
   * Clears the waiting trick and starts the next one. It acts only while playerPut's otboy flag is
   * set, so a second call from the button or from MyTask finds it false and returns.
   */
  public void otboy() {

    if (otboy) {
      butPutCard.setAlpha(0.001f);
      // After the first trick the combination slots of all three seats are hidden; terz() shows
      // them only while Circle is 1.
      if(Circle == 1) {
        this.Tb[0].setAlpha(0.001f);
        this.Tb[1].setAlpha(0.001f);
        this.Tb[2].setAlpha(0.001f);
        this.Tb[3].setAlpha(0.001f);
        this.Tb[4].setAlpha(0.001f);
        this.Tb[5].setAlpha(0.001f);
        this.Tb[6].setAlpha(0.001f);
        this.Tb3[0].setAlpha(0.001f);
        this.Tb3[1].setAlpha(0.001f);
        this.Tb3[2].setAlpha(0.001f);
        this.Tb3[3].setAlpha(0.001f);
        this.Tb3[4].setAlpha(0.001f);
        this.Tb3[5].setAlpha(0.001f);
        this.Tb3[6].setAlpha(0.001f);
        this.Tb4[0].setAlpha(0.001f);
        this.Tb4[1].setAlpha(0.001f);
        this.Tb4[2].setAlpha(0.001f);
        this.Tb4[3].setAlpha(0.001f);
        this.Tb4[4].setAlpha(0.001f);
        this.Tb4[5].setAlpha(0.001f);
        this.Tb4[6].setAlpha(0.001f);
      } 
      // Once the Bella question is settled, slots 0 and 1, which showed a seat's Bella cards, are
      // hidden as well.
      if (this.bellaVibor && this.haveBella) {
        this.Tb[0].setAlpha(0.001f);
        this.Tb[1].setAlpha(0.001f);
        this.Tb3[0].setAlpha(0.001f);
        this.Tb3[1].setAlpha(0.001f);
        this.Tb4[0].setAlpha(0.001f);
        this.Tb4[1].setAlpha(0.001f);
      }
      // The table slots are emptied. Circle still counts the trick just finished, so the switch
      // below finds that trick in over.
      this.Btm_Card[0].setBackgroundResource(0);
      this.Btm_Card[0].setAlpha(0.0001f);
      this.Btm_Card[1].setBackgroundResource(0);
      this.Btm_Card[1].setAlpha(0.0001f);
      this.Btm_Card[2].setBackgroundResource(0);
      this.Btm_Card[2].setAlpha(0.0001f);
      this.Btm_Card[3].setBackgroundResource(0);
      this.Btm_Card[3].setAlpha(0.0001f);
      this.otboy = false;
      this.butPutCard.setText("Походить");

      // k = 4(Circle − 1) is where that trick was stored: Circle 1 reads over[0..3] and Circle 8
      // reads over[28..31].
      int k = 0;
      switch (this.Circle) {
        case 1: k = 0; break;
        case 2: k = 4; break;
        case 3: k = 8; break;
        case 4: k = 12; break;
        case 5: k = 16; break;
        case 6: k = 20; break;
        case 7: k = 24; break;
        case 8: k = 28; break;
      }
      this.butVz1.setBackgroundResource(this.icon.getResourceId(this.over[k], 0));
      this.butVz1.setAlpha(1.0f);
      this.butVz2.setBackgroundResource(this.icon.getResourceId(this.over[k + 1], 0));
      this.butVz2.setAlpha(1.0f);
      this.butVz3.setBackgroundResource(this.icon.getResourceId(this.over[k + 2], 0));
      this.butVz3.setAlpha(1.0f);
      this.butVz4.setBackgroundResource(this.icon.getResourceId(this.over[k + 3], 0));
      this.butVz4.setAlpha(1.0f);
      textWhoseVz1.setText("Последняя взятка");

      // After the eighth trick the result screen takes over and this activity finishes, so onPause
      // saves Circle 8 with "game" 12.
      if(this.Circle == 8) {
        Intent intent;
        if(!this.KomandaGame) {
          intent = new Intent(this, WinAndroidActivity.class);
        } else {
          intent = new Intent(this, WinAndroidActivityKamanda.class);
        }
        startActivity(intent);
        finish();
      } else {
        // player is now the trick winner. If it is an android seat, it leads and the seats between
        // it and the human follow, so the human always plays next: seat 2 leads with 3 and 4
        // following, seat 3 leads with 4 following, and seat 4 leads alone. When the human won,
        // nothing is played here.
        if(this.player == 2) {
          this.nomerKart1 = this.whatCard.putFirst(this.dealtCards, 2, this.suit);
          this.nLastCard1 = nomerKart1;
          this.nomerKart2 = this.whatCard.putAfterMe(2, this.dealtCards, 3,
                                                     this.suit, this.nomerKart1,
                                                     this.nomerKart2, this.nomerKart3,
                                                     this.KomandaGame, this.vibivSuit);
          this.nLastCard2 = nomerKart2;
          this.nomerKart3 = this.whatCard.putAfterMe(3, this.dealtCards, 4,
                                                     this.suit, this.nomerKart1,
                                                     this.nomerKart2, this.nomerKart3,
                                                     this.KomandaGame, this.vibivSuit);
          this.nLastCard3 = nomerKart3;
          this.Btm_Card[1].setBackgroundResource(this.icon.getResourceId(this.nomerKart1, 0));
          this.Btm_Card[1].setAlpha(1.0f);
          this.l2[1].startAnimation(animcard2First);
          if(soundOff) {
            this.mp1.start();
          }
          this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(this.nomerKart2, 0));
          this.Btm_Card[2].setAlpha(1.0f);
          this.l2[2].startAnimation(animcard3Second);
          if(soundOff) {
            this.mp2.start();
          }
          this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(this.nomerKart3, 0));
          this.Btm_Card[3].setAlpha(1.0f);
          this.l2[3].startAnimation(animcard4Third);
          if(soundOff) {
            this.mp3.start();
          }
        }

        if(this.player == 3) {
          this.nomerKart1 = this.whatCard.putFirst(this.dealtCards, 3, this.suit);
          this.nLastCard1 = nomerKart1;
          this.nomerKart2 = this.whatCard.putAfterMe(2, this.dealtCards, 4,
                                                     this.suit, this.nomerKart1, 
                                                     this.nomerKart2, this.nomerKart3, 
                                                     this.KomandaGame, this.vibivSuit);
          this.nLastCard2 = nomerKart2;
          this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(this.nomerKart1, 0));
          this.Btm_Card[2].setAlpha(1.0f);
          this.l2[2].startAnimation(animcard3First);
          if(soundOff) {
            this.mp1.start();
          }
          this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(this.nomerKart2, 0));
          this.Btm_Card[3].setAlpha(1.0f);
          this.l2[3].startAnimation(animcard4Second);
          if(soundOff) {
            this.mp2.start();
          }
          // Only two android cards come before the human, so no third is kept.
          this.nLastCard3 = -1;
        }

        if(this.player == 4) {
          this.nomerKart1 = this.whatCard.putFirst(this.dealtCards, 4, this.suit);
          this.nLastCard1 = nomerKart1;
          this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(this.nomerKart1, 0));
          this.Btm_Card[3].setAlpha(1.0f);
          this.l2[3].startAnimation(animcard4First);
          if(soundOff) {
            this.mp1.start();
          }
          this.nLastCard2 = -1;
          this.nLastCard3 = -1;
        }
        // Collapses the backs of the cards the androids have just played.
        ubor();
      }
    }
  }
  
  /**
   * Plays the human's card into the trick led by seat PL and, if it is legal, finishes and scores
   * the trick. The card takes trick position 1 when PL is 1, 4 when PL is 2, 3 when PL is 3 and 2
   * when PL is 4. The android cards after the human are chosen here; those before it were chosen
   * when the trick was led. A true return makes onDrag remove the card's view.
   */
  public boolean playerPut(int PL) {

    if(PL == 1) {
      this.nomerKart1 = this.nomerKartMe;
      // The slot is marked played (−1) at once; a rejected card sets it back to 0 in the else
      // branch.
      this.whatCard.mCard[this.numButton] = -1;
      // putAfterMe's first argument is the trick position being filled and its third the seat
      // filling it: here seat 2 plays second, seat 3 third and seat 4 fourth. nLastCard1..3 record
      // these android cards in play order.
      this.nomerKart2 = this.whatCard.putAfterMe(2, this.dealtCards, 2,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3, 
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard1 = nomerKart2;
      this.nomerKart3 = this.whatCard.putAfterMe(3, this.dealtCards, 3,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3,
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard2 = nomerKart3;
      this.nomerKart4 = this.whatCard.putAfterMe(4, this.dealtCards, 4,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3,
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard3 = nomerKart4;
    }
      
    // When seat 2 led, the human plays last, so all three android cards are already set and only
    // the legality check runs.
    if(PL == 2) {
      this.nomerKart4 = this.nomerKartMe;
      this.whatCard.mCard[this.numButton] = -1;
      // checkSladkach gets the human's hand and played slots together with the whole trick. The
      // number just before suit is the human's trick position: 4 here, 3 and 2 in the branches
      // below. It returns 0 for a legal card, and 1 to 4 select toast2, toast3, toast4 and toast7
      // in the else branch.
      this.sladkach = sladkayaVzatka.checkSladkach(this.dealtCards, this.playedButtons,
                                                   this.terzOfPl1, this.terzOfPl1, this.terzOfPl1,
                                                   this.numCardStep1, 0, 0, 0, 1, 4,
                                                   this.suit, this.nomerKart1, this.nomerKart2,
                                                   this.nomerKart3, this.nomerKart4, 
                                                   this.suitNoPereb, this.vibivSuit);
    }
    // When seat 3 led, the human is third, and seat 2 plays fourth before the check runs.
    if(PL == 3) {
      this.nomerKart3 = this.nomerKartMe;
      this.whatCard.mCard[this.numButton] = -1;
      this.nomerKart4 = this.whatCard.putAfterMe(4, this.dealtCards, 2,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3,
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard3 = nomerKart4;
      this.sladkach = sladkayaVzatka.checkSladkach(this.dealtCards, this.playedButtons,
                                                   this.terzOfPl1, this.terzOfPl1, this.terzOfPl1,
                                                   this.numCardStep1, 0, 0, 0, 1, 3,
                                                   this.suit, this.nomerKart1, this.nomerKart2,
                                                   this.nomerKart3, this.nomerKart4,
                                                   this.suitNoPereb, this.vibivSuit);
    }
    // When seat 4 led, the human is second, and seats 2 and 3 both play before the check runs.
    if(PL == 4) {
      this.nomerKart2 = this.nomerKartMe;
      this.whatCard.mCard[this.numButton] = -1;
      this.nomerKart3 = this.whatCard.putAfterMe(3, this.dealtCards, 2,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3,
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard2 = nomerKart3;
      this.nomerKart4 = this.whatCard.putAfterMe(4, this.dealtCards, 3,
                                                 this.suit, this.nomerKart1, 
                                                 this.nomerKart2, this.nomerKart3,
                                                 this.KomandaGame, this.vibivSuit);
      this.nLastCard3 = nomerKart4;
      this.sladkach = sladkayaVzatka.checkSladkach(this.dealtCards, this.playedButtons,
                                                   this.terzOfPl1, this.terzOfPl1, this.terzOfPl1,
                                                   this.numCardStep1, 0, 0, 0, 1, 2,
                                                   this.suit, this.nomerKart1, this.nomerKart2,
                                                   this.nomerKart3, this.nomerKart4,
                                                   this.suitNoPereb, this.vibivSuit);
    }
    boolean boll;

    // The human's lead (PL 1) is never checked, and sladkach may still hold an older value then,
    // so the PL test keeps that value from blocking the lead.
    if (this.sladkach == 0 ||
        !(PL == 4 || PL == 3 || PL == 2)) {
      // Each branch shows only the cards not yet on the table, at Btm_Card[seat − 1]. For PL 1
      // that is all four, for PL 2 only the human's, for PL 3 the human's and seat 2's, and for PL
      // 4 the human's, seat 2's and seat 3's.
      if(PL == 1) {
        if(soundOff) {
          this.mp4.start();
        }
        this.Btm_Card[0].setBackgroundResource(this.icon.getResourceId(this.nomerKart1, 0));
        this.Btm_Card[0].setAlpha(1.0f);
        this.Btm_Card[1].setBackgroundResource(this.icon.getResourceId(this.nomerKart2, 0));
        this.Btm_Card[1].setAlpha(1.0f);
        this.l2[1].startAnimation(animcard2First);
        if(soundOff) {
          this.mp1.start();
        }
        this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(this.nomerKart3, 0));
        this.Btm_Card[2].setAlpha(1.0f);
        this.l2[2].startAnimation(animcard3Second);
        if(soundOff) {
            this.mp2.start();
        }
        this.Btm_Card[3].setBackgroundResource(this.icon.getResourceId(this.nomerKart4, 0));
        this.Btm_Card[3].setAlpha(1.0f);
        this.l2[3].startAnimation(animcard4Third);
        if(soundOff) {
            this.mp3.start();
        }
      }
      if(PL == 2) {
        this.Btm_Card[0].setBackgroundResource(this.icon.getResourceId(
                                                           this.nomerKart4, 0));
        this.Btm_Card[0].setAlpha(1.0f);
      }
      if(PL == 3) {
        this.Btm_Card[0].setBackgroundResource(this.icon.getResourceId(this.nomerKart3, 0));
        this.Btm_Card[0].setAlpha(1.0f);
        this.Btm_Card[1].setBackgroundResource(this.icon.getResourceId(this.nomerKart4, 0));
        this.Btm_Card[1].setAlpha(1.0f);
        this.l2[1].startAnimation(animcard2First);
        if(soundOff) {
          this.mp1.start();
        }
      }
      if(PL == 4) {
        this.Btm_Card[0].setBackgroundResource(this.icon.getResourceId(this.nomerKart2, 0));
        this.Btm_Card[0].setAlpha(1.0f);
        this.Btm_Card[1].setBackgroundResource(this.icon.getResourceId(this.nomerKart3, 0));
        this.Btm_Card[1].setAlpha(1.0f);
        this.l2[1].startAnimation(animcard2First);
        if (soundOff) {
          this.mp1.start();
        }
        this.Btm_Card[2].setBackgroundResource(this.icon.getResourceId(this.nomerKart4, 0));
        this.Btm_Card[2].setAlpha(1.0f);
        this.l2[2].startAnimation(animcard3Second);
        if(soundOff) {
          this.mp2.start();
        }
      }
      // The played hand slot collapses to 0×0 and is recorded in playedButtons, which onCreate
      // uses to collapse it again after a restore.
      this.imageView[this.numButton].setLayoutParams(new LinearLayout.
                                                     LayoutParams(0, 0));
      this.playedButtons[this.numCardStep1] = this.numButton;
      this.numCardStep1++;
      this.Circle++;
      // whoWillTake gets the cards in play order and the seat that played fourth: 4 when PL is 1,
      // otherwise PL − 1, so PL 3 gives 2. Its result becomes player, the leader of the next
      // trick.
      this.player = this.game.whoWillTake(this.nomerKart1, this.nomerKart2,
                                          this.nomerKart3, this.nomerKart4,
                                          this.suit, (PL == 1) ? 4 : PL - 1); 
      // gameCard gets the offset numVzatki, which then grows by 4, matching the 4(Circle − 1)
      // reads in otboy and onCreate.
      this.over = this.game.gameCard(this.over, this.nomerKart1,
                                     this.nomerKart2, this.nomerKart3,
                                     this.nomerKart4, this.numVzatki);
      this.numVzatki = this.numVzatki + 4;
      // The trick is complete, so no android card is left to restore or take back.
      this.nLastCard1 = -1;
      this.nLastCard2 = -1;
      this.nLastCard3 = -1;

      if(this.player == 1) {
        textWhoPl.setText("Игрок " + myName + " забрал взятку");
      }
      if(this.player == 2) {
        textWhoPl.setText("Игрок " + nick2 + " забрал взятку");
      }
      if(this.player == 3) {
        textWhoPl.setText("Игрок " + nick3 + " забрал взятку");
      }
      if(this.player == 4) {
        textWhoPl.setText("Игрок " + nick4 + " забрал взятку");
      }
      // pointCalk() is added to the winner's total, and the eighth trick adds 10 more. Example: if
      // seat 3 takes the last trick and pointCalk() is 14, pointPL3 rises by 24.
      if(this.player == 1) {
        this.pointPL1 = this.pointPL1 + this.game.pointCalk();

        if(this.Circle == 8) {
          this.pointPL1 = this.pointPL1 + 10;
        }
      }
      if(this.player == 2) {
        this.pointPL2 = this.pointPL2 + this.game.pointCalk();

        if(this.Circle == 8) {
          this.pointPL2 = this.pointPL2 + 10;
        }
      }
      if(this.player == 3) {
        this.pointPL3 = this.pointPL3 + this.game.pointCalk();
        if(this.Circle == 8) {
          this.pointPL3 = this.pointPL3 + 10;
        }
      }
      if(this.player == 4) {
        this.pointPL4 = this.pointPL4 + this.game.pointCalk();
        if(this.Circle == 8) {
          this.pointPL4 = this.pointPL4 + 10;
        }
      }

      // otboy now blocks drags until the trick is cleared; without AvtoOtboy the table button
      // appears with its clear label.
      this.otboy = true;
      if(!AvtoOtboy) {
        this.butPutCard.setText("В отбой");
        this.butPutCard.setAlpha(1.0f);
      }
      this.ubor();

      // checkBella.bella is asked about each seat in turn; its last argument is that seat's
      // position in this trick. For example, with PL 2 seat 1 is 4th, seat 2 is 1st, seat 3 is 2nd
      // and seat 4 is 3rd. Only the first seat found while haveBella is false is taken.
      if(PL == 1) {
        this.bellPlayer = this.checkBella.bella(this.dealtCards, 1, this.suit,
                                                this.nomerKart1, this.nomerKart2,
                                                this.nomerKart3, this.nomerKart4, 1);
      }
      if(PL == 2) {
        this.bellPlayer = this.checkBella.bella(this.dealtCards, 1, this.suit,
                                                this.nomerKart1, this.nomerKart2, 
                                                this.nomerKart3, this.nomerKart4, 4);
      }
      if(PL == 3) {
        this.bellPlayer = this.checkBella.bella(this.dealtCards, 1, this.suit,
                                                this.nomerKart1, this.nomerKart2,
                                                this.nomerKart3, this.nomerKart4, 3);
      }
      if(PL == 4) {
        this.bellPlayer = this.checkBella.bella(this.dealtCards, 1, this.suit, 
                                                this.nomerKart1, this.nomerKart2, 
                                                this.nomerKart3, this.nomerKart4, 2);
      }

      // The human's Bella is not scored yet. A question opens and the two trump cards pulse, and
      // onClick will score or drop it. Setting bellaVibor false stops onTouch from starting drags
      // and onDrag from starting MyTask.
      if(this.bellPlayer && !this.haveBella) {
          this.butPutCard.setEnabled(false);
          this.buttonYes.setEnabled(true);
          this.buttonNo.setEnabled(true);
          this.butPutCard.setAlpha(1.0f);
          this.buttonYes.setAlpha(1.0f);
          this.buttonNo.setAlpha(1.0f);
          for(int i=0; i<8; i++) {
            if(this.dealtCards[i] == this.kartK ||
               this.dealtCards[i] == this.kartD) {
              imageView[i].startAnimation(animterz);
            }
          }
          this.whoseBella = 1;
          this.bellaVibor = false;
          this.haveBella = true;
          toast6.show();
          this.butPutCard.setText("Объявить Беллу?");
      }

      if(PL == 1) {
        this.bell = this.checkBella.bella(this.dealtCards, 2, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 2);
      }
      if(PL == 2) {
        this.bell = this.checkBella.bella(this.dealtCards, 2, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 1);
      }
      if(PL == 3) {
        this.bell = this.checkBella.bella(this.dealtCards, 2, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 4);
      }
      if(PL == 4) {
        this.bell = this.checkBella.bella(this.dealtCards, 2, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 3);
      }

      // An android's Bella is shown at once: a toast with its name, and the two trump codes face
      // up on that seat's slots 0 and 1.
      if(bell && !haveBella) {
        this.whoseBella = 2;
        this.haveBella = true;
        Toast.makeText(this, "У игрока " + nick2 + " Белла", Toast.LENGTH_LONG)
             .show();
        this.Tb[0].setBackgroundResource(this.icon.getResourceId(this.kartD, 0));
        this.Tb[0].setAlpha(1.0f);
        this.l[0].startAnimation(animRotate1);
        this.Tb[1].setBackgroundResource(this.icon.getResourceId(this.kartK, 0));
        this.Tb[1].setAlpha(1.0f);
        this.l[1].startAnimation(animRotate1);
      }

      if(PL == 1) {
        this.bell = this.checkBella.bella(this.dealtCards, 3, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 3);
      }
      if(PL == 2) {
        this.bell = this.checkBella.bella(this.dealtCards, 3, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 2);
      }
      if(PL == 3) {
        this.bell = this.checkBella.bella(this.dealtCards, 3, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 1);
      }
      if(PL == 4) {
        this.bell = this.checkBella.bella(this.dealtCards, 3, this.suit, this.nomerKart1,
                                          this.nomerKart2, this.nomerKart3,
                                          this.nomerKart4, 4);
      }

      if(bell && !haveBella) {
        this.whoseBella = 3;
        this.haveBella = true;
        Toast.makeText(this, "У игрока " + nick3 + " Белла",
                       Toast.LENGTH_LONG)
             .show();
        this.Tb3[0].setBackgroundResource(this.icon.getResourceId(this.kartD, 0));
        this.Tb3[0].setAlpha(1.0f);

        this.Tb3[1].setBackgroundResource(this.icon.getResourceId(this.kartK, 0));
        this.Tb3[1].setAlpha(1.0f);
      }

      if(PL == 1) {
          this.bell = this.checkBella.bella(this.dealtCards, 4, this.suit,
                                            this.nomerKart1, this.nomerKart2,
                                            this.nomerKart3, this.nomerKart4, 4);
      }
      if(PL == 2) {
        this.bell = this.checkBella.bella(this.dealtCards, 4, this.suit,
                                          this.nomerKart1, this.nomerKart2,
                                          this.nomerKart3, this.nomerKart4, 3);
      }
      if(PL == 3) {
        this.bell = this.checkBella.bella(this.dealtCards, 4, this.suit,
                                          this.nomerKart1, this.nomerKart2,
                                          this.nomerKart3, this.nomerKart4, 2);
      }
      if(PL == 4) {
        this.bell = this.checkBella.bella(this.dealtCards, 4, this.suit,
                                          this.nomerKart1, this.nomerKart2,
                                          this.nomerKart3, this.nomerKart4, 1);
      }

      if(this.bell && !this.haveBella) {
        this.whoseBella = 4;
        this.haveBella = true;
        Toast.makeText(this, "У игрока " + nick4 + " Белла",
                       Toast.LENGTH_LONG)
             .show();
        this.Tb4[0].setBackgroundResource(this.icon.getResourceId(this.kartD, 0));
        this.Tb4[0].setAlpha(1.0f);
        this.l4[0].startAnimation(animRotate2);
        this.Tb4[1].setBackgroundResource(this.icon.getResourceId(this.kartK, 0));
        this.Tb4[1].setAlpha(1.0f);
        this.l4[1].startAnimation(animRotate2);
      }

      // An android's Bella is scored immediately by bella1, and ifbellaCounted keeps it from
      // counting twice over later tricks.
      if(this.haveBella && !this.bellPlayer) {
        bella1();
      }

      // Unless the human's Bella question is open, the combination step runs now: the question if
      // the human has a combination not yet answered, otherwise terz().
      if(!(this.haveBella && this.bellPlayer)) {
        if (this.savedTerzPl1[0] != -1 && this.obyava == 0) {
          toast5.show();
          this.butPutCard.setText("Объявить " + this.announceText + "?");
          this.butPutCard.setEnabled(false);
          this.buttonYes.setEnabled(true);
          this.buttonNo.setEnabled(true);
          this.butPutCard.setAlpha(1.0f);
          this.buttonYes.setAlpha(1.0f);
          this.buttonNo.setAlpha(1.0f);

          for (int i = 0; i < 8; i++) {
            if (this.savedTerzPl1[i] != -1) {
              for (int j = 0; j < 8; j++) {
                if (this.dealtCards[j] == this.savedTerzPl1[i]) {
                  this.imageView[j].startAnimation(animterz);
                }
              }
            }
          }
          this.terzVibor = false;
        } else {
          terz();
        }
      }
      boll = true;
    } else {
      // On a rejected move, the human's card and the android cards chosen after it are marked
      // back as held (0) so the next drop recomputes them. Cards played before the human stay on
      // the table. With PL 4 both nLastCard2 and nLastCard3 came after the human, with PL 3 only
      // nLastCard3, and with PL 2 none.
      this.whatCard.mCard[this.numButton] = 0;
      if(this.nLastCard2 != -1) {
        if(PL == 4) {
          for(int i=0; i<32; i++) {
            if(this.dealtCards[i] == this.nLastCard2) {
              this.whatCard.mCard[i] = 0;
            }
          }
        }
      }
      if(this.nLastCard3 != -1) {
        if(PL == 4 || PL == 3) {
          for(int i=0; i<32; i++) {
            if(this.dealtCards[i] == this.nLastCard3) {
              this.whatCard.mCard[i] = 0;
            }
          }
        }
      }
      // The toast names the broken rule: 1, a card of the needed suit is in the hand; 2, a trump
      // must be played; 3, the trump must be beaten; 4, a higher trump must be played.
      if (this.sladkach == 1) {
        toast2.show();
      }

      if (this.sladkach == 2) {
        toast3.show();
      }
      
      if (this.sladkach == 3) {
        toast4.show();
      }
      
      if (this.sladkach == 4) {
        toast7.show();
      }
      // On false, onDrag keeps the view, and the drag-ended event then shows it in the hand again.
      boll = false;
    }
    return boll;
  }
}
