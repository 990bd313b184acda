/*
 * Displays the player's saved game counters from the private preferences file "data" in a custom
 * asset font, derives a win percentage, and lets the user zero the counters or share the win count
 * as plain text. onCreate must read the preferences before computing the percentage and before
 * deciding on ads, because the same read also loads the advertising flag. When that flag is false,
 * an interstitial ad is requested at start and shown in onDestroy if it has finished loading.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class StatisticsActivity extends Activity implements View.OnClickListener{
	private TextView texthowByte, texthowGame, textHowPart,texthowWin,textHowWinPart,textProcent,textTetleStatistics  ;
	private Button butDelateStat,butShare;
	String fontPath = "fonts/2.ttf";
	private SharedPreferences sPref;
	private String fileName = "data";
	/**
	 * Counters start at zero and serve as defaults for keys absent from the preferences file.
	 */
	private int howByte=0,howWin=0,howGame=0,howPart=0,howWinPart=0;
	private	float procent;
	private static final String TAG = "myLogs";
	boolean m_off_advertising = false; // true - не нужно лепить рекламу 
	/**
	 * Created only when advertising is on, and null otherwise.
	 */
	private InterstitialAd interstitial;
	String id = "ca-app-pub-0000000000000000/0000000000";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics_activity);
		Typeface font = Typeface.createFromAsset(getAssets(), fontPath);
		butDelateStat = (Button) findViewById(R.id.butDelateStat);
		butDelateStat.setOnClickListener(this);
		butShare = (Button) findViewById(R.id.butShare); 
		butShare.setOnClickListener(this);
		textHowWinPart = (TextView) findViewById(R.id.textHowWinPart1);
		textHowWinPart.setTypeface(font);
		textProcent = (TextView) findViewById(R.id.textProcent1);
		textProcent.setTypeface(font);
		textHowPart = (TextView) findViewById(R.id.textHowPart1);
		textHowPart.setTypeface(font);
		texthowByte = (TextView) findViewById(R.id.textHowByte1);
		texthowByte.setTypeface(font);
		texthowWin = (TextView) findViewById(R.id.textHowWin1);
		texthowWin.setTypeface(font);
		texthowGame = (TextView) findViewById(R.id.textHowGame1);
		texthowGame.setTypeface(font);
		textTetleStatistics = (TextView) findViewById(R.id.textTetleStatistics1);
		textTetleStatistics.setTypeface(font);
		
		try {
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		} // чтение баллов выиганных
		
		// Float division, then truncation on display: 3 wins of 4 games gives 75.0, shown as 75%,
		// and 2 of 3 gives 66.67, shown as 66%. With no games, 0/0f is NaN and (int)NaN is 0, so
		// 0% appears.
		procent = howWin/(float)howGame*100;
		
		texthowGame.setText("Cыграно игр: "+howGame);
		textHowPart.setText("Cыграно партий : "+howPart);
		texthowWin.setText("Выиграно игр: "+howWin);
		textHowWinPart.setText("Выиграно партий: "+howWinPart);
		textProcent.setText("Процент побед: "+(int)procent+"%");
		texthowByte.setText("Загнан в байт: "+howByte);
		
		if (!m_off_advertising)
		{
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(id);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	}
	
	
	
	@Override
	protected void onDestroy() {
		// The flag check must guard displayInterstitial, which dereferences interstitial, and that
		// object exists only when ads were requested in onCreate.
		if (!m_off_advertising) displayInterstitial();
		super.onDestroy();
	}



	void readFileXML() throws IOException {
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		// Each read passes the current field value as its default, so a missing key keeps 0, or
		// false for the flag.
		howByte = sPref.getInt("howByte", howByte);
		howWin = sPref.getInt("howWin", howWin);
		howGame = sPref.getInt("howGame", howGame);
		howPart = sPref.getInt("howPart", howPart);
		howWinPart = sPref.getInt("howWinPart", howWinPart);
		m_off_advertising = sPref.getBoolean("m_off_advertising", m_off_advertising);
	  }
	
	/**
	 * The ad loads asynchronously, so it is shown only if loading has already completed; otherwise
	 * nothing appears.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	
	


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butDelateStat:
			howByte = 0;
			howWin = 0;
			howGame = 0;
			howPart = 0;
			howWinPart = 0;
			
			// All counters are zero here, so the percent is NaN and prints as 0%.
			procent = howWin/(float)howGame*100;
			
			texthowGame.setText("Cыграно игр: "+howGame);
			textHowPart.setText("Cыграно партий : "+howPart);
			texthowWin.setText("Выиграно игр: "+howWin);
			textHowWinPart.setText("Выиграно партий: "+howWinPart);
			textProcent.setText("Процент побед: "+(int)procent+"%");
			texthowByte.setText("Загнан в байт: "+howByte);
			
			try {
				// Saving comes after the screen update, so if it throws, the screen shows zeros
				// while the file keeps the old values.
				createFileXML();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case R.id.butShare:	
			// Builds an implicit ACTION_SEND text share, and the system picks the receiving app.
			Intent myIntent = new Intent();
			myIntent.setAction(android.content.Intent.ACTION_SEND);
			myIntent.putExtra(Intent.EXTRA_TEXT, "Я уже выиграл " + howWin + " игр. Сможешь лучше? " +
					" #деберц https://play.google.com/store/apps/details?id=com.norbenor.deberz2");
			myIntent.setType("text/plain");
			startActivity(myIntent);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Writes zero for the five counters and commits synchronously, leaving the stored advertising
	 * flag as it was.
	 */
	void createFileXML() throws IOException {
		Log.d(TAG, "Save");
			sPref = getSharedPreferences(fileName, MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();
			ed.putInt("howGame", 0);
			ed.putInt("howPart", 0);
			ed.putInt("howByte", 0);
			ed.putInt("howWin", 0);
			ed.putInt("howWinPart", 0);
			ed.commit();
		}

	
}
