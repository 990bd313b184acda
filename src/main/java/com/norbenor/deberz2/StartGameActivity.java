package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.IOException;

/**
 * Main menu: the names, the team mode, the newbie android players and the points of the game are
 * set here and written to the "data" preferences, which the other screens read. It starts a new
 * game for four or for two players, continues a deal that was left, and opens the settings and the
 * statistics. It stays under the game, so the final screen returns here.
 */
public class StartGameActivity extends Activity implements View.OnClickListener {

	private EditText editMyName, editName2, editName3, editName4, editMaxPoint;
	private CheckBox checkKomanda, checkNewbie;
	private Button butGame4, butGame2, butContinue, butSettings, butStatistics;
	private String myName = "Игрок 1", name2 = "Игрок 2", name3 = "Игрок 3", name4 = "Игрок 4";
	private boolean KomandaGame = false, Newbie = false;
	private int maxPointGame = 301, game = 0, Circle = 0;
	private SharedPreferences sPref;
	private String fileName = "data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_game_activity);
		editMyName = (EditText) findViewById(R.id.editMyName);
		editName2 = (EditText) findViewById(R.id.editName2);
		editName3 = (EditText) findViewById(R.id.editName3);
		editName4 = (EditText) findViewById(R.id.editName4);
		editMaxPoint = (EditText) findViewById(R.id.editMaxPoint);
		checkKomanda = (CheckBox) findViewById(R.id.checkKomanda);
		checkNewbie = (CheckBox) findViewById(R.id.checkNewbie);
		butGame4 = (Button) findViewById(R.id.butGame4);
		butGame2 = (Button) findViewById(R.id.butGame2);
		butContinue = (Button) findViewById(R.id.butContinue);
		butSettings = (Button) findViewById(R.id.butSettings);
		butStatistics = (Button) findViewById(R.id.butStatistics);
		butGame4.setOnClickListener(this);
		butGame2.setOnClickListener(this);
		butContinue.setOnClickListener(this);
		butSettings.setOnClickListener(this);
		butStatistics.setOnClickListener(this);
		try {
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		editMyName.setText(myName);
		editName2.setText(name2);
		editName3.setText(name3);
		editName4.setText(name4);
		editMaxPoint.setText(String.valueOf(maxPointGame));
		checkKomanda.setChecked(KomandaGame);
		checkNewbie.setChecked(Newbie);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// читаем при каждом возврате в меню: игра могла изменить код раздачи
		try {
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		butContinue.setVisibility(continueActivity() == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		Class<?> next = null;
		switch (v.getId()) {
		case R.id.butGame4:
			next = ToChangeSuitAndroidActivity.class;
			try {
				createFileXML(checkKomanda.isChecked());
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case R.id.butGame2:
			next = ToChangeSuit2PlayerAndroidActivity.class;
			try {
				createFileXML(false);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case R.id.butContinue:
			next = continueActivity();
			break;
		case R.id.butSettings:
			next = MyRegulationActivity.class;
			break;
		case R.id.butStatistics:
			next = StatisticsActivity.class;
			break;
		default:
			break;
		}
		if (next != null)
			startActivity(new Intent(this, next));
	}

	/**
	 * The screen that goes on with the stored deal, by the code "game" that the game screens write:
	 * 11 and 1101 bidding, 1 and 101 playing, 12, 122 and 1201 after a deal (the game screen still
	 * has to show its result when all tricks are down). 0 or no code: nothing to continue.
	 */
	private Class<?> continueActivity() {
		switch (game) {
		case 11:
		case 122:
			return ToChangeSuitAndroidActivity.class;
		case 1:
			return GameWithAndroidActivity.class;
		case 12:
			return Circle == 8 ? GameWithAndroidActivity.class : ToChangeSuitAndroidActivity.class;
		case 1101:
			return ToChangeSuit2PlayerAndroidActivity.class;
		case 101:
			return GameWith2PlayerAndroidActivity.class;
		case 1201:
			return Circle == 9 ? GameWith2PlayerAndroidActivity.class : ToChangeSuit2PlayerAndroidActivity.class;
		default:
			return null;
		}
	}

	void readFileXML() throws IOException {
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		name3 = sPref.getString("name3", name3);
		name4 = sPref.getString("name4", name4);
		KomandaGame = sPref.getBoolean("KomandaGame", KomandaGame);
		Newbie = sPref.getBoolean("Newbie", Newbie);
		maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
		game = sPref.getInt("game", game);
		Circle = sPref.getInt("Circle", Circle);
	}

	/**
	 * Writes the names and options of the menu and resets everything that a new game starts from:
	 * the totals, the bayt counters and the deal (as the result screens leave it after a deal).
	 */
	void createFileXML(boolean komanda) throws IOException {
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString("myName", editMyName.getText().toString());
		ed.putString("name2", editName2.getText().toString());
		ed.putString("name3", editName3.getText().toString());
		ed.putString("name4", editName4.getText().toString());
		ed.putBoolean("KomandaGame", komanda);
		ed.putBoolean("Newbie", checkNewbie.isChecked());
		try {
			maxPointGame = Integer.parseInt(editMaxPoint.getText().toString());
		} catch (NumberFormatException e) {
			// пустое или неверное поле: остаётся прежнее значение
		}
		if (maxPointGame <= 0)
			maxPointGame = 301;
		ed.putInt("maxPointGame", maxPointGame);
		ed.putInt("whoseObaz", 1);
		ed.putInt("pointPl1over", 0);
		ed.putInt("pointPl2over", 0);
		ed.putInt("pointPl3over", 0);
		ed.putInt("pointPl4over", 0);
		ed.putInt("pointTeam1", 0);
		ed.putInt("pointTeam2", 0);
		ed.putInt("baytPl1", 1);
		ed.putInt("baytPl2", 1);
		ed.putInt("baytPl3", 1);
		ed.putInt("baytPl4", 1);
		ed.putBoolean("Bayt", false);
		ed.putInt("plBayt", 0);
		ed.putInt("visBayt", 0);
		ed.putInt("Gogame", 0);
		ed.putInt("sort", 0);
		ed.putInt("Circle", 0);
		ed.putInt("chet", 1);
		ed.putInt("pl", 1);
		ed.putInt("player", 0);
		ed.putInt("maxPoint", 162);
		ed.putInt("suit", 0);
		ed.putInt("suit2", 0);
		ed.putInt("obyava", 0);
		ed.putInt("numVzatki", 0);
		ed.putInt("numCardStep1", 0);
		for (int i=0; i<32; i++) ed.putInt("over["+i+"]", 0);
		for (int i=0; i<8; i++) ed.putInt("pl1["+i+"]", 0);
		for (int i=0; i<32; i++) ed.putInt("whatCard.mCard["+i+"]", 0);
		ed.putInt("nLastCard1", 0);
		ed.putInt("nLastCard2", 0);
		ed.putInt("nLastCard3", 0);
		ed.putInt("pointPL1", 0);
		ed.putInt("pointPL2", 0);
		ed.putInt("pointPL3", 0);
		ed.putInt("pointPL4", 0);
		ed.putInt("whoseBella", 0);
		ed.putInt("whoseTerz", 0);
		ed.putInt("pointTerz", 0);
		ed.commit();
	}
}
