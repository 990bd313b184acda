/*
 * Runs the bidding step of a two-player round before play starts. It loads saved round state from
 * shared preferences, and when no dealt deck is saved it shuffles a fresh one. It shows the
 * human's six cards (deck[0..5]) and the face-up card at deck[31], whose index range fixes the
 * proposed suit, and asks a helper object whether the computer opponent plays or names another
 * suit. The Play and Pass buttons walk through two rounds counted by chet: in round 1 the proposed
 * suit is taken or passed, and in round 2 one of the three other suits is picked. Most paths end
 * by opening the two-player game screen or restarting this screen for a redeal, and onPause writes
 * the state the next screen reads back from the same preferences file.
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
import android.util.Log;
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
	 * Keeps all bidding state in fields shared by onCreate and onClick; onClick relies on suit,
	 * play2C1, suit2Pl2 and dealtHand as onCreate computed them, so its branches only make sense
	 * after onCreate has run.
	 */
	public class ToChangeSuit2PlayerAndroidActivity extends Activity implements View.OnClickListener {
		
		private Resources res;
		/**
		 * Maps a card number 0..31 to its drawable through getResourceId(card, 0); the same number
		 * decides the suit by range in onCreate.
		 */
		private TypedArray icon;
		
		private RelativeLayout suitActivity;
		private Animation animation,animPass1,animPass2,animPass3;
		
		/**
		 * The human's six card views, filled from deck[0] to deck[5] in order, so button[i] and
		 * deck[i] are the same card; the swap-with-seven animation depends on that pairing.
		 */
		private Button[] button=new Button[6];
		private Button butTrump;
		private Button butCalodaRub;
		private Button butSuit1;
		private Button butSuit2;
		private Button butSuit3;
		private Button butPlay;
		private Button butPass;
		private Button textPlayPl2;
		private Button textPlayPl3;
		private Button textPlayPl4;
		private Button butRub2;
		private Button butRub3;
		private Button butRub4;
	    
		/**
		 * but2 and but4 are sized 0x0 in onCreate so they take no room, while but3 is drawn as a
		 * thin strip of card backs.
		 */
		private Button[] but2=new Button[6];
		private Button[] but3=new Button[6];
		private Button[] but4=new Button[6];
		
		/**
		 * The 32-card deck, restored from keys a[0]..a[31] or shuffled fresh; positions 0..5 are
		 * the human's hand and 31 is the face-up card.
		 */
		private int[] deck=new int[32];
		/**
		 * Copy of the human's hand passed to the Ifhave7 checks, so those checks never see the
		 * rest of the deck.
		 */
		private int[] dealtHand=new int[6];
		
		private ImageView image1;
		 
		private TextView out;
		private TextView pl1out1;
		private TextView pl2out1;
		private TextView pl3out1;
		private TextView pl4out1;
		
		private TextView textWhoseObaz;
		private TextView textHave7;
		private WhoPlay2Player whoPlay =new WhoPlay2Player();
		private WhoPlayNewbie2Player whoPlayNewbie =new WhoPlayNewbie2Player();
		private PoMastyam mast=new PoMastyam();
		private Ifhave7 ifhave7=new Ifhave7();
		private Toast toast1;
		private Toast toast2;
		private Toast toast3;
		private Toast toast8;
		
		private int currentPlayer=1;
		/**
		 * suit2 starts at 0, meaning no suit chosen yet; Play in round 2 refuses to continue while
		 * it is still 0.
		 */
		private int suit,suit2=0,suit2Pl2,suit2Pl3,suit2Pl4;//suit-масть в которой играют, suit2-масть на которую сажают
	 	private int pointTeam1, pointTeam2;
		/**
		 * Bidding round, 1 or 2; it is saved and restored, so a recreated screen resumes in the
		 * same round.
		 */
		private int chet=1;
				
		private int maxPointGame;
		/**
		 * Either 1 or 2; it picks who speaks first, the status text and the redeal rotation.
		 */
		private int whoseObaz;//кто обязывает
		private String myName;
		private String name2="Игрок 3";
		
		private int sizeCard=2;
		private int numKart=0;
		private int Gogame;// если Gogame==1 колода раздана и не нужно раздавать карты 
		private boolean play2C1,play3C1,play4C1;
		
		/**
		 * Never reassigned in this class, so the seven-swap condition hinges only on have7 and
		 * chet.
		 */
		private boolean suitToDealer=true;
		/**
		 * When true, a round in which nobody takes a suit is redealt instead of forcing someone to
		 * play.
		 */
		private boolean notObaz=false;
		/**
		 * Switches createFileXML to its reset branch, which is what a redeal needs.
		 */
		private boolean newGame=false;
		private boolean soundOff=true;
		private boolean Newbie=false;
		int n;
		private boolean have7=false;
		private int Fon=1;
		
		private AdView mAdView; 
		/**
		 * mAdView is only looked up when this is false, so every ad call below is guarded by the
		 * same test.
		 */
		boolean m_off_advertising=false;
		
		SharedPreferences sPref;
		String fileName="data";
		
	 	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.change_suit_activity);
			
			getIntent();
			try {
				// Must run before anything below reads sizeCard, Fon, Gogame, deck, whoseObaz or
				// chet; those fields only hold their initial values until it has run.
				readFileXML();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			Log.d("myLogs", "m_off_advertising tochangesuit "+m_off_advertising);
			if(m_off_advertising==false){ 
				mAdView=(AdView)this.findViewById(R.id.adView); 
				 AdRequest request=new AdRequest.Builder()
				 .build();
				 
				 mAdView.loadAd(request);
			}
			
			Display display = getWindowManager().getDefaultDisplay();
		    int width = display.getWidth();  // ширина экрана в пикселях
		    int height = display.getHeight(); // высота экрана в пикселях
			res=getResources();
			// Scales the screen size used for card sizes, e.g. width 1000 with sizeCard 3 becomes
			// 1250, so a hand card is 1250/10.5 = 119 px wide; sizeCard 1 shrinks by 0.8 instead.
			switch(sizeCard){//выбор размера карты
				case 1:width=(int)(width*0.8F);
				height=(int)(height*0.8F);break;
				case 2:break;
				case 3:width=(int)(width/0.8F);
				height=(int)(height/0.9F);break;
			}
			//массив с ресурсами
			icon=res.obtainTypedArray(R.array.icon3);
								
			//выбор шрифта
			String fontPath="fonts/4.ttf";
	        Typeface tf=Typeface.createFromAsset(getAssets(), fontPath); 
	        
			toast1=Toast.makeText(getApplicationContext(),"Выберите масть в которую будете играть!",Toast.LENGTH_SHORT);
			toast2=Toast.makeText(getApplicationContext(),"У вас обяз, вы обязаны играть!",Toast.LENGTH_SHORT);
			toast3=Toast.makeText(getApplicationContext(),"Переигрываем!",Toast.LENGTH_SHORT);
			toast8=Toast.makeText(this,"Данный фон экрана не прогружается!",Toast.LENGTH_SHORT);
			
			textHave7=(TextView)findViewById(R.id.textHave7);
			out=(TextView)findViewById(R.id.textOutToChange);
			
			pl3out1=(TextView)findViewById(R.id.textNamePl2);
			pl3out1.setTypeface(tf);
			
			//массив кнопок!
			//карты игрока 2
			but2[0]=(Button)findViewById(R.id.but0);
						
			but2[1]=(Button)findViewById(R.id.but1);
						
			but2[2]=(Button)findViewById(R.id.but2);
						
			but2[3]=(Button)findViewById(R.id.but3);
						
			but2[4]=(Button)findViewById(R.id.but4);
						
			but2[5]=(Button)findViewById(R.id.but5);
						
			//картыигрока 3
			but3[0]=(Button)findViewById(R.id.but8);
						
			but3[1]=(Button)findViewById(R.id.but9);
						
			but3[2]=(Button)findViewById(R.id.but10);
						
			but3[3]=(Button)findViewById(R.id.but11);
						
			but3[4]=(Button)findViewById(R.id.but12);
						
			but3[5]=(Button)findViewById(R.id.but13);
						
			//картыигрока 4
			but4[0]=(Button)findViewById(R.id.but16);
						
			but4[1]=(Button)findViewById(R.id.but17);
						
			but4[2]=(Button)findViewById(R.id.but18);
						
			but4[3]=(Button)findViewById(R.id.but19);
			
			but4[4]=(Button)findViewById(R.id.but20);
			
			but4[5]=(Button)findViewById(R.id.but21);
			
			butRub2=(Button)findViewById(R.id.butRub2);
			butRub2.setLayoutParams(new LinearLayout.LayoutParams(width/10,height/8));
			butRub3=(Button)findViewById(R.id.butRub3);
			butRub3.setLayoutParams(new LinearLayout.LayoutParams(width/14,height/6));
			butRub4=(Button)findViewById(R.id.butRub4);
			butRub4.setLayoutParams(new LinearLayout.LayoutParams(width/10,height/8));
			
			// An alpha of 0.001 hides these views while they still keep their place in the layout;
			// later steps raise alpha to 0.7 or 1.0 to reveal them.
			butRub2.setAlpha(0.001F);
			butRub4.setAlpha(0.001F);
			
			// The opponent-hand rows are collapsed to zero size, so only the row in but3 shows
			// card backs.
			for(int i=0;i<but2.length;i++)
				but2[i].setLayoutParams(new LinearLayout.LayoutParams(0,0));
			for(int i=0;i<but3.length;i++)
				but3[i].setLayoutParams(new LinearLayout.LayoutParams(width/40,height/6));
			for(int i=0;i<but4.length;i++)
				but4[i].setLayoutParams(new LinearLayout.LayoutParams(0,0));
			textWhoseObaz=(TextView)findViewById(R.id.textWhoseObazPlayer);
			textPlayPl2=(Button)findViewById(R.id.textPl2);
			textPlayPl2.setBackgroundResource(R.drawable.dialog1);
			textPlayPl2.setAlpha(0.001F);
			textPlayPl3=(Button)findViewById(R.id.textPl3);
			textPlayPl3.setBackgroundResource(R.drawable.dialog2);
			textPlayPl3.setAlpha(0.001F);
			textPlayPl4=(Button)findViewById(R.id.textPl4);
			textPlayPl4.setBackgroundResource(R.drawable.dialog3);
			textPlayPl4.setAlpha(0.001F);
			butSuit1=(Button)findViewById(R.id.butSuit1);
			butSuit1.setAlpha(0.001F);
			butSuit2=(Button)findViewById(R.id.butSuit2);
			butSuit2.setAlpha(0.001F);
			butSuit3=(Button)findViewById(R.id.butSuit3);
			// The suit buttons get no click listener until round 2 reveals them, so taps on them
			// while hidden do nothing.
			butSuit3.setAlpha(0.001F);
			
			animation=AnimationUtils.loadAnimation(this, R.anim.anim_suit);
			animPass1=AnimationUtils.loadAnimation(this, R.anim.anim_pass1);
			animPass2=AnimationUtils.loadAnimation(this, R.anim.anim_pass2);
			animPass3=AnimationUtils.loadAnimation(this, R.anim.anim_pass3);
			
			
			butPlay=(Button)findViewById(R.id.Play);
			butPass=(Button)findViewById(R.id.Pass);
	
			butPlay.setOnClickListener(this);
			butPass.setOnClickListener(this);
			
			
	//если Gogame==1 колода раздана и не нужно раздавать карты 
			if(Gogame==0){
				Rendom rendom=new Rendom();
				rendom.rend(deck);//метод рендом
				// The shuffled deck goes through PoMastyam before any position in it is read for
				// the hand or trump.
				mast.poMastyamToChangeSuitPl3(deck);
				
				   
		    	if(soundOff==true){
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.sound_tass );
				// Releases the player when the sound ends, because a new MediaPlayer is created on
				// every deal.
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer p) {
						p.release();
					}
				});
				mp.start();
			    }
		    	
			}
					
			image1=(ImageView)findViewById(R.id.image1);
			
			
			suitActivity=(RelativeLayout)findViewById(R.id.suit_layout);
			// Any failure to load a background only shows toast8 and leaves the layout's own
			// background, so the screen still opens.
			try{
				
				//выставление фона экрана
				if(Fon==1){
					
					suitActivity.setBackgroundResource(R.drawable.backgraund_table);
					image1.setBackgroundResource(R.drawable.paper);
					
					out.setBackgroundResource(R.drawable.style_out);
					textWhoseObaz.setBackgroundResource(R.drawable.style_out);
					
				}else if(Fon==2){ 
					
					suitActivity.setBackgroundResource(R.drawable.backgraund_kletka);
					image1.setBackgroundResource(R.drawable.nout);
				
				}
				else if(Fon==3){ 
				
					suitActivity.setBackgroundResource(R.drawable.backgraund_grass);
					image1.setBackgroundResource(R.drawable.nout);
				
				}
				else if(Fon==4){
					
					suitActivity.setBackgroundResource(R.drawable.background_tree);
					image1.setBackgroundResource(R.drawable.paper);
					
					out.setBackgroundResource(R.drawable.style_out);
					textWhoseObaz.setBackgroundResource(R.drawable.style_out);
					
				}else if(Fon==5){
					
					suitActivity.setBackgroundResource(R.drawable.background_green);
					image1.setBackgroundResource(R.drawable.nout);
					
				}else if(Fon==6){
					
					suitActivity.setBackgroundResource(R.drawable.background_kletka2);
					image1.setBackgroundResource(R.drawable.nout);
					
				}
			}catch(Throwable e){
				toast8.show();
			}
			
			
			
			//временный массив с картами на руке игрока
			for(int i=0;i<6;i++)
				dealtHand[i]=deck[i];
			
			//выявление кто первым ходит
			if(whoseObaz==1){
				currentPlayer=1;
			}
			
			//выявление кто первым ходит
			if(whoseObaz==2){
				currentPlayer=2;
			}
			Log.d("myLogs", "whoseObaz "+whoseObaz);
			Log.d("myLogs", "pl "+currentPlayer);
			
			//вывод сообщений на экран
			if(notObaz){
				if(whoseObaz==1)
					textWhoseObaz.setText("Сдаёт "+name2);
				if(whoseObaz==2)
					textWhoseObaz.setText("Сдаёт "+myName);
			}else{
				if(whoseObaz==1)
					textWhoseObaz.setText("Обяз у "+name2);
				if(whoseObaz==2)
					textWhoseObaz.setText("Обяз у "+myName);
			}
			
			//выяналяют масть в которой играют 
			if(deck[31]<8)
				suit=1;
			
			if(deck[31]<16&&deck[31]>=8)
				suit=2;
			
			if(deck[31]<24&&deck[31]>=16)
				suit=3;
			
			if(deck[31]>=24)
				suit=4;
			
			// The Newbie flag only chooses the decision helper; both return play2C1 (does the
			// opponent take the proposed suit) and suit2Pl2 (a suit the opponent would name, 0 for
			// none).
			if(Newbie==true){
				//выявление, будет ли играть игрок 2
				play2C1=whoPlayNewbie.whoPlay(deck, 2, whoseObaz, suit, suitToDealer);
				Log.d("myLogs", "play2C1 "+play2C1);
			
			
				//выбор масти игроком 2
				suit2Pl2=whoPlayNewbie.whoPlayС2(deck, 2, whoseObaz, suit, suitToDealer);
				Log.d("myLogs", "suit2Pl2 "+suit2Pl2);
		
		
			}else {  
				//выявление, будет ли играть игрок 2
				play2C1=whoPlay.whoPlay(deck, 2, whoseObaz, suit, suitToDealer);
				Log.d("myLogs", "play2C1 "+play2C1);
		
		
				//выбор масти игроком 2
				suit2Pl2=whoPlay.whoPlayС2(deck, 2, whoseObaz, suit, suitToDealer);
				Log.d("myLogs", "suit2Pl2 "+suit2Pl2);
			}

			
			
			//блок с козырем и самый маленькая карта (сверху внизу)
			butTrump=(Button)findViewById(R.id.butTrump);
			// Shows the face-up card at deck[31], the same one the suit was taken from.
			butTrump.setBackgroundResource(icon.getResourceId(deck[31], 0));
		
			butCalodaRub=(Button)findViewById(R.id.butCalodaRub);
			butCalodaRub.setBackgroundResource(R.drawable.rubashka_suit);
			
			butTrump.setLayoutParams(new LinearLayout.LayoutParams((int)(width/10.5F),(int)(height/4.5F)));
			butCalodaRub.setLayoutParams(new LinearLayout.LayoutParams((int)(width/10.5F),(int)(height/4.5F)));
			
			//массив с кнопками на экране и их вывод на экран
			n=0;
			button[0]=(Button)findViewById(R.id.button01);
			button[0].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
			
			button[1]=(Button)findViewById(R.id.button11);
			button[1].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
			
			button[2]=(Button)findViewById(R.id.button21);
			button[2].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
			
			button[3]=(Button)findViewById(R.id.button31);
			button[3].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
			
			button[4]=(Button)findViewById(R.id.button41);
			button[4].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
								
			button[5]=(Button)findViewById(R.id.button51);
			button[5].setBackgroundResource(icon.getResourceId(deck[n], 0));
			n++;
			
			for(int i=0;i<button.length;i++)//подгонка размеров карт
				button[i].setLayoutParams(new LinearLayout.LayoutParams((int)(width/10.5F),(int)(height/4.5F)));

			// Runs only when whoseObaz is 2; in that case the opponent's answer is acted on as
			// soon as the screen opens.
			if(whoseObaz!=1&&whoseObaz==2){				
				if(play2C1){
					currentPlayer=2;
				}
				if(play2C1){
					// have7 tells whether the human's hand can swap for the face-up card, and
					// numKart is the card number that would be swapped.
					have7=ifhave7.iHave7(dealtHand, suit);
					numKart=ifhave7.iHave(dealtHand, suit);
					if(have7==true&&suitToDealer==true&&chet==1){
						if(currentPlayer==2){
							textPlayPl2.setText("Играю.");
							textPlayPl2.setAlpha(0.7F);
							textPlayPl2.startAnimation(animPass1);
						}
						textHave7.setText("Желаете забрать козырь семёркой?");
						butPlay.setText("Да");
						butPass.setText("Нет");
						
						// Animates the card offered for the swap; numKart is compared with
						// deck[i], so it has to be a card number from the hand.
						for(int i=0;i<6;i++)
							if(deck[i]==numKart)
								button[i].startAnimation(animation);	
					}else{
						
						//запись всех данных о игре
						try {
							// Saved before leaving, so the game screen reads this round's deck,
							// suit and player.
							createFileXML();
						} catch (IOException e) {
							e.printStackTrace();
						}
						Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
						startActivity(intent);
						finish();
					}
				}else{
					
					// The opponent passes the proposed suit, and the human answers next with Play
					// or Pass.
					textPlayPl3.setText("Пас.");
					textPlayPl3.setAlpha(0.7F);
					textPlayPl3.startAnimation(animPass1);
				}
					
			}
			
				// Round 2 reveals the three suits other than suit. The drawables match the numbers
				// that onClick sets: d_suit 1, p_suit 2, h_suit 3, t_suit 4, so each set leaves
				// out the current suit.
				if(chet==2){
					if(whoseObaz==1){
						textPlayPl3.setText("Пас второй.");
						textPlayPl3.setAlpha(0.7F);
						textPlayPl3.startAnimation(animPass1);
					}
					if(suit==1){
						butSuit1.setBackgroundResource(R.drawable.p_suit);
						butSuit1.setOnClickListener(this);
						butSuit1.setAlpha(1.0F);
						
						butSuit2.setBackgroundResource(R.drawable.t_suit);
						butSuit2.setOnClickListener(this);
						butSuit2.setAlpha(1.0F);
						
						butSuit3.setBackgroundResource(R.drawable.h_suit);
						butSuit3.setOnClickListener(this);
						butSuit3.setAlpha(1.0F);
					}
					if(suit==2){
						butSuit1.setBackgroundResource(R.drawable.d_suit);
						butSuit1.setOnClickListener(this);
						butSuit1.setAlpha(1.0F);
						
						butSuit2.setBackgroundResource(R.drawable.t_suit);
						butSuit2.setOnClickListener(this);
						butSuit2.setAlpha(1.0F);
						
						butSuit3.setBackgroundResource(R.drawable.h_suit);
						butSuit3.setOnClickListener(this);
						butSuit3.setAlpha(1.0F);
					}
					if(suit==3){
						butSuit1.setBackgroundResource(R.drawable.p_suit);
						butSuit1.setOnClickListener(this);
						butSuit1.setAlpha(1.0F);
						
						butSuit2.setBackgroundResource(R.drawable.t_suit);
						butSuit2.setOnClickListener(this);
						butSuit2.setAlpha(1.0F);
						
						butSuit3.setBackgroundResource(R.drawable.d_suit);
						butSuit3.setOnClickListener(this);
						butSuit3.setAlpha(1.0F);
					}
					if(suit==4){
						butSuit1.setBackgroundResource(R.drawable.p_suit);
						butSuit1.setOnClickListener(this);
						butSuit1.setAlpha(1.0F);
						
						butSuit2.setBackgroundResource(R.drawable.d_suit);
						butSuit2.setOnClickListener(this);
						butSuit2.setAlpha(1.0F);
						
						butSuit3.setBackgroundResource(R.drawable.h_suit);
						butSuit3.setOnClickListener(this);
						butSuit3.setAlpha(1.0F);
					}
				}
								
				// Shows the prompt for the human's turn and the opponent's name in the header.
				out.setText("Ваше слово");
				pl3out1.setText(name2);
				
			
		}

		
		@Override
		public void onClick(View v) {
			// The suit buttons only record suit2; leaving the screen always goes through Play or
			// Pass.
			switch(v.getId()){
				case R.id.butSuit1:
							  	butSuit1.startAnimation(animation); 
			  				      
			  				    // For example, with suit 2 butSuit1 shows d_suit and sets suit2 to
			  				    // 1; with any other suit it shows p_suit and sets 2.
			  				    if(suit==1)
							  		suit2=2;
								if(suit==2)
									suit2=1;
								if(suit==3)
									suit2=2;
								if(suit==4)
									suit2=2;
							break;
								    
				case R.id.butSuit2:
								butSuit2.startAnimation(animation);
			  				  	 
			  				      // butSuit2 shows t_suit (4) unless suit is 4, in which case it
			  				      // shows d_suit and picks 1.
			  				      if(suit==1)
							  		suit2=4;
								if(suit==2)
									suit2=4;
								if(suit==3)
									suit2=4;
								if(suit==4)
									suit2=1;
		
							break;
							    
				case R.id.butSuit3:
							  	butSuit3.startAnimation(animation); 
			  				    // butSuit3 shows h_suit (3) unless suit is 3, in which case it
			  				    // shows d_suit and picks 1.
			  				    if(suit==1)
							  		suit2=3;
								if(suit==2)
									suit2=3;
								if(suit==3)
									suit2=1;
								if(suit==4)
									suit2=3;
							break;
						    
					case R.id.Play:

							// In round 2 Play only goes on once a suit button has set suit2.
							if(chet==2&&suit2==0){
								toast1.show();
								break;
							}
							//забираем козырь семёркой
							if(have7==true&&chet==1&&suitToDealer==true){
								for(int i=0;i<32;i++)
									if(deck[i]==numKart){
										int b=deck[i];
										deck[i]=deck[31];
										deck[31]=b;
									}	
								Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
								startActivity(intent);
								finish();
								break;
							}
															
							// Taking the proposed suit makes the human the current player, and the
							// game may still offer the swap-with-seven first.
							currentPlayer=1;
							have7=ifhave7.iHave7(dealtHand, suit);
							numKart=ifhave7.iHave(dealtHand, suit);
							if(have7==true&&suitToDealer==true&&chet==1){
								
								textHave7.setText("Желаете забрать козырь семёркой?");
								butPlay.setText("Да");
								butPass.setText("Нет");
								
								for(int i=0;i<6;i++)
									if(deck[i]==numKart)
										button[i].startAnimation(animation);	
															
							}else{
								//и идём в игру с 2 игроками
								Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
								startActivity(intent);
								finish();
							}
												
						break;
					case R.id.Pass:														
																		
							//отказ забирать козырь семёркой
							if(have7==true&&suitToDealer==true&&chet==1){
								
								Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
								startActivity(intent);
								finish();
								break;
							}
							
							// Round 1 pass: the opponent answers next, and its answer depends on
							// who holds the obligation.
							if(chet==1){
								if(whoseObaz==1){
									//если слепляет
									if(play2C1)
										currentPlayer=2;
									
									// If the opponent takes the suit and the human can swap a
									// seven, the same Yes/No prompt is shown; otherwise the game
									// starts with the opponent as current player.
									if(play2C1){
										have7=ifhave7.iHave7(dealtHand, suit);
										numKart=ifhave7.iHave(dealtHand, suit);
										if(have7==true&&suitToDealer==true&&chet==1){
											if(currentPlayer==2){
												textPlayPl3.setText("Играю.");
												textPlayPl3.setAlpha(0.7F);
												textPlayPl3.startAnimation(animPass1);
											}
											textHave7.setText("Желаете забрать козырь семёркой?");
											butPlay.setText("Да");
											butPass.setText("Нет");
											
											for(int i=0;i<6;i++)
												if(deck[i]==numKart)
													button[i].startAnimation(animation);	
										}else{
											
											Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
											startActivity(intent);
											finish();
										}
										break;
									}else{
										
										textPlayPl3.setText("Пас.");
										textPlayPl3.setAlpha(0.7F);
										textPlayPl3.startAnimation(animPass1);
										// Both players have passed the proposed suit, so bidding
										// moves to round 2 and the suit buttons shown below.
										chet++;
									}										
								}
									
								if(whoseObaz==2){
									//если слепляет
									if(suit2Pl2!=0)
										currentPlayer=2;
									
									// The opponent names its own suit, which becomes suit2 for the
									// game.
									if(suit2Pl2!=0){
										
										if(suit2Pl2!=0){
											suit2=suit2Pl2;
										}
																					
										Intent intent1=new Intent(this, GameWith2PlayerAndroidActivity.class);
										startActivity(intent1);
										finish();
										break;
										
									}else{
										
										textPlayPl3.setText("Пас второй.");
										textPlayPl3.setAlpha(0.7F);
										textPlayPl3.startAnimation(animPass1);
										chet++;
									}
															
								}
								
								
								// Reached only when the opponent did not play in round 1; it shows
								// the same suit set that onCreate shows for round 2.
								if(suit==1){
									butSuit1.setBackgroundResource(R.drawable.p_suit);
									butSuit1.setOnClickListener(this);
									butSuit1.setAlpha(1.0F);
									
									butSuit2.setBackgroundResource(R.drawable.t_suit);
									butSuit2.setOnClickListener(this);
									butSuit2.setAlpha(1.0F);
									
									butSuit3.setBackgroundResource(R.drawable.h_suit);
									butSuit3.setOnClickListener(this);
									butSuit3.setAlpha(1.0F);
								}
								if(suit==2){
									butSuit1.setBackgroundResource(R.drawable.d_suit);
									butSuit1.setOnClickListener(this);
									butSuit1.setAlpha(1.0F);
									
									butSuit2.setBackgroundResource(R.drawable.t_suit);
									butSuit2.setOnClickListener(this);
									butSuit2.setAlpha(1.0F);
									
									butSuit3.setBackgroundResource(R.drawable.h_suit);
									butSuit3.setOnClickListener(this);
									butSuit3.setAlpha(1.0F);
								}
								if(suit==3){
									butSuit1.setBackgroundResource(R.drawable.p_suit);
									butSuit1.setOnClickListener(this);
									butSuit1.setAlpha(1.0F);
									
									butSuit2.setBackgroundResource(R.drawable.t_suit);
									butSuit2.setOnClickListener(this);
									butSuit2.setAlpha(1.0F);
									
									butSuit3.setBackgroundResource(R.drawable.d_suit);
									butSuit3.setOnClickListener(this);
									butSuit3.setAlpha(1.0F);
								}
								if(suit==4){
									butSuit1.setBackgroundResource(R.drawable.p_suit);
									butSuit1.setOnClickListener(this);
									butSuit1.setAlpha(1.0F);
									
									butSuit2.setBackgroundResource(R.drawable.d_suit);
									butSuit2.setOnClickListener(this);
									butSuit2.setAlpha(1.0F);
									
									butSuit3.setBackgroundResource(R.drawable.h_suit);
									butSuit3.setOnClickListener(this);
									butSuit3.setAlpha(1.0F);
								}
								
								// Ends the tap here, so the round-2 checks below don't run on the
								// same press that moved chet to 2.
								break;
							}
							
							
							
							// Round 2 pass with whoseObaz 1: the opponent either names its suit
							// or, having none, is made current player.
							if(whoseObaz==1){
								//если слепляет
								if(suit2Pl2!=0)
									currentPlayer=2;
								//если не слепляет
								if(suit2Pl2==0){
									
									currentPlayer=2;
									// With notObaz set, nobody is forced to play: the round is
									// flagged for reset and this screen reopens for a new deal.
									if(notObaz){
										newGame=true;
										toast3.show();
										// The obligation moves to the other player, e.g. 1 becomes
										// 2 and 2 becomes 3, which wraps to 1.
										whoseObaz++;
										if(whoseObaz>2)
											whoseObaz=1;
																				
										// finish triggers onPause, whose reset branch writes
										// Gogame 0, so the reopened screen shuffles a new deck.
										Intent intent2=new Intent(this, ToChangeSuit2PlayerAndroidActivity.class);
										startActivity(intent2);
										finish();
										break;
																			
									}
									
									if(Newbie==true){
										// The opponent holds the obligation and must play, so the
										// helper picks the suit it is forced into.
										suit2=whoPlayNewbie.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer);
									}else{
										suit2=whoPlay.ifObaz(deck, currentPlayer, whoseObaz, suit, suitToDealer);
									}
									
								}else if(suit2Pl2!=0)
									suit2=suit2Pl2;
								
							}
																		
							
							// With whoseObaz 2 the human holds the obligation: Pass either redeals
							// (notObaz) or is refused with toast2, and the screen stays as it is.
							if(whoseObaz==2){
								if(notObaz){
									newGame=true;
									toast3.show();
									whoseObaz++;
									if(whoseObaz>2)
										whoseObaz=1;
																			
									Intent intent2=new Intent(this, ToChangeSuit2PlayerAndroidActivity.class);
									startActivity(intent2);
									finish();
									break;
																		
								}else{
									toast2.show();
									break;
								}
							}
																		
														
							// Reached when whoseObaz is 1 and suit2 is now set, either from the
							// opponent's choice or from ifObaz.
							Intent intent=new Intent(this, GameWith2PlayerAndroidActivity.class);
							startActivity(intent);
							finish();
							
						break;
							
			}
		}
	
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		
		/**
		 * ToMenu and Exit finish this screen, which saves through onPause; Regulation opens the
		 * rules on top and keeps this screen.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {//обработка нажатий на пункты меню
			boolean rez =true;
			
			switch (item.getItemId()) {//идентификаторы пунктов меню
			
			case R.id.ToMenu://переход в главное меню
					
				Intent intent=new Intent(this, StartGameActivity.class);
				startActivity(intent);
				finish();
				
				break;
				
			case R.id.Regulation://открываем правила
				
				Intent intent2=new Intent(this, RegulationActivity.class);
				startActivity(intent2);
				
				break;
			
			case R.id.Exit://выход
				
				finish();
				
				break;
			
			default:
				rez = super.onOptionsItemSelected(item);
			}
		return rez;
	}
		
		@Override
		public void onResume() {
			super.onResume();
		    // Guarded because mAdView stays null when ads are off.
		    if(m_off_advertising==false) mAdView.resume();
		}

		@Override
		public void onPause() {
			// Saves every time the screen leaves the foreground, which covers each path that calls
			// finish; the next activity started there reads these values.
			if(m_off_advertising==false) mAdView.pause();
			
			super.onPause();
			try {
				createFileXML();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	 	@Override
		protected void onDestroy() {
			// Frees the ad view only when onCreate created it.
			if(m_off_advertising==false) mAdView.destroy();
			
			super.onDestroy();
		}
		
		
	    /**
	     * Each read uses the field's current value as its default, so on a first run the initial
	     * values declared above are kept.
	     */
	    void readFileXML() throws IOException{
	    	// loading data
			sPref=getSharedPreferences(fileName, MODE_PRIVATE);
			myName=sPref.getString("myName", myName);
			name2=sPref.getString("name2", name2);
			chet=sPref.getInt("chet", chet);
			whoseObaz=sPref.getInt("whoseObaz", whoseObaz);
			maxPointGame=sPref.getInt("maxPointGame", maxPointGame);
			
			Gogame=sPref.getInt("Gogame", Gogame);
			// Deck positions are stored one key per index, "a[0]" through "a[31]".
			for(int i=0;i<32;i++){
				deck[i]=sPref.getInt("a["+i+"]", deck[i]);
			}
			sizeCard=sPref.getInt("sizeCard", sizeCard);
			Fon=sPref.getInt("Fon", Fon);
			
			notObaz=sPref.getBoolean("notObaz", notObaz);
			soundOff=sPref.getBoolean("soundOff", soundOff);
			Newbie=sPref.getBoolean("Newbie", Newbie);
			
			m_off_advertising=sPref.getBoolean("m_off_advertising", m_off_advertising);
	    }
		
	    /**
	     * Writes either the in-progress round (newGame false) or a reset for a redeal; onPause
	     * calls it, and onCreate also calls it before leaving from the opening prompt.
	     */
	    void createFileXML() throws IOException{
	    		    	
			//save data
	    	sPref=getSharedPreferences(fileName, MODE_PRIVATE);
	    	SharedPreferences.Editor ed=sPref.edit();
	    	
	    	if(newGame==false){
	    		ed.putInt("pl", currentPlayer);
	    		Log.d("myLogs", "pl "+currentPlayer);
	    		ed.putInt("maxPointGame", maxPointGame);
	    		ed.putInt("suit", suit);
	    		ed.putInt("suit2", suit2);
	    	
	    		ed.putInt("whoseObaz", whoseObaz);
	    		for(int i=0;i<32;i++)
	    			ed.putInt("a["+i+"]", deck[i]);
	    	
	    		ed.putInt("chet", chet);
	    	
	    		ed.putInt("game", 1101);
	    		// Marks the deck as dealt, so a later onCreate does not shuffle again.
	    		ed.putInt("Gogame", 1);//если Gogame==1 колода раздана и не нужно раздавать карты 
	    	}
	    	else{
	    		// Reset branch: keeps the rotated whoseObaz, puts the suits, player and round back
	    		// to their starting values, and sets Gogame 0 so the next open shuffles.
	    		ed.putInt("whoseObaz", whoseObaz);
	    		ed.putInt("maxPoint", 162);
	    		ed.putInt("suit2", 0);
	    		ed.putInt("suit", 0);
	    	
	    		ed.putInt("pl", 1);//текущий игрок
	    	
	    		ed.putInt("chet", 1);
	    		ed.putInt("Gogame", 0);
	    		ed.putInt("sort", 0);
	    	}
	    	// commit writes synchronously, so the values are on disk before the screen that is
	    	// started next reads the same file.
	    	ed.commit();
	    }
	    
	    private void startAnimation(Animation animation2) {
		
		}
	    
}
