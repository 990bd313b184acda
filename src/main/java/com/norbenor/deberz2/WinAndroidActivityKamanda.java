/*
 * End-of-deal screen for the four-player team game. onCreate loads the finished deal's state from
 * the "data" preferences file through readFileXML, then adjusts it in order: combinations that
 * count for nothing, the rotation of the obligatory game, the no-trick penalty, bait and
 * hanging-bait scoring. It then shows per-player and per-team results. If a team reaches
 * maxPointGame it saves and opens the winner screen. createFileXML, called on game over and in
 * every onPause, writes a reset deal state while carrying over team totals, bait state and
 * counters.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Context;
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

//окно конца партии для командной игры
public class WinAndroidActivityKamanda extends Activity implements View.OnClickListener {
	
	/**
	 * Both bars get maxPointGame as their maximum and show the two team totals.
	 */
	ProgressBar progressBar1, progressBar2;

	TextView textVrazdach2, textBayt, textPlay, textView1, textWhoWin1,
			textWhoWin2, textPointPL1, textPointPL2, textPointPL3,
			textPointPL4, textPoint1, textPoint2, textTerzBella;
	
	
	
	String myName, name2, name3, name4,textWin; //имена игроков

	/**
	 * pl only takes effect as 1 to 4 here: 1 and 3 score for the first team (myName and name3), 2
	 * and 4 for the second (name2 and name4).
	 */
	int pl, whoseObaz, pointPL1, pointPL2, pointPL3, pointPL4, pointTeam1,
			pointTeam2, pointTerz, whoseTerz, whoseBella;

	/**
	 * While Circle is 0, whoseObaz is not advanced, the no-trick penalty is skipped and howPart is
	 * not counted.
	 */
	int Circle = 0;

	boolean PointBayt = false, noVzatka = false;
	/**
	 * baytPl1 and baytPl2 start at 1 and go up with each bait of that team. From the third one on,
	 * 100 points are deducted. visBayt is the pool of points left hanging after a tie, and plBayt
	 * records which team declared it (1 or 2).
	 */
	int baytPl1 = 1, baytPl2 = 1, visBayt = 0, plBayt = 0; //номер поражения,очки на бите игроков
	boolean Bayt= false; // флаг бита
	
	
	/**
	 * Only pointWin1 and pointWin2 are ever assigned here, so pointWin3 and pointWin4 are saved as
	 * 0.
	 */
	int pointWin1 = 0, pointWin2 = 0, pointWin3 = 0,
			pointWin4 = 0;
	
	int howByte =0,howWin=0,howGame=0,howPart=0,howWinPart=0; //количество байтов,побед.. и пр.
	
	
	
	/**
	 * maxPointGame is the total that ends the game, maxPoint is the deal value shown as "Игра",
	 * and noVzatkaPoint is the penalty for taking no trick.
	 */
	int maxPointGame,	maxPoint,noVzatkaPoint;
	Button butPlayNext;

	private static final String TAG = "myLogs";; // для логов

	SharedPreferences sPref;
	/**
	 * All reads and writes in this class go to this one private preferences file.
	 */
	String fileName = "data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win_4player_activity); // создаем конейнер для
														// вывода информации

		try {
			// Must run before anything else, since every score and name below comes from it. Keys
			// that are missing leave the field initial values in place.
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String fontPath = "fonts/2.ttf";// выбираем шрифт
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		
		// Snapshots taken before any scoring so the display can show "start+gain=total".
		int pointStart1 = pointTeam1; // очки на начало новой игры
		int pointStart2 = pointTeam2;
				

		textVrazdach2 = (TextView) findViewById(R.id.textVrazdach2);
		textVrazdach2.setTypeface(tf);
		
		
		butPlayNext = (Button) findViewById(R.id.butPlayNext); //кнопка для продолжения игры
		butPlayNext.setOnClickListener(this);

		textBayt = (TextView) findViewById(R.id.textBayt);
		textBayt.setTypeface(tf);
		

		textPlay = (TextView) findViewById(R.id.textPlay);
		textPlay.setTypeface(tf);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setTypeface(tf);

		textWhoWin1 = (TextView) findViewById(R.id.textWho1Play);
		textWhoWin1.setTypeface(tf);
		textWhoWin2 = (TextView) findViewById(R.id.textWho2Play);
		textWhoWin2.setTypeface(tf);

		textPoint1 = (TextView) findViewById(R.id.text1Point);
		textPoint1.setTypeface(tf);
		textPoint2 = (TextView) findViewById(R.id.text2Point);
		textPoint2.setTypeface(tf);

		textPointPL1 = (TextView) findViewById(R.id.textPointPL1);
		textPointPL1.setTypeface(tf);
		textPointPL2 = (TextView) findViewById(R.id.textPointPL2);
		textPointPL2.setTypeface(tf);
		textPointPL3 = (TextView) findViewById(R.id.textPointPL3);
		textPointPL3.setTypeface(tf);
		textPointPL4 = (TextView) findViewById(R.id.textPointPL4);
		textPointPL4.setTypeface(tf);

	
			progressBar1 = (ProgressBar) findViewById(R.id.progress1Bar);
			progressBar2 = (ProgressBar) findViewById(R.id.progress2Bar);
		
			// The maximum is set before setProgress, because progress is clamped to the current
			// range.
			progressBar1.setMax(maxPointGame); //настраиваем progressBar на заданное количество очков
			progressBar2.setMax(maxPointGame);
		
		
		textTerzBella = (TextView) findViewById(R.id.textTerzBella);
		
		Log.d(TAG, "3");
		// проверяем незасчитанные комбинации и беллу
		
		if ((pointPL1 + pointPL3) == pointTerz
				&& (whoseTerz == 1 || whoseTerz == 3)) {
			// Reached when the team's combined points equal exactly pointTerz and the
			// combination's owner is on this team. Both players are zeroed and the deal value
			// shrinks. Example: pointTerz 50, pointPL1 30 + pointPL3 20 = 50, whoseTerz 3, so both
			// become 0 and maxPoint goes from 162 to 112. A later matching check overwrites this
			// message.
			pointPL1 = 0;
			pointPL3 = 0;
			textTerzBella.setText("Комбинация игроков " + myName + " и " + name3
					+ " не засчитана!");
			maxPoint -= pointTerz;
		}
		if ((pointPL2 + pointPL4) == pointTerz
				&& (whoseTerz == 2 || whoseTerz == 4)) {
			pointPL2 = 0;
			pointPL4 = 0;
			textTerzBella.setText("Комбинация игроков " + name2 + " и " + name4
					+ " не засчитана!");
			maxPoint -= pointTerz;
		}
		if ((pointPL1 + pointPL3) == 20
				&& (whoseBella == 1 || whoseBella == 3)) {
			// Same test for the bella, worth 20. It uses the values already zeroed above, so a
			// team zeroed for its combination has a sum of 0 and cannot match here.
			pointPL1 = 0;
			pointPL3 = 0;
			textTerzBella.setText("Белла игроков " + myName + " и " + name3
					+ " не засчитана!");
			maxPoint -= 20;
		}
		if ((pointPL2 + pointPL4) == 20
				&& (whoseBella == 2 || whoseBella == 4)) {
			pointPL2 = 0;
			pointPL4 = 0;
			textTerzBella.setText("Белла игроков " + name2 + " и " + name4
					+ " не засчитана!");
			maxPoint -= 20;
		}
		

		// обязательная игра переходит к следующему игроку

		if (Circle != 0) {
			// Rotates through 1 to 4: 4 becomes 5, which wraps back to 1.
			whoseObaz++;
			if (whoseObaz > 4)
				whoseObaz = 1;
		}
		
		if (noVzatka == true && Circle != 0) { // штраф команде, не взявшей ни одной взятки
			// Uses the points after the zeroing above. If both teams have 0, both are penalised.
			if(pointPL1 == 0 && pointPL3 == 0){
			pointTeam1 =pointTeam1 - noVzatkaPoint;
			}
			if(pointPL2 == 0 && pointPL4 == 0){
				pointTeam2 =pointTeam2 - noVzatkaPoint;
			}
		}
		
		// When a first-team player played and the opponents scored strictly more, that is bait:
		// all deal points go to team 2. Example: baytPl1 3, team 1 has 40 and team 2 has 122, so
		// team 1 loses 100 and team 2 gains 162. Equal sums add nothing here and are left to the
		// hanging-bait block.
		if (pl == 1 || pl == 3) { // считаем очки команд по итогам партии
			if ((pointPL2 + pointPL4) > (pointPL1 + pointPL3)) {
				howByte++;
				textBayt.setText("Игрокам " + myName + " и " + name3
						+ " " + baytPl1 + " байт!");
				if(baytPl1 >=3){
					pointTeam1 = pointTeam1 - 100;
				}
				baytPl1++;
				pointTeam2 = pointTeam2 + pointPL1 + pointPL3 + pointPL2
						+ pointPL4;
			} else if ((pointPL2 + pointPL4) != (pointPL1 + pointPL3)) {
				howWinPart++;
				pointTeam1 = pointTeam1 + pointPL1 + pointPL3;
				pointTeam2 = pointTeam2 + pointPL2 + pointPL4;
			}
		} else if (pl == 2 || pl == 4) {
			// Mirror of the branch above for a second-team player, with roles and counter swapped.
			if ((pointPL2 + pointPL4) < (pointPL1 + pointPL3)) {
				textBayt.setText("Игрокам " + name2 + " и " + name4
						+ " " + baytPl2 + " байт!");
				if(baytPl2 >=3){
					pointTeam2 = pointTeam2 - 100;
				}
				baytPl2++;
				pointTeam1 = pointTeam1 + pointPL1 + pointPL3 + pointPL2
						+ pointPL4;
				howWinPart++;
			} else if ((pointPL2 + pointPL4) != (pointPL1 + pointPL3)) {
				pointTeam1 = pointTeam1 + pointPL1 + pointPL3;
				pointTeam2 = pointTeam2 + pointPL2 + pointPL4;
			}
		}

		// если зависает бит
		if (Bayt == true) {
			// A pool hanging from an earlier tie goes to the declaring team only if it outscores
			// the other side and one of its players played again. It goes to the other team
			// whenever that team outscores. Another tie leaves it hanging. Example: plBayt 1,
			// visBayt 81, team 1 scores 100 to 62 with pl 3, so team 1 gains 81.
			if (plBayt == 1) {
				if ((pointPL2 + pointPL4) < (pointPL1 + pointPL3)
						&& (pl == 1 || pl == 3)) {
					
					pointTeam1 = pointTeam1 + visBayt;
					Bayt = false;
					visBayt = 0;
					howWinPart++;
					
				} else if ((pointPL2 + pointPL4) > (pointPL1 + pointPL3)) {
					
					pointTeam2 = pointTeam2 + visBayt;
					Bayt = false;
					visBayt = 0;
				}
			}
			if (plBayt == 2) {
				if ((pointPL2 + pointPL4) > (pointPL1 + pointPL3)
						&& (pl == 2 || pl == 4)) {
					
					pointTeam2 = pointTeam2 + visBayt;
					Bayt = false;
					visBayt = 0;
				} else if ((pointPL2 + pointPL4) < (pointPL1 + pointPL3)) {
					
					pointTeam1 = pointTeam1 + visBayt;
					Bayt = false;
					visBayt = 0;
					howWinPart++;
				}
			}
		}

		// равные очки - висящий байт
		
		if ((pointPL2 + pointPL4) != 0
				&& (pointPL2 + pointPL4) == (pointPL1 + pointPL3)) {

			// Runs after the release above, so a new tie re-arms Bayt and adds to whatever pool
			// remains. The defending team banks its own half at once and the declaring half joins
			// visBayt. Example: pl 1 and 81 to 81, so team 2 gains 81 and visBayt grows by 81.
			if (pl == 1 || pl == 3) {
				
				pointTeam2 = pointTeam2 + pointPL2 + pointPL4;
				plBayt = 1;
			}

			if (pl == 2 || pl == 4) {
				
				pointTeam1 = pointTeam1 + pointPL2 + pointPL4;
				plBayt = 2;
				howWinPart++;
			}

			textBayt.setText("Висящий байт!");
			Bayt = true;
			visBayt = visBayt + pointPL2 + pointPL4;
		}
		

		// печатаем очки "всего+взятые в этой игре"

		if ((pointTeam1 - pointStart1) == 0) {
			textPoint1.setText(pointTeam1 + "/" + maxPointGame);
		} else
			textPoint1.setText(pointStart1 + "+" + (pointTeam1 - pointStart1)
					+ "=" + pointTeam1 + "/" + maxPointGame);
		if ((pointTeam2 - pointStart2) == 0) {
			textPoint2.setText(pointTeam2 + "/" + maxPointGame);
		} else
			textPoint2.setText(pointStart2 + "+" + (pointTeam2 - pointStart2)
					+ "=" + pointTeam2 + "/" + maxPointGame);

		textView1.setText("Игра " + (maxPoint) + ".");
		// каждому игроку пришло
		textPointPL1.setText(myName + "- " + pointPL1 + ". ");
		textPointPL2.setText(name2 + "- " + pointPL2 + ". ");
		textPointPL3.setText(name3 + "- " + pointPL3 + ". ");
		textPointPL4.setText(name4 + "- " + pointPL4 + ". ");

		textWhoWin1.setText("Очки " + myName + " и " + name3 + ".");
		textWhoWin2.setText("Очки " + name2 + " и " + name4 + ".");
		// Negative totals display as an empty bar because progress is clamped to 0.
		progressBar1.setProgress(pointTeam1);
		progressBar2.setProgress(pointTeam2);
		if (pl == 1) {
			textPlay.setText("Играет " + myName + ". ");
		}
		if (pl == 2)
			textPlay.setText("Играет " + name2 + ". ");
		if (pl == 3) {
			textPlay.setText("Играет " + name3 + ". ");
		}
		if (pl == 4) {
			textPlay.setText("Играет " + name4 + ". ");
		}

		if (pointTeam1 >= maxPointGame || pointTeam2 >= maxPointGame) { 
			// Team 1 wins when totals are equal. howWin is incremented only in this branch.
			if (pointTeam1 >= pointTeam2) {
				howWin++;
				textWin ="Команда игроков " + myName + " и " + name3 + " выиграли!" ;
				
			}
			if (pointTeam2 > pointTeam1) { 
				
				textWin ="Команда игроков " + name2 + " и " + name4 + " выиграли!" ;
				
			}
			howGame++;
			

		}
		
		// Same condition as above. Saving before startActivity lets the next screen read the reset
		// state together with pointWin1 and pointWin2.
		if (pointTeam1 >= maxPointGame || pointTeam2 >= maxPointGame) { // игра окончена - переходим к экрану победителя
			Intent intent = new Intent(this, WhoWinActivity.class);
			// What this deal added to each team's total, as shown here, is kept in pointWin1 and
			// pointWin2 (pointWin3/4, which the final screen adds to them, stay 0) because
			// createFileXML writes zeros to pointPL1 to pointPL4.
			pointWin1 = pointTeam1 - pointStart1;
			pointWin2 = pointTeam2 - pointStart2;

			try {
				createFileXML();
			} catch (IOException e) {
				e.printStackTrace();
			}
			startActivity(intent);
			finish();

		}
		// In the game-over path this runs after createFileXML, so it reaches storage only through
		// the onPause save that follows finish().
		if (Circle != 0) howPart++;
		
	}

	// menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true. Anything else is passed to the superclass result.
		boolean mistake = true;
		switch (item.getItemId()) {
		case R.id.ToMenu:
			Intent intent = new Intent(this, StartGameActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.Regulation:
			Intent intentReg = new Intent(this, RegulationActivity.class);
			startActivity(intentReg);
			break;
		case R.id.Exit:
			finish();
			break;
		default:
			mistake = super.onOptionsItemSelected(item);
		}
		return mistake;
	}

	public void onClick(View v) {
		Intent intent = null;
		
		switch (v.getId()){
		case R.id.butPlayNext:
			// The next deal starts on the suit-choice screen. finish() then triggers onPause,
			// which writes the reset state that screen will load.
			intent = new Intent(this, ToChangeSuitAndroidActivity.class);
			break;
			
		default:
			break;
		}
		
		startActivity(intent);
		finish();
	}

	/**
	 * Saves every time the screen leaves the foreground, so the new totals and reset deal state
	 * persist even when the game has not ended.
	 */
	protected void onPause() { // при сворачивании приложения сохраняем новые
								// данные в файл
		try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	/**
	 * Writes a fresh deal state with the deal value 162, pl 1, Circle 0 and zeroed cards and
	 * points. It keeps team totals, bait state, whoseObaz and counters, so calling it twice writes
	 * the same data.
	 */
	void createFileXML() throws IOException {

		sPref = getSharedPreferences(fileName, Context.MODE_PRIVATE); // создаем
																		// файл
		SharedPreferences.Editor ed = sPref.edit();

		// textWin is only set when a team reached the target. Otherwise it is null, and putString
		// with null removes the key.
		ed.putString("textWin", textWin);
		
		ed.putInt("maxPointGame", maxPointGame);
		ed.putInt("maxPoint", 162); //заново задаем количество очков в эту игру
		
		ed.putInt("obyava", 0); // обнуляем все возможные расчетные
										// значения
		ed.putInt("suit2", 0);
		ed.putInt("suit", 0);
		ed.putInt("whoseObaz", whoseObaz);
		ed.putInt("player", 0);
		ed.putInt("pl", 1);
		ed.putInt("Circle", 0);
		ed.putInt("numVzatki", 0);

		// Clears 32 card slots and 32 "over" entries, one per card of the deck, plus the 8 slots
		// of the first player's hand.
		for (int i = 0; i < 32; i++) {
			ed.putInt("whatCard.mCard[" + (i) + "]", 0);
		}
		for (int i = 0; i < 32; i++) {
			ed.putInt("over[" + (i) + "]", 0);
		}
		for (int i = 0; i < 8; i++) {
			ed.putInt("pl1[" + (i) + "]", 0);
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
		ed.putInt("pointWin3", pointWin3);
		ed.putInt("pointWin4", pointWin4);

		ed.putInt("pointTeam1", pointTeam1);
		ed.putInt("pointTeam2", pointTeam2);

		ed.putInt("numCardStep1", 0);
		ed.putInt("chet", 1);
		ed.putInt("game", 122);
		ed.putInt("Gogame", 0);

		ed.putBoolean("s2", false);
		ed.putBoolean("s3", true);
		ed.putBoolean("s4", true);

		ed.putInt("whoseBella", 0);
		ed.putInt("pointTerz", 0);
		ed.putInt("whoseTerz", 0);
		ed.putInt("sort", 0);

		// Bait counters and any hanging pool carry into the next deal, so baits can accumulate
		// toward the 100-point deduction.
		ed.putInt("baytPl1", baytPl1);
		ed.putInt("baytPl2", baytPl2);

		ed.putInt("visBayt", visBayt);

		ed.putInt("plBayt", plBayt);
		ed.putBoolean("Bayt", Bayt);
		
		
		ed.putInt("howByte", howByte); //счетчики событий
		ed.putInt("howWin", howWin);
		ed.putInt("howGame", howGame);
		ed.putInt("howPart", howPart);
		ed.putInt("howWinPart", howWinPart);
		

		// commit writes synchronously. Its boolean result is not checked.
		ed.commit();
		ed.commit();
	}

	/**
	 * Each getter falls back to the field's current value, so an absent key keeps the initial
	 * value, for example baytPl1 stays 1 and Circle stays 0.
	 */
	void readFileXML() throws IOException {

		sPref = getSharedPreferences(fileName, Context.MODE_PRIVATE);
		sPref = getSharedPreferences(fileName, Context.MODE_PRIVATE);
		myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		Log.d(TAG,"name2"+name2);
		
		name3 = sPref.getString("name3", name3);
		Log.d(TAG,"name3"+name3);
		
		name4 = sPref.getString("name4", name4);
		Log.d(TAG,"name4"+name4);
		
		whoseObaz = sPref.getInt("whoseObaz", whoseObaz);
		Log.d(TAG,"whoseObaz"+ whoseObaz);
		
		maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
		Log.d(TAG,"maxPointGame"+maxPointGame);
		
		maxPoint = sPref.getInt("maxPoint", maxPoint);
		Log.d(TAG,"maxPoint"+maxPoint);
		
		pointPL1 = sPref.getInt("pointPL1", pointPL1);
		Log.d(TAG,"pointPL1"+pointPL1);
		
		pointPL2 = sPref.getInt("pointPL2", pointPL2);
		Log.d(TAG,"pointPL2"+pointPL2);
		
		pointPL3 = sPref.getInt("pointPL3", pointPL3);
		Log.d(TAG,"pointPL3"+pointPL3);
		
		pointPL4 = sPref.getInt("pointPL4", pointPL4);
		Log.d(TAG,"pointPL4"+pointPL4);
		
		pointTeam1 = sPref.getInt("pointTeam1", pointTeam1);
		pointTeam2 = sPref.getInt("pointTeam2", pointTeam2);

		pl = sPref.getInt("pl", pl);

		whoseBella = sPref.getInt("whoseBella", whoseBella);
		pointTerz = sPref.getInt("pointTerz", pointTerz);
		whoseTerz = sPref.getInt("whoseTerz", whoseTerz);

		
		baytPl1 = sPref.getInt("baytPl1", baytPl1);
		baytPl2 = sPref.getInt("baytPl2", baytPl2);

		visBayt = sPref.getInt("visBayt", visBayt);
		

		Bayt = sPref.getBoolean("Bayt", Bayt);

		Circle = sPref.getInt("Circle", Circle);
		
		PointBayt = sPref.getBoolean("PointBayt", PointBayt);
		noVzatka = sPref.getBoolean("noVzatka", noVzatka);
		
		noVzatkaPoint = sPref.getInt("noVzatkaPoint", noVzatkaPoint);
		
		Log.d(TAG,"noVzatkaPoint"+noVzatkaPoint);
		
		plBayt = sPref.getInt("plBayt", plBayt);
		

		
		
		howByte = sPref.getInt("howByte", howByte); //счетчики событий
		howWin = sPref.getInt("howWin", howWin);
		howGame = sPref.getInt("howGame", howGame);
		howPart = sPref.getInt("howPart", howPart);
		howWinPart = sPref.getInt("howWinPart", howWinPart);

	}


}
