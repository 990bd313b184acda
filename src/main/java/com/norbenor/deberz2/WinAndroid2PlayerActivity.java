/*
 * Scores one finished hand of a two-player game and shows the result. onCreate first loads saved
 * state from the "data" preferences through readFileXML. It then adjusts the hand points for
 * cancelled combinations and the no-trick penalty, applies the bayt rules for the player in pl,
 * settles or hangs a bayt, and adds the result to the running totals pointPl1over and
 * pointPl2over. Once either total reaches maxPointGame, WhoWinActivity starts and this screen
 * saves and closes; otherwise the next-hand button leads on. createFileXML writes the totals back
 * and resets the per-hand keys.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

public class WinAndroid2PlayerActivity extends Activity implements View.OnClickListener{

	/**
	 * whoseBella and whoseTerz hold the player, 1 or 2, who declared a bella or a combination;
	 * pointTerz is that combination's value.
	 */
	int whoseBella;
	int whoseTerz;
	TextView textVrazdach;
	TextView textBayt;
	TextView textPlay;
	TextView textTerzBella;
	String myName;
	String name2;
	TextView textWhoWin1;
	TextView textWhoWin2;
	TextView textPoint1;
	TextView textPoint2;
	TextView textPointPL1;
	TextView textPointPL2;
    ProgressBar progressBar1;
    ProgressBar progressBar2;
	int pointTerz;
	int whoseObaz;
	/**
	 * noVzatkaPoint is subtracted from a total when noVzatka is set and that player's hand points
	 * are 0.
	 */
	int noVzatkaPoint;
	String textWin;
	
	Button butPlayNext; 
	
	int  maxPointGame;
	int  Circle = 0;
	boolean PointBayt = false;
	boolean noVzatka = false;
	/**
	 * pointPL1 and pointPL2 are this hand's points; pointPl1over and pointPl2over are the game
	 * totals they feed.
	 */
	int pointPL1 = 0;
	int pointPL2 = 0;
	/**
	 * baytPl1 and baytPl2 are the number shown for a player's next bayt; from the third on, each
	 * also costs 100.
	 */
	int baytPl1 = 1; 	// already inited
	int baytPl2 = 1;	// already inited
	/**
	 * visBayt holds tied points while Bayt is true; plBayt records the pl value under which the
	 * tie happened.
	 */
	int visBayt = 0;	// already inited
	int plBayt = 0;		// already inited
	boolean Bayt = false;	// already inited
	int howByte = 0;
	int howWin = 0;
	int howGame = 0;
	int howPart = 0; // штихи понаигрывали
	int howWinPart = 0; // штихи выйграли
	int pointPl1over;
	int pointPl2over;
	/**
	 * pl is the player who plays this hand; in onCreate only 1 and 2 select a branch.
	 */
	int pl;
	
	/**
	 * pointWin1 and pointWin2 are set only when the game ends, before saving.
	 */
	int pointWin1=0;
	int pointWin2=0;
	int pointWin3=0;
	int pointWin4=0;
	
	String fileName = "data";
	
	private static final String TAG = "myLogs";
	
	SharedPreferences sPref;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		Intent intent;
		super.onCreate(savedInstanceState);
		Log.d(TAG, "1");
		setContentView(R.layout.win_2player_activity);
		
			// читаем
		
		try {
			// Loaded before any view setup, because the texts and setMax below use the loaded
			// names and maxPointGame; on failure the fields keep their initial values.
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
		String fontPath = "fonts/2.ttf";
		
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		
		textVrazdach = (TextView) findViewById(R.id.textVrazdach);
		textVrazdach.setTypeface(tf);
		
		butPlayNext = (Button) findViewById(R.id.butPlayNext);
		butPlayNext.setOnClickListener(this);
		
		textBayt = (TextView) findViewById(R.id.textBayt);
		textBayt.setTypeface(tf);
		
		textPlay = (TextView) findViewById(R.id.textPlay);
		textPlay.setTypeface(tf);
		
		textTerzBella = (TextView) findViewById(R.id.textTerzBella);
		textTerzBella.setTypeface(tf);
		
		textWhoWin1 = (TextView) findViewById(R.id.textWhoPlay1);
		textWhoWin1.setTypeface(tf);
		
		textWhoWin2 = (TextView) findViewById(R.id.textWhoPlay2);
		textWhoWin2.setTypeface(tf);
		Log.d(TAG, "3");
		textPoint1 = (TextView) findViewById(R.id.textPoint1);
		textPoint1.setTypeface(tf);
		
		textPoint2 = (TextView) findViewById(R.id.textPoint2);
		textPoint2.setTypeface(tf);
		
		textPointPL1 = (TextView) findViewById(R.id.textPointPL1);
		textPointPL1.setTypeface(tf);
		
		textPointPL2 = (TextView) findViewById(R.id.textPointPL2);
		textPointPL2.setTypeface(tf);
		
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);       // находим ея
		progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
		
		Log.d(TAG, "4");
		// The maximum is set here, before the progress is set further down.
		progressBar1.setMax(maxPointGame);                 // устанавливаем максимальное значение
		progressBar2.setMax(maxPointGame);
		
		if(pl ==1)  textPlay.setText("Играет " + myName + ". "); 
		if(pl ==2) textPlay.setText("Играет " + name2 + ". "); 
		
		Log.d(TAG, "5");
		// Totals before this hand, kept so the display can show how much the hand added.
		int pointStart1 = pointPl1over;
		int pointStart2 = pointPl2over;
		Log.d(TAG, "pointPl1over" + pointPl1over);
		Log.d(TAG, "pointPl2over" + pointPl2over);
		// If a player's whole hand total equals only their declared combination, or 20 with a
		// bella, the hand counts as 0. When several checks match, the last message set stays on
		// screen.
		if(pointPL1 == pointTerz && whoseTerz ==1) {pointPL1=0; textTerzBella.setText("Комбинация игрока "+ myName + " не засчитана!"); }
		if(pointPL1 == 20 && whoseBella ==1) {pointPL1=0;textTerzBella.setText("Белла игрока "+ myName + " не засчитана!"); }
		if(pointPL2 == pointTerz && whoseTerz ==2) {pointPL2=0; textTerzBella.setText("Комбинация игрока "+ name2 + " не засчитана!"); } 
		if(pointPL2 == 20 && whoseBella ==2) {pointPL2=0;textTerzBella.setText("Белла игрока "+ name2 + " не засчитана!"); }
		  
			// вычисление байтов, поражений
		if(noVzatka && Circle!= 0) {
			if(pointPL1 == 0) pointPl1over = pointPl1over - noVzatkaPoint;
			if(pointPL2 == 0) pointPl2over = pointPl2over - noVzatkaPoint;
		}
	// Example: pl 1 with 60 against 102 gives the bayt. Player 2 gains all 162, and player 1 gains
	// nothing. If baytPl1 was 3, player 1 also loses 100.
	if(pl ==1) {
		if (pointPL1 < pointPL2) 	{ 
			textBayt.setText("Игроку " + myName + " " + baytPl1 + " байт!"); 
			if(baytPl1>=3) {
			pointPl1over = pointPl1over - 100;	
			}
			baytPl1++;
			pointPl2over += pointPL1;
			pointPl2over += pointPL2;
			howByte ++;
		}  
		else { 
			// Equal points, or both zero, add nothing here; a tie is handled further down.
			if(pointPL1 != pointPL2 && (pointPL1 + pointPL2) != 0){
			pointPl1over += pointPL1; 
			pointPl2over += pointPL2;
			howWinPart++;
			}
		}
	}
	// Same rule with the players swapped, for pl 2.
	if(pl == 2){
		if (pointPL2 < pointPL1) 	{ 
			textBayt.setText("Игроку " + name2 + " " + baytPl2 + " байт!"); 
			if(baytPl2>=3) {
			pointPl2over = pointPl2over - 100;
			}				
			baytPl2++;
			pointPl1over += pointPL2;
			pointPl1over += pointPL1;
			howWinPart++;
		} 
		else { 
			if(pointPL1 != pointPL2 && (pointPL1 + pointPL2) != 0){
			pointPl1over += pointPL1; 
			pointPl2over += pointPL2; 
		}
		}
	}
		// если стоит висящий байт
		if(Bayt) {
			// The next hand that is not a tie gives the held visBayt to its winner. On equal
			// points the bayt stays hanging. Example: after a tie at 81, a 100 against 62 hand
			// adds 81 more to player 1.
			if(pointPL1 > pointPL2) {	
				pointPl1over += visBayt;	
				Bayt = false;	
				visBayt = 0;
			}
			else { if(pointPL1 < pointPL2) {		
				pointPl2over += visBayt;	
				Bayt = false;
				visBayt = 0;
			}
			}
		}
		
		if(Bayt){
			if(plBayt ==1) {
				if(pointPL2 < pointPL1 && pl==1) {		
					pointPl1over += visBayt;	
					Bayt = false;	
					visBayt = 0;
					howWinPart++;
				}
				else {
					if(pointPL2 > pointPL1 ) {		
						pointPl2over += visBayt;	
						Bayt = false;
						visBayt = 0;
					}
				}
			}
			if(plBayt ==2) {
				if(pointPL2 > pointPL1 && (pl==2 || pl == 4)) {		
					pointPl2over += visBayt;	
					Bayt = false;	
					visBayt = 0;
				}
				else {
					if(pointPL2 < pointPL1 ) {		
						pointPl1over += visBayt;	
						Bayt = false;
						visBayt = 0;
					howWinPart++;
				}
			}
		}
	}
		
		// A tie with non-zero points hangs a bayt. It records plBayt, which the block above reads
		// on a later hand.
		if(pointPL2 != 0 && pointPL2 == pointPL1 ) {
			// Only the opponent of pl banks the tied points now, and the same amount joins
			// visBayt. Example: pl 1, 81 against 81 gives player 2 +81 and visBayt +81.
			if(pl ==1) { 
				pointPl2over += pointPL2;  plBayt =1;
			}
			if(pl ==2) {
                pointPl1over += pointPL2; plBayt =2;
                howWinPart++;
            }
			textBayt.setText("Висящий байт!");
			Bayt = true;
			visBayt += pointPL2;
		}
	
		
		// Whose turn flips 1, 2, 1 only after a hand that was actually played; a reload from a
		// save (Circle 0) leaves it.
		if(Circle != 0) {
			whoseObaz ++;
			if(whoseObaz > 2) {
				whoseObaz = 1;
			}
		}
		textPointPL1.setText(myName + "- " + pointPL1 + ". ");
		textPointPL2.setText(name2 + "- " + pointPL2 + ". ");

		textWhoWin1.setText("Очки " + myName + " ");
		textWhoWin2.setText("Очки " + name2 + " ");

		// Example: start 300, new total 382, maximum 501 shows "300+82=382/501"; with no change
		// only the total is shown.
		if (pointPl1over- pointStart1 == 0)
		textPoint1.setText(pointPl1over + "/" + maxPointGame);
		else 
			textPoint1.setText(pointStart1 + "+"+ (pointPl1over-pointStart1) + "="+pointPl1over + "/" + maxPointGame);
		if(pointPl2over - pointStart2 == 0)
		textPoint2.setText(pointPl2over + "/" + maxPointGame);
		else 
			textPoint2.setText(pointStart2 + "+"+ (pointPl2over-pointStart2) + "="+ pointPl2over + "/" + maxPointGame);
		// ProgressBar clamps the value to its range, so a negative total shows an empty bar.
		progressBar1.setProgress(pointPl1over); 
		progressBar2.setProgress(pointPl2over); 
		
		if(pl ==1)  textPlay.setText("Играет " + myName + ". "); 
		if(pl ==2) textPlay.setText("Играет " + name2 + ". "); 
		
		// With equal totals only the first check passes, so textWin names myName and howWin
		// counts that win.
		if(pointPl1over >= maxPointGame || pointPl2over >= maxPointGame) {
			if(pointPl1over >= pointPl2over) { 
				textWin = "Игрок " + myName + " выиграл!";
				howWin++;
			}
			if(pointPl2over > pointPl1over) {
				textWin = "Игрок " + name2 + " выиграл!";	
			}
		howGame++;
		}
		
		
		// pointWin1 and pointWin2 are computed before createFileXML so that the save includes
		// them. finish then removes this screen.
		if(pointPl2over >= maxPointGame || pointPl1over >= maxPointGame ) {
			intent = new Intent(this, WhoWinActivity.class);
			
			// what this hand added to each total, as shown here
			pointWin1 = pointPl1over - pointStart1;
			pointWin2 = pointPl2over - pointStart2;
			startActivity(intent);
			try {
				createFileXML();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.finish();
			
		}
		// Counts every scored hand, including the one that ends the game, but not a re-created screen.
		if(Circle != 0) howPart++;
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        switch (item.getItemId()) {
        case R.id.ToMenu:
        	// Goes back to the start screen and closes this one.
        	intent = new Intent(this, StartGameActivity.class);
        	startActivity(intent);
        	finish();
            return true;
        case R.id.Regulation:
        	// Opens the rules without finishing, so Back returns here.
        	intent = new Intent(this, RegulationActivity.class);
        	startActivity(intent);
            return true;
        case R.id.Exit:
        	// Closes only this activity.
        	finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

	@Override
	public void onClick(View v) {

		Intent intent = null;
		
		switch (v.getId()) {
		case R.id.butPlayNext:
			// Leads to the screen for the next hand.
			intent = new Intent(this, ToChangeSuit2PlayerAndroidActivity.class);	
			break;
		
		default:
			break;
	}
	     // finish removes this screen from the back stack, so Back cannot score the same hand
	     // twice.
	     startActivity(intent);
		 finish();
}
	

	/**
	 * Saving on every pause writes 0 for pointPL1, pointPL2 and Circle. If onCreate runs again, it
	 * adds no hand points, and with Circle 0 whoseObaz and howPart stay.
	 */
	@Override
	protected void onPause() {
		try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	
		super.onPause();
	}
	
	
	// Создаёт файл с информацией
	void createFileXML() throws IOException {
		// Uses the same "data" file that readFileXML reads. edit keeps keys not put here, so
		// myName, name2 and the noVzatka values survive.
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		
		
		ed.putString("textWin", textWin);
		ed.putInt("maxPointGame", maxPointGame);
		
		// Per-hand keys are reset to fixed starting values for the next hand, while totals,
		// counters and bayt state keep their current values.
		ed.putInt("maxPoint", 162);
		
		ed.putInt("obyava", 0);
		ed.putInt("suit2", 0);
		ed.putInt("suit", 0);
		ed.putInt("whoseObaz", whoseObaz);
		ed.putInt("player", 0);
		
		ed.putInt("pl", 1);
		
		ed.putInt("Circle", 0);
		ed.putInt("numVzatki", 0);
		
		// Card slots are cleared: 32 entries in each of the first two arrays and 8 in the third.
		for(int i = 0; i< 32; i++){
			ed.putInt("whatCard.mCard[" + i +"]", 0);
		}
		
		
		for (int i = 0 ; i<32 ; i++) {
			ed.putInt("over[" + i +"]", 0);
		}
		for (int i = 0 ; i<8 ; i++) {
			ed.putInt("pl1[" + i +"]", 0);
		}
		
		ed.putInt("nLastCard1", 0);
		ed.putInt("nLastCard2", 0);
		ed.putInt("nLastCard3", 0);
		
		ed.putInt("pointPL1", 0);
		ed.putInt("pointPL2", 0);
		ed.putInt("pointPL3", 0);
		ed.putInt("pointPL4", 0);

		ed.putInt("pointWin1", pointWin1);
		ed.putInt("pointWin2", pointWin2);

		ed.putInt("pointPl1over", pointPl1over);
		ed.putInt("pointPl2over", pointPl2over);
	
		ed.putInt("numCardStep1", 0);
		
		ed.putInt("chet", 1);
		ed.putInt("game", 1201);
		ed.putInt("Gogame", 0);
		
		ed.putBoolean("s2", false);
		ed.putBoolean("s3", true);	
		ed.putBoolean("s4", true);
		
		ed.putInt("whoseBella", 0);
		ed.putInt("pointTerz", 0);
		ed.putInt("whoseTerz", 0);
		ed.putInt("sort", 0);	
		
		ed.putInt("baytPl1", baytPl1);
		ed.putInt("baytPl2", baytPl2);

		ed.putInt("howByte", howByte);
		ed.putInt("howWin", howWin);
		ed.putInt("howGame", howGame);
		
		ed.putInt("howPart", howPart);
		ed.putInt("howWinPart", howWinPart);

		ed.putInt("plBayt", plBayt);
		ed.putInt("visBayt", visBayt);
		ed.putBoolean("Bayt", Bayt);

		// commit writes before returning, so the values are saved by the time the next screen's
		// onCreate runs.
		ed.commit();
	}
	
	void readFileXML() throws IOException {
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);	
		// Each read defaults to the field's current value, so a missing key keeps the initializer,
		// for example 1 for baytPl1.
		myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		Log.d(TAG, "name2" + name2);
		
		whoseObaz = sPref.getInt("whoseObaz", whoseObaz);
		Log.d(TAG, "whoseObaz" + whoseObaz);
		maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
		Log.d(TAG, "maxPointGame" + maxPointGame);
		
		
		pointPL1 = sPref.getInt("pointPL1", pointPL1);
		Log.d(TAG, "pointPL1" + pointPL1);
		
		pointPL2 = sPref.getInt("pointPL2", pointPL2);
		Log.d(TAG, "pointPL2" + pointPL2);
		
		
		
		pointPl1over = sPref.getInt("pointPl1over", pointPl1over);
		pointPl2over = sPref.getInt("pointPl2over", pointPl2over);
		Bayt = sPref.getBoolean("Bayt", Bayt);
		pl =  sPref.getInt("pl", pl);
		
		whoseBella = sPref.getInt("whoseBella", whoseBella);
		pointTerz = sPref.getInt("pointTerz", pointTerz);
		whoseTerz = sPref.getInt("whoseTerz", whoseTerz);
		
		baytPl1 = sPref.getInt("baytPl1", baytPl1);
		baytPl2 = sPref.getInt("baytPl2", baytPl2);
		plBayt = sPref.getInt("plBayt", plBayt);
		visBayt = sPref.getInt("visBayt", visBayt);
		
		howByte = sPref.getInt("howByte", howByte);
		howWin= sPref.getInt("howWin", howWin);
		howGame = sPref.getInt("howGame", howGame);
		
		howPart = sPref.getInt("howPart", howPart);
		howWinPart = sPref.getInt("howWinPart", howWinPart);
		
		// createFileXML always writes 0 here. A non-zero value must come from another screen's
		// save.
		Circle= sPref.getInt("Circle", Circle);
		// Read here but never written by this class.
		PointBayt= sPref.getBoolean("PointBayt", PointBayt);
		noVzatka= sPref.getBoolean("noVzatka", noVzatka);
		
		noVzatkaPoint= sPref.getInt("noVzatkaPoint", noVzatkaPoint);
	}
}
