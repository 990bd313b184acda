/*
 * Scores one finished deal for four players, adds it to their running game totals, and then moves
 * on to the next deal or, once any total reaches the game target, to the winner screen. onCreate
 * first loads every value from the "data" preferences file. It then voids bare combinations,
 * passes the obligatory turn on, charges the no-trick penalty and applies the declarer's
 * win-or-bayt rule, and finally shows the deal points, the old+gain=new totals and the progress
 * bars. createFileXML runs at game end and on every onPause. It writes the totals, bayt counts and
 * statistics back, and it resets the per-deal keys, so a screen built again from the same file
 * scores nothing twice.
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

/**
 * Acts as its own click listener; butPlayNext is the only view this code registers with it.
 */
public class WinAndroidActivity extends Activity implements View.OnClickListener{

	String myName;
	String name2;
	String name3;
	String name4;
	/**
	 * Points at stake in the deal, read from preferences and shown as the deal header; each voided
	 * combination or belote lowers it before display.
	 */
	int maxPoint;
	/**
	 * Running game totals per player, read from preferences, changed once per deal in onCreate,
	 * written back by createFileXML and compared against maxPointGame to end the game.
	 */
	int pointPl1over;
	int pointPl2over;
	int pointPl3over;
	int pointPl4over;
	/**
	 * Nonzero when preferences hold a fresh deal to score; every save writes 0, which is what
	 * keeps the rotation and penalty steps from running twice for one deal.
	 */
	int Circle = 0;
	/**
	 * Player number 1–4 whose turn it is to play obligatorily; moves on by one per scored deal,
	 * wrapping from 4 to 1.
	 */
	int whoseObaz;
	/**
	 * Target total that ends the game; also the maximum of every progress bar.
	 */
	int maxPointGame;
	/**
	 * Chooses where a failed declarer's points go: to the single strictly leading opponent when
	 * true, split in thirds among the three opponents when false.
	 */
	boolean PointBayt = false;
	boolean noVzatka = false;
	/**
	 * Subtracted from the total of each player with zero deal points, only when noVzatka is set
	 * and Circle is nonzero.
	 */
	int noVzatkaPoint;
	// очки, заработанные в полном кругу 
	int pointPL1=0, pointPL2=0, pointPL3=0, pointPL4=0;
	/**
	 * Value of the declared combination; the holder loses it when their deal points equal exactly
	 * this value.
	 */
	int pointTerz;
	// номер игрока который казал терз
	int whoseTerz; 
	// номер игрока у которого белла
	int whoseBella;
	// Переменная для хранеия игрока, которий заказал
	int pl; 
	/**
	 * Per-deal gains saved for the next screen; only set when the game ends, otherwise saved as 0.
	 */
	int pointWin1=0;
	int pointWin2=0;
	int pointWin3=0;
	int pointWin4=0;
	/**
	 * Start at 1 when the file has no value, so the first bayt message reads "1 байт"; the count
	 * is shown before it is increased.
	 */
	int baytPl1=1,baytPl2=1,baytPl3=1,baytPl4=1;
	int howByte=0;
	private static final String TAG = "myLogs";
	// Для сохранения итогов игры
	int howWin=0;
	int howGame=0;
	int howPart=0;
	int howWinPart=0;
	String textWin;
	SharedPreferences sPref;
	/**
	 * Preferences file that both readFileXML and createFileXML use.
	 */
	String fileName = "data";	
	
	TextView textVrazdache,textBayt,textPlay,textView1,textWhoWin1,textWhoWin2,textWhoWin3,textWhoWin4,
	textPoint1,textPoint2,textPoint3,textPoint4,textPointPL1,textPointPL2,textPointPL3,textPointPL4,textTerzBella;
	Button butPlayNext;
	ProgressBar progressBar1;
	ProgressBar progressBar2;
	ProgressBar progressBar3;
	ProgressBar progressBar4;

	/**
	 * Steps run in a fixed order because each one reads fields the one before changed: load, void
	 * combinations, rotate, penalise, score, then display and the end check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "1");
		super.onCreate(savedInstanceState);
		Log.d(TAG, "1");
		setContentView(R.layout.win_android_activity);
		
		getIntent();
		//получаем параметры из настроек
		try {
			// Must run before everything below: names, points, pl, the flags and the bar maximum
			// all come from here, and an IOException only leaves the field defaults in place.
			readFileXML();
		} catch (IOException e4) {
			e4.printStackTrace();
		}

		//Шрифт
		String s = "fonts/2.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), s); 	
		//кнопки
		butPlayNext = (Button) findViewById(R.id.butPlayNext);
		butPlayNext.setOnClickListener(this);
		//Текст
		textVrazdache = (TextView) findViewById(R.id.textVrazdache);
		textVrazdache.setTypeface(tf);
		textBayt = (TextView) findViewById(R.id.textBayt);
		textBayt.setTypeface(tf);
		textPlay = (TextView) findViewById(R.id.textPlay);
		textPlay.setTypeface(tf);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setTypeface(tf);
		//на сколько первый игрок выиграл во вразмдаче
		textWhoWin1 = (TextView) findViewById(R.id.textWhoPlay1);
		textWhoWin1.setTypeface(tf);
		//на сколько второй игрок выиграл во вразмдаче
		textWhoWin2 = (TextView) findViewById(R.id.textWhoPlay2);
		textWhoWin2.setTypeface(tf);
		//на сколько третий игрок выиграл во вразмдаче
		textWhoWin3 = (TextView) findViewById(R.id.textWhoPlay3);
		textWhoWin3.setTypeface(tf);
		//на сколько четверный игрок выиграл во вразмдаче
		textWhoWin4 = (TextView) findViewById(R.id.textWhoPlay4);
		textWhoWin4.setTypeface(tf);
		//сколько первый игрок вообще набрал
		textPoint1 = (TextView) findViewById(R.id.textPoint1);
		textPoint1.setTypeface(tf);
		//сколько второй игрок вообще набрал
		textPoint2 = (TextView) findViewById(R.id.textPoint2);
		textPoint2.setTypeface(tf);
		//сколько третий игрок вообще набрал
		textPoint3 = (TextView) findViewById(R.id.textPoint3);
		textPoint3.setTypeface(tf);
		//сколько четверный игрок вообще набрал
		textPoint4 = (TextView) findViewById(R.id.textPoint4);
		textPoint4.setTypeface(tf);
		//очки первого игрока
		textPointPL1 = (TextView) findViewById(R.id.textPointPL1);
		textPointPL1.setTypeface(tf);
		//очки второго игрока
		textPointPL2 = (TextView) findViewById(R.id.textPointPL2);
		textPointPL2.setTypeface(tf);
		//очки третьего игрока
		textPointPL3 = (TextView) findViewById(R.id.textPointPL3);
		textPointPL3.setTypeface(tf);
		//очки четвертого игрока
		textPointPL4 = (TextView) findViewById(R.id.textPointPL4);
		textPointPL4.setTypeface(tf);
		
		// Диаграммы
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);          
		progressBar2 = (ProgressBar)findViewById(R.id.progressBar2);
		progressBar3 = (ProgressBar)findViewById(R.id.progressBar3);
		progressBar4 = (ProgressBar)findViewById(R.id.progressBar4);
		
		// All bars share maxPointGame as their maximum, so a bar is full once that player has
		// reached the end-of-game total.
		progressBar1.setMax(maxPointGame);
		progressBar2.setMax(maxPointGame);
		progressBar3.setMax(maxPointGame);
		progressBar4.setMax(maxPointGame);
		
		// разрешение Терза
		textTerzBella = (TextView) findViewById(R.id.textTerzBella);
		textTerzBella.setTypeface(tf);
		// Shows the declarer by number; a pl outside 1–4 leaves the layout's own text.
		if(pl==1){
			textPlay.setText("Играет "+myName+". ");
		}
		if(pl==2){
			textPlay.setText("Играет "+name2+". ");
		}
		if(pl==3){
			textPlay.setText("Играет "+name3+". ");
		}
		if(pl==4){
			textPlay.setText("Играет "+name4+". ");
		}
		
		// Totals before this deal; kept to show the gain and to compute pointWin.
		int pointStart1, pointStart2, pointStart3, pointStart4;
		
		pointStart1 = pointPl1over;
		pointStart2 = pointPl2over;
		pointStart3 = pointPl3over;
		pointStart4 = pointPl4over;
		
		// Очки Белла и терз не считаются само собой!!
		if(pointPL1==pointTerz && whoseTerz==1){
			pointPL1 = 0;
			textTerzBella.setText("Комбинация игрока "+myName+" не засчитана!");
			maxPoint=maxPoint-pointTerz;
		}
		if(pointPL1==20 && whoseBella==1){
			pointPL1 = 0;
			textTerzBella.setText("Белла игрока "+myName+" не засчитана!");
			maxPoint=maxPoint-20;
		}
		if(pointPL2==pointTerz && whoseTerz==2){
			pointPL2 = 0;
			textTerzBella.setText("Комбинация игрока "+name2+" не засчитана!");
			maxPoint=maxPoint-pointTerz;
		}
		if(pointPL2==20 && whoseBella==2){
			pointPL2 = 0;
			textTerzBella.setText("Белла игрока "+name2+" не засчитана!");
			maxPoint=maxPoint-20;
		}
		if(pointPL3==pointTerz && whoseTerz==3){
			pointPL3 = 0;
			textTerzBella.setText("Комбинация игрока "+name3+" не засчитана!");
			maxPoint=maxPoint-pointTerz;
		}
		if(pointPL3==20 && whoseBella==3){
			pointPL3 = 0;
			textTerzBella.setText("Белла игрока "+name3+" не засчитана!");
			maxPoint=maxPoint-20;
		}
		if(pointPL4==pointTerz && whoseTerz==4){
			pointPL4 = 0;
			textTerzBella.setText("Комбинация игрока "+name4+" не засчитана!");
			maxPoint=maxPoint-pointTerz;
		}
		if(pointPL4==20 && whoseBella==4){
			pointPL4 = 0;
			textTerzBella.setText("Белла игрока "+name4+" не засчитана!");
			maxPoint=maxPoint-20;
		}

		
		// Переход обязательной игры к следующему игроку
		if(Circle!=0){
			whoseObaz++;				
			if(whoseObaz>4){
				whoseObaz=1;
			}			
			}		
		
		// Если ни одной взятки !!
		if(noVzatka&&Circle!=0){
			if(pointPL1 == 0) pointPl1over=pointPl1over-noVzatkaPoint;
			if(pointPL2 == 0) pointPl2over=pointPl2over-noVzatkaPoint;
			if(pointPL3 == 0) pointPl3over=pointPl3over-noVzatkaPoint;
			if(pointPL4 == 0) pointPl4over=pointPl4over-noVzatkaPoint;
			}
		
		// ИЗМЕНЕНИЯ ОЧКОВ П.
		if(pl==1&&Circle!=0){
			if(pointPL1>=pointPL2&&pointPL1>=pointPL3&&pointPL1>=pointPL4){
				// ПОБЕДИЛ!
				howWinPart++;
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;			
				}
			else // ЗАБАЙТИЛ!
			{
				textBayt.setText("Игроку "+myName+" "+baytPl1+" байт!");
				howByte++;
				// три байта и -100
				if(baytPl1>=3){
					pointPl1over=pointPl1over-100;
					}				
				baytPl1++;	
				// Only an opponent with strictly more points than both other opponents receives
				// the declarer's points. With PL2 60, PL3 60 and PL4 2, nobody gets them, yet each
				// opponent still adds their own points.
				if(PointBayt){
				if(pointPL2>pointPL3&&pointPL2>pointPL4){
					pointPl2over=pointPl2over+pointPL1;
				}
				if(pointPL3>pointPL2&&pointPL3>pointPL4){
					pointPl3over=pointPl3over+pointPL1;
				}
				if(pointPL4>pointPL3&&pointPL4>pointPL2){
					pointPl4over=pointPl4over+pointPL1;
				}	
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;
				}
				else
				{
					// Integer division drops the remainder; 100 declarer points give each opponent
					// 33, and 1 point is lost.
					pointPl2over=pointPl2over+pointPL1/3;
					pointPl3over=pointPl3over+pointPL1/3;
					pointPl4over=pointPl4over+pointPL1/3;	
					pointPl2over=pointPl2over+pointPL2;
					pointPl3over=pointPl3over+pointPL3;
					pointPl4over=pointPl4over+pointPL4;
				}
			}
		}
		Log.d(TAG, "5");
		if(pl==2){
			if(pointPL2>=pointPL1&&pointPL2>=pointPL3&&pointPL2>=pointPL4){
				// ПОБЕДИЛ!
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;			
				}				
			else // ЗАБАЙТИЛ!
			{
				textBayt.setText("Игроку "+name2+" "+baytPl2+" байт!");
				// три байта и -100
				if(baytPl2>=3){
					pointPl2over=pointPl2over-100;
					}				
				baytPl2++;
				if(PointBayt){
				if(pointPL1>pointPL3&&pointPL1>pointPL4){
					pointPl1over=pointPl1over+pointPL2;	
					howWinPart++;
				}
				if(pointPL3>pointPL1&&pointPL3>pointPL4){
					pointPl3over=pointPl3over+pointPL2;
				}
				if(pointPL4>pointPL3&&pointPL4>pointPL1){
					pointPl4over=pointPl4over+pointPL2;
				}
				pointPl1over=pointPl1over+pointPL1;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;
				}
				else{
				pointPl1over=pointPl1over+pointPL2/3;
				pointPl3over=pointPl3over+pointPL2/3;
				pointPl4over=pointPl4over+pointPL2/3;	
				pointPl1over=pointPl1over+pointPL1;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;
				}
			}
		}
		
		if(pl==3){
			if(pointPL3>=pointPL1&&pointPL3>=pointPL2&&pointPL3>=pointPL4){
				// ПОБЕДИЛ!
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;			
				}				
			else // ЗАБАЙТИЛ!
			{
				textBayt.setText("Игроку "+name3+" "+baytPl3+" байт!");
				// три байта и -100
				if(baytPl3>=3){
					pointPl3over=pointPl3over-100;
					}				
				baytPl3++;
				if(PointBayt){
				if(pointPL1>pointPL4&&pointPL1>pointPL2){
					pointPl1over=pointPl1over+pointPL3;	
					howWinPart++;
				}
				if(pointPL2>pointPL1&&pointPL2>pointPL4){
					pointPl2over=pointPl2over+pointPL3;
				}
				if(pointPL4>pointPL2&&pointPL4>pointPL1){
					pointPl4over=pointPl4over+pointPL3;
				}
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl4over=pointPl4over+pointPL4;
				}
				else
                {
				pointPl1over=pointPl1over+pointPL3/3;
				pointPl2over=pointPl2over+pointPL3/3;
				pointPl4over=pointPl4over+pointPL3/3;	
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl4over=pointPl4over+pointPL4;
                }
			}
		}
		if(pl==4){
			if(pointPL4>=pointPL1&&pointPL4>=pointPL2&&pointPL4>=pointPL3){
				// ПОБЕДИЛ!
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				pointPl4over=pointPl4over+pointPL4;			
				}				
			else // ЗАБАЙТИЛ!
			{
				textBayt.setText("Игроку "+name4+" "+baytPl4+" байт!");
				// три байта и -100
				if(baytPl4>=3){
					pointPl4over=pointPl4over-100;
					}				
				baytPl4++;
				if(PointBayt){
				if(pointPL1>pointPL2&&pointPL1>pointPL3){
					pointPl1over=pointPl1over+pointPL4;	
					howWinPart++;
				}
				if(pointPL2>pointPL1&&pointPL2>pointPL3){
					pointPl2over=pointPl2over+pointPL4;
				}
				if(pointPL3>pointPL1&&pointPL3>pointPL2){
					pointPl3over=pointPl3over+pointPL4;
				}
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;	
				}
				else
				{
				pointPl1over=pointPl1over+pointPL4/3;
				pointPl2over=pointPl2over+pointPL4/3;
				pointPl3over=pointPl3over+pointPL4/3;	
				pointPl1over=pointPl1over+pointPL1;
				pointPl2over=pointPl2over+pointPL2;
				pointPl3over=pointPl3over+pointPL3;
				}
			}
		}
		
		// ОЧКИ
		if(pointPl1over-pointStart1==0){
		textPoint1.setText(pointPl1over+"/"+maxPointGame);
		}
		else{
			textPoint1.setText(pointStart1+"+"+(pointPl1over-pointStart1)+"="+pointPl1over+"/"+maxPointGame);
		}
		if(pointPl2over-pointStart2==0){
		textPoint2.setText(pointPl2over+"/"+maxPointGame);
		}
		else{
			textPoint2.setText(pointStart2+"+"+(pointPl2over-pointStart2)+"="+pointPl2over+"/"+maxPointGame);
		}
		if(pointPl3over-pointStart3==0){
		textPoint3.setText(pointPl3over+"/"+maxPointGame);
		}
		else{
			textPoint3.setText(pointStart3+"+"+(pointPl3over-pointStart3)+"="+pointPl3over+"/"+maxPointGame);
		}
		if(pointPl4over-pointStart4==0){
		textPoint4.setText(pointPl4over+"/"+maxPointGame);
		}
		else{
			textPoint4.setText(pointStart4+"+"+(pointPl4over-pointStart4)+"="+pointPl4over+"/"+maxPointGame);
		}
	
		// The header uses maxPoint after any voiding above, so a voided terz or belote lowers the
		// stake shown here.
		textView1.setText("Игра "+maxPoint+".");
		textPointPL1.setText(myName+"- "+pointPL1+". ");
		textPointPL2.setText(name2+"- "+pointPL2+". ");
		textPointPL3.setText(name3+"- "+pointPL3+". ");
		textPointPL4.setText(name4+"- "+pointPL4+". ");
		textWhoWin1.setText("Очки "+myName+" ");
		textWhoWin2.setText("Очки "+name2+" ");
		textWhoWin3.setText("Очки "+name3+" ");
		textWhoWin4.setText("Очки "+name4+" ");
		// ProgressBar keeps progress within 0..max, so a negative total shows an empty bar and a
		// total above the target shows a full one.
		progressBar1.setProgress(pointPl1over);
		progressBar2.setProgress(pointPl2over);
		progressBar3.setProgress(pointPl3over);
		progressBar4.setProgress(pointPl4over);
		
		// Очередность хода
		if(pl==1){
			textPlay.setText("Играет "+myName+". ");
		}
		if(pl==2){
			textPlay.setText("Играет "+name2+". ");
		}
		if(pl==3){
			textPlay.setText("Играет "+name3+". ");
		}
		
		//Проверка окончания игры
		if(pointPl1over>=maxPointGame||pointPl2over>=maxPointGame||pointPl3over>=maxPointGame||pointPl4over>=maxPointGame){				
			// These checks run in sequence, so on a tie for the lead player 1, when among the
			// leaders, is named and counted in howWin; else the highest-numbered tied player.
			if(pointPl1over>=pointPl2over&&pointPl1over>=pointPl3over&&pointPl1over>=pointPl4over){
				textWin="Игрок "+myName+" выиграл!";
				howWin++;
				}
			if(pointPl2over>pointPl1over&&pointPl2over>=pointPl3over&&pointPl2over>=pointPl4over){
				textWin="Игрок "+name2+" выиграл!";
				}
			if(pointPl3over>pointPl1over&&pointPl3over>=pointPl2over&&pointPl3over>=pointPl4over){
				textWin="Игрок "+name3+" выиграл!";
				}
			if(pointPl4over>pointPl1over&&pointPl4over>=pointPl2over&&pointPl4over>=pointPl3over){
				textWin="Игрок "+name4+" выиграл!";
				}
			howGame++;
		}
		Log.d(TAG, "textWin1"+textWin);
		
		//Если игра окончена
		if(pointPl1over>=maxPointGame||pointPl2over>=maxPointGame||pointPl3over>=maxPointGame||pointPl4over>=maxPointGame){	
			// переход в WhoWinActivity
			Intent Intent4 = new Intent(WinAndroidActivity.this, WhoWinActivity.class);	
			// What this deal added to each total (after the voiding and the bayts above), as shown
			// here, saved for the next screen.
			pointWin1 = pointPl1over-pointStart1;
			pointWin2 = pointPl2over-pointStart2;
			pointWin3 = pointPl3over-pointStart3;
			pointWin4 = pointPl4over-pointStart4;
			startActivity(Intent4);
			try {
				// Writes textWin, the final totals and the statistics; finish then triggers
				// onPause, which saves once more with howPart already increased.
				createFileXML();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			finish();
		}
		// The save at the end of the game runs before this increment. The onPause save that
		// follows finish writes the incremented value. A re-created screen (Circle 0) counts nothing.
		if(Circle!=0) howPart++;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) { // событие меню
	  boolean result = true;
	  switch (menuItem.getItemId()) { 
	    // Goes back to the start screen and closes this one; closing runs onPause, which saves the
	    // current totals.
	    case R.id.ToMenu: 
	    	Intent Intent4 = new Intent(WinAndroidActivity.this, StartGameActivity.class);
	    	startActivity(Intent4);
	    	finish();
	      break;
	    case R.id.Regulation: 
	    	// Opens the rules without finishing, so Back returns to this screen and nothing is
	    	// scored again.
	    	Intent Intent5 = new Intent(WinAndroidActivity.this, RegulationActivity.class);
	    	startActivity(Intent5);
	      break;
	     
	    case R.id.Exit:         
	      finish();
	      break;
	   
	    default:
	      result = super.onOptionsItemSelected(menuItem);
	  }
	  return result;
	}
	
	@Override
	public void onClick(View v) {
		// по id определеяем кнопку, вызвавшую этот обработчик
		Intent intent = null;
		// Starts the suit-choice screen for the next deal and closes this one; the onPause save
		// that follows leaves the reset deal keys for that screen to read.
		switch (v.getId()) {
		case R.id.butPlayNext:
			// переход на ToChangeSuitAndroidActivity
			intent = new Intent(WinAndroidActivity.this, ToChangeSuitAndroidActivity.class);
			break;
		}
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onPause() {
		try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		super.onPause();
	}
	
	/**
	 * Writes fixed reset values for every per-deal key (deal points, cards, pl, Circle,
	 * combinations) and carries forward the totals, bayt counts and statistics.
	 */
	void createFileXML() throws IOException{
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString("textWin", textWin);
		ed.putInt("maxPointGame", maxPointGame);
		// Resets the stake of the next deal; a combination voided in this deal does not carry
		// over.
		ed.putInt("maxPoint", 162);
		ed.putInt("obyava", 0);
		ed.putInt("suit2", 0);
		ed.putInt("suit", 0);
		ed.putInt("whoseObaz", whoseObaz);
		ed.putInt("player", 0);
		ed.putInt("pl", 1);
		ed.putInt("Circle", 0);
		ed.putInt("numVzatki", 0);
		// Zeroes the per-card keys: 32 card slots, 32 over slots and 8 pl1 slots.
		for(int i=0; i<4*8; i++) ed.putInt("whatCard.mCard["+i+"]", 0);
		for(int i=0; i<32; i++) ed.putInt("over["+i+"]", 0);
		for(int i=0; i<8; i++) ed.putInt("pl1["+i+"]", 0);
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
		ed.putInt("pointPl1over", pointPl1over);
		ed.putInt("pointPl2over", pointPl2over);
		ed.putInt("pointPl3over", pointPl3over);
		ed.putInt("pointPl4over", pointPl4over);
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
		ed.putInt("baytPl1", baytPl1);
		ed.putInt("baytPl2", baytPl2);
		ed.putInt("baytPl3", baytPl3);
		ed.putInt("baytPl4", baytPl4);
		ed.putInt("howByte", howByte);
		ed.putInt("howWin", howWin);
		ed.putInt("howGame", howGame);
		ed.putInt("howPart", howPart);
		ed.putInt("howWinPart", howWinPart);
		// commit writes synchronously, so the values are on disk before finish or the next
		// screen's startup.
		ed.commit();
	}
	
	/**
	 * Each read passes the field's current value as its default, so a key missing from the file
	 * keeps the field initialiser, for example Circle 0 or a bayt counter of 1.
	 */
	void readFileXML() throws IOException{
		sPref = getSharedPreferences(fileName, MODE_PRIVATE);
		myName = sPref.getString("myName", myName);
		name2 = sPref.getString("name2", name2);
		Log.d(TAG, "name2"+name2);
		name3 = sPref.getString("name3", name3);
		Log.d(TAG, "name3"+name3);
		name4 = sPref.getString("name4", name4);
		Log.d(TAG, "name4"+name4);
		whoseObaz = sPref.getInt("whoseObaz", whoseObaz);
		Log.d(TAG, "whoseObaz"+whoseObaz);
		maxPointGame = sPref.getInt("maxPointGame", maxPointGame);
		Log.d(TAG, "maxPointGame"+maxPointGame);
		maxPoint = sPref.getInt("maxPoint", maxPoint);
		Log.d(TAG, "maxPoint"+maxPoint);
		pointPL1 = sPref.getInt("pointPL1", pointPL1);
		Log.d(TAG, "pointPL1"+pointPL1);
		pointPL2 = sPref.getInt("pointPL2", pointPL2);
		Log.d(TAG, "pointPL2"+pointPL2);
		pointPL3 = sPref.getInt("pointPL3", pointPL3);
		Log.d(TAG, "pointPL3"+pointPL3);
		pointPL4 = sPref.getInt("pointPL4", pointPL4);
		Log.d(TAG, "pointPL4"+pointPL4);
		pointPl1over = sPref.getInt("pointPl1over", pointPl1over);
		pointPl2over = sPref.getInt("pointPl2over", pointPl2over);
		pointPl3over = sPref.getInt("pointPl3over", pointPl3over);
		pointPl4over = sPref.getInt("pointPl4over", pointPl4over);
		pl = sPref.getInt("pl", pl);
		whoseBella = sPref.getInt("whoseBella", whoseBella);
		pointTerz = sPref.getInt("pointTerz", pointTerz);
		whoseTerz = sPref.getInt("whoseTerz", whoseTerz);
		baytPl1 = sPref.getInt("baytPl1", baytPl1);
		baytPl2 = sPref.getInt("baytPl2", baytPl2);
		baytPl3 = sPref.getInt("baytPl3", baytPl3);
		baytPl4 = sPref.getInt("baytPl4", baytPl4);
		howByte = sPref.getInt("howByte", howByte);
		howWin = sPref.getInt("howWin", howWin);
		howGame = sPref.getInt("howGame", howGame);
		howPart = sPref.getInt("howPart", howPart);
		howWinPart = sPref.getInt("howWinPart", howWinPart);
		// Because every save writes Circle 0, pl 1 and zero deal points, reading after a save
		// leaves onCreate nothing to score.
		Circle = sPref.getInt("Circle", Circle);
		// Written by other screens of the game, not by createFileXML, so these values come from
		// whichever screen set them last.
		PointBayt = sPref.getBoolean("PointBayt", PointBayt);
		noVzatka = sPref.getBoolean("noVzatka", noVzatka);
		noVzatkaPoint = sPref.getInt("noVzatkaPoint", noVzatkaPoint);
		Log.d(TAG, "noVzatkaPoint"+noVzatkaPoint);
	}
}
