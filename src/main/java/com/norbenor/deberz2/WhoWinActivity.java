/*
 * Shows final scores after a game. onCreate reads totals, last-deal points, names, the game code
 * and the ad flag from the "data" preferences, then fills the score texts in a layout chosen by
 * the game code. Each score line reads total minus last-deal points, plus last-deal points, equals
 * total, or just the total when the last deal added 0. The menu button may show an interstitial ad
 * and then ends the activity, and each pause resets the stored game code to 0.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class WhoWinActivity extends Activity implements View.OnClickListener{

	private Button butMenu;
	private InterstitialAd interstitial;
	private String id = "YOUR_AD_UNIT_ID";
	/**
	 * Read in onCreate; when true no interstitial is created, and onClick skips showing one.
	 */
	private boolean m_off_advertising = false;
	private int pointPL1 = 0;
	private int pointPL2 = 0;
	private int pointPL3 = 0;
	private int pointPL4 = 0;
	/**
	 * Team totals; the first team line names myName with name3, the second name2 with name4.
	 */
	private int pointTeam1;
	private int pointTeam2;
	private String myName;
	private String name1;
	private String name2;
	private String name3;
	private String name4;
	/**
	 * Per-player totals, while pointPL1 to pointPL4 hold what the last deal added to them.
	 */
	private int pointPl1over;
	private int pointPl2over;
	private int pointPl3over;
	private int pointPl4over;
	private int maxPointGame;
	/**
	 * Selects the layout: 42 or 122 fill two team lines, 32 three player lines, 22 or 1201 two, 12
	 * four; any other value leaves all four score texts as the layout sets them.
	 */
	private int game;
	private TextView textWin1;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private String textWin;
	private String fileName = "data";
	private SharedPreferences sPref;
    private AnimationDrawable frame;
	private static final String TAG = "myLogs";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.who_win_activity);
		try {
			readFileXML();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// This runs after readFileXML, so the value saved with the instance state replaces the
		// stored one.
		if (savedInstanceState != null) {
			game = savedInstanceState.getInt("game", game);
		}
		
		  String fontPath = "fonts/2.ttf";	 
		  Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath); 
		  butMenu=(Button)findViewById(R.id.butMenu);
		  butMenu.setOnClickListener(this);
		  textWin1 = (TextView)findViewById(R.id.textWin1);
		  textWin1.setTypeface(typeface);
		  textView1 = (TextView)findViewById(R.id.textView1);
		  textView1.setTypeface(typeface);
		  textView2 = (TextView)findViewById(R.id.textView2);
		  textView2.setTypeface(typeface);
		  textView3 = (TextView)findViewById(R.id.textView3);
		  textView3.setTypeface(typeface);
		  textView4 = (TextView)findViewById(R.id.textView4);
		  textView4.setTypeface(typeface);
		  textWin1.setText(textWin);
		  
		  // With pointTeam1 at 162 and pointPL1+pointPL3 at 40, textView1 ends with 122+40=162.
		  if (game==42||game==122){
			  if (pointPL1!=0){
				  textView1.setText("Очки "+myName+" и "+name3+": "
			              +(pointTeam1-(pointPL1+pointPL3))+"+"+(pointPL1+pointPL3)+"="+pointTeam1);
			  }else textView1.setText("Очки "+myName+" и "+name3+": "+pointTeam1);
			  
			  if (pointPL2!=0){
				  textView2.setText("Очки "+name2+" и "+name4+": "
				            +(pointTeam2-(pointPL2+pointPL4))+"+"+(pointPL2+pointPL4)+"="+pointTeam2);
			  }else textView2.setText("Очки "+name2+" и "+name4+": "+pointTeam2);
			 
			  
		  }
		  
		  // для игры в 3
		  if (game==32) {
			  // With pointPl1over at 120 and pointPL1 at 30 the line ends with 90+30=120; with
			  // pointPL1 at 0 it ends with just 120.
			  if (pointPL1!=0){
				  textView1.setText("Очки "+myName+": "
				            +(pointPl1over-pointPL1)+"+"+pointPL1+"="+pointPl1over);
			  }else textView1.setText("Очки "+myName+": "+pointPl1over);
			  
			  if (pointPL2!=0){
				  textView2.setText("Очки "+name2+": "
				            +(pointPl2over-pointPL2)+"+"+pointPL2+"="+pointPl2over);
			  }else textView2.setText("Очки "+name2+": "+pointPl2over);
			  
			  if (pointPL3!=0){
				  textView3.setText("Очки "+name3+": "
				            +(pointPl3over-pointPL3)+"+"+pointPL3+"="+pointPl3over);
			  }else textView3.setText("Очки "+name3+": "+pointPl3over);
		  }
		  
		  if (game==22||game==1201) {
			  if (pointPL1!=0){
				  textView1.setText("Очки "+myName+": "
				            +(pointPl1over-pointPL1)+"+"+pointPL1+"="+pointPl1over);
			  }else textView1.setText("Очки "+myName+": "+pointPl1over);
			  if (pointPL2!=0){
				  textView2.setText("Очки "+name2+": "
				            +(pointPl2over-pointPL2)+"+"+pointPL2+"="+pointPl2over);
			  }else textView2.setText("Очки "+name2+": "+pointPl2over);

		  }
		  
		  if (game==12){
			  if (pointPL1!=0){
			  textView1.setText("Очки "+myName+": "
		              +(pointPl1over-pointPL1)+"+"+pointPL1+"="+pointPl1over);
			  }else textView1.setText("Очки "+myName+": "+pointPl1over);
			  if (pointPL2!=0){
			  textView2.setText("Очки "+name2+": "
		              +(pointPl2over-pointPL2)+"+"+pointPL2+"="+pointPl2over);
			  }else textView2.setText("Очки "+name2+": "+pointPl2over);
			  if (pointPL3!=0){
			  textView3.setText("Очки "+name3+": "
		              +(pointPl3over-pointPL3)+"+"+pointPL3+"="+pointPl3over);
			  }else textView3.setText("Очки "+name3+": "+pointPl3over);
			  if (pointPL4!=0){ 
			  textView4.setText("Очки "+name4+": "
		              +(pointPl4over-pointPL4)+"+"+pointPL4+"="+pointPl4over);
			  }else textView4.setText("Очки "+name4+": "+pointPl4over);
		  }
		  
		  // инициализриуем преложение если платная версия не активирована
		  if(!m_off_advertising){
				interstitial = new InterstitialAd(this);		
				interstitial.setAdUnitId(id);				
				AdRequest adRequest = new AdRequest.Builder().build();				
				interstitial.loadAd(adRequest);
			}
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.butMenu:
			// если платная версия не активирована включаем рекламу
			if(!m_off_advertising){
				displayInterstitial();
			}
			intent = new Intent(this, StartGameActivity.class);
			break;
		default:
			break;
		}
		// finish runs after the switch for every view id, ending this screen whether or not an ad
		// was shown.
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("game", game);
	}

	@Override
	protected void onPause() {
		// Runs on every pause, not only on leaving. Once paused, the stored game is 0, so a
		// recreated screen takes the game code from its saved state instead.
		try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onPause();
		
	}
	/**
	 * Only the game key is written and every other stored value stays as it was; commit writes the
	 * change before returning.
	 */
	void createFileXML() throws IOException {
    	
    	sPref = getSharedPreferences(fileName, MODE_PRIVATE);    	
        SharedPreferences.Editor ed=sPref.edit();
		ed.putInt("game", 0);
		   
		ed.commit();  
		
	    	
	}
	/**
	 * interstitial is created only when m_off_advertising is false, so callers must make the same
	 * check first, as onClick does.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	/**
	 * Each default is the field's current value, so a missing key leaves ints at 0 and strings
	 * null, shown as "null" in the texts. Per-deal points come from "pointWin1" to "pointWin4" (what
	 * the last deal added to each total), not from keys named like the fields.
	 */
	void readFileXML() throws IOException {
    	
    	sPref = getSharedPreferences(fileName, MODE_PRIVATE);
    	
    	pointTeam1 = sPref.getInt("pointTeam1", pointTeam1);
    	pointTeam2 = sPref.getInt("pointTeam2", pointTeam2);
    	myName = sPref.getString("myName", myName);
    	name1 = sPref.getString("name1", name1);
    	Log.d(TAG, "name1" + name1);
    	name2 = sPref.getString("name2", name2);
    	Log.d(TAG, "name2" + name2);
    	name3 = sPref.getString("name3", name3);
    	Log.d(TAG, "name3" + name3);
    	name4 = sPref.getString("name4", name4);
    	Log.d(TAG, "name4" + name4);
    	pointPl1over = sPref.getInt("pointPl1over", pointPl1over);
    	pointPl2over = sPref.getInt("pointPl2over", pointPl2over);
    	pointPl3over = sPref.getInt("pointPl3over", pointPl3over);
    	pointPl4over = sPref.getInt("pointPl4over", pointPl4over);	    	
    	pointPL1 = sPref.getInt("pointWin1", pointPL1);
        pointPL2 = sPref.getInt("pointWin2", pointPL2);
        pointPL3 = sPref.getInt("pointWin3", pointPL3);
        pointPL4 = sPref.getInt("pointWin4", pointPL4);
        maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
        game = sPref.getInt("game", game);	    	
        textWin = sPref.getString("textWin", textWin);	
        // onCreate's ad check depends on this value, so readFileXML must run before that check.
        m_off_advertising = sPref.getBoolean("m_off_advertising", m_off_advertising);  	
	    	
	}
}
