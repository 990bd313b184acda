/*
 * Lets the user view and change game settings that are stored in the SharedPreferences file named
 * by fileName. onCreate first loads every stored value into the fields through readFileXML and
 * then copies those fields into the checkboxes, radio buttons, text field and seek bar. The widget
 * listeners update only the fields. createFileXML writes all fields back when the activity is
 * destroyed and whenever a seek bar drag ends. The fields are the one shared state between the
 * widgets and storage, so a new setting needs a field, a read key, a write key and a widget
 * binding.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

public class MyRegulationActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	private static final String TAG = "myLogs";
	/**
	 * These initial values are what a fresh install sees, because readFileXML passes each field's
	 * current value as the default for a missing key.
	 */
	private int noVzatkaPoint = 100, sizeCard = 2, Fon=1;
	private boolean soundOff=true, GoFirst=false, Bella=false, PointBayt=false, noVzatka=false, suitNoPereb=false;
	private boolean vibivSuit=false, suitToDealer=false, notObaz=false;
	private CheckBox checkSoundOff, checkSuit, checkPointBayt, checkFirstPlay;
	private CheckBox checknoVzatka, checkBella, checkVibivSuit, checkSuitToDealer; 
	private CheckBox checkNotObaz, checkOtboy; 
	private EditText editnoVzatka; 
	private RadioButton radio1, radio2, radio3,
	radioTable, radioGrass, radioKletka,
	radioTree, radioGreen, radioKletka2;
	private RadioGroup radioGroup3, radioFon;
	
	private boolean AvtoOtboy=false;
	private SeekBar seekBarOtboy;
	/**
	 * Holds the seek bar progress, shown in the label as seconds and saved under the key "Time".
	 */
	private int Time=2;
	private TextView textOtboy;
	
	private Button buttonInMenu;
	
	private SharedPreferences sPref;
	/**
	 * readFileXML and createFileXML both open the preferences by this name; if it changes, values
	 * written under the old name are no longer read.
	 */
	private String fileName = "data";
	
    // Вызывается при первом создании Activity
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        Log.d(TAG, "1");
        setContentView(R.layout.my_regulation_activity);
        Log.d(TAG, "2");
        
        // Loading must come before the widget setup below, because every widget is initialised
        // from the fields this call fills.
        try {
			readFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
		Log.d(TAG, "GoFirst" + GoFirst);
		Log.d(TAG, "Bella" + Bella);
		Log.d(TAG, "PointBayt" + PointBayt);
		Log.d(TAG, "noVzatka" + noVzatka);
		Log.d(TAG, "suitNoPereb" + suitNoPereb);
		Log.d(TAG, "sizeCard" + sizeCard);
		Log.d(TAG, "Fon" + Fon);
		
    	
	    textOtboy = (TextView) findViewById(R.id.textOtboy);
    	
    	seekBarOtboy = (SeekBar) findViewById(R.id.seekBarOtboy);
    	seekBarOtboy.setOnSeekBarChangeListener(this);
    	
    	editnoVzatka = (EditText) findViewById(R.id.editnoVzatka);
    	// The text field starts with the stored points value, which keepPointText later uses as
    	// its fallback.
    	editnoVzatka.setText(Integer.toString(noVzatkaPoint));
    	
    	checkSoundOff = (CheckBox) findViewById(R.id.checkSoundOff);
		checkSuitToDealer = (CheckBox) findViewById(R.id.checkSuitToDealer);
		checkNotObaz = (CheckBox) findViewById(R.id.checkNotObaz);
		checkFirstPlay = (CheckBox) findViewById(R.id.checkFirstPlay);
		checkBella = (CheckBox) findViewById(R.id.checkBella);
		checkPointBayt = (CheckBox) findViewById(R.id.checkPointBayt);
		checknoVzatka = (CheckBox) findViewById(R.id.checknoVzatka);
		checkSuit = (CheckBox) findViewById(R.id.checkSuit);
		checkVibivSuit = (CheckBox) findViewById(R.id.checkVibivSuit);
		checkOtboy = (CheckBox) findViewById(R.id.checkOtboy);
		
		radio1 = (RadioButton) findViewById(R.id.radioL);
		radio2 = (RadioButton) findViewById(R.id.radioC);
		radio3 = (RadioButton) findViewById(R.id.radioB);
		
		radioGrass = (RadioButton) findViewById(R.id.radioGrass);
		radioTable = (RadioButton) findViewById(R.id.radioTable);
		radioKletka = (RadioButton) findViewById(R.id.radioKletka);
		radioTree = (RadioButton) findViewById(R.id.radioTree);
		radioGreen = (RadioButton) findViewById(R.id.radioGreen);
		radioKletka2 = (RadioButton) findViewById(R.id.radioKletka2);
		
		// Only the values 1 to 3 select a button; any other stored value leaves the group as the
		// layout defines it.
		if (sizeCard==1)	radio1.setChecked(true);
		if (sizeCard==2)	radio2.setChecked(true);
		if (sizeCard==3)	radio3.setChecked(true);
		
		// This value-to-button mapping must match the radioFon listener below, where 2 is
		// radioKletka and 3 is radioGrass, or a saved choice would reload as a different button.
		if (Fon==1)	radioTable.setChecked(true);
		if (Fon==2)	radioKletka.setChecked(true);
		if (Fon==3)	radioGrass.setChecked(true);
		if (Fon==4)	radioTree.setChecked(true);
		if (Fon==5)	radioGreen.setChecked(true);
		if (Fon==6)	radioKletka2.setChecked(true);
		
		// Boxes are only ever set to checked here, so a false value leaves each box in its layout
		// state.
		if (suitNoPereb) 	checkSuit.setChecked(true);		
		if (GoFirst) 	checkFirstPlay.setChecked(true);
		if (Bella)		checkBella.setChecked(true);
		if (PointBayt)	checkPointBayt.setChecked(true);
		if (noVzatka)	checknoVzatka.setChecked(true);
		if (vibivSuit)	checkVibivSuit.setChecked(true);
		
		if (notObaz)	checkNotObaz.setChecked(true);
		if (suitToDealer)	checkSuitToDealer.setChecked(true);
		if (!soundOff)		checkSoundOff.setChecked(true);
		
	    textOtboy.setText("Автоматически сбрасывать карты в отбой, через "+ Time + " сек.");
		// setProgress can call onProgressChanged, which writes the same value back into Time and
		// the label.
		seekBarOtboy.setProgress(Time);

		// The seek bar stays disabled while the auto flag is off, and the checkOtboy branch of
		// onCheckboxClicked switches it back and forth.
		if (AvtoOtboy)	checkOtboy.setChecked(true); else { seekBarOtboy.setEnabled(false); }
		
		radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
		
		radioGroup3.getCheckedRadioButtonId();
		// The listener is attached after the setChecked calls above, so restoring the saved choice
		// does not fire it. Tapping radioB, for example, sets sizeCard to 3, which is saved on
		// destroy.
		radioGroup3.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId)
					{
						switch (checkedId )
						{
						case R.id.radioL: 
							sizeCard = 1; 
							Log.d(TAG, "sizeCard11" + sizeCard);
							break; 
						case R.id.radioC: 
							sizeCard = 2; 
							Log.d(TAG, "sizeCard12" + sizeCard);
							break; 
						case R.id.radioB: 
							sizeCard = 3;
							Log.d(TAG, "sizeCard13" + sizeCard);
							break;
						}
					}
				});
		radioFon = (RadioGroup) findViewById(R.id.radioFon);
		
		radioFon.getCheckedRadioButtonId();
		// The ids map to 1 to 6 in the same order that onCreate uses to restore the checked
		// button.
		radioFon.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId)
					{
						switch (checkedId )
						{
						case R.id.radioTable: 
							Fon = 1; 
							break; 
						case R.id.radioKletka: 
							Fon = 2; 
							break; 
						case R.id.radioGrass: 
							Fon = 3;
							break;
						case R.id.radioTree: 
							Fon = 4; 
							break; 
						case R.id.radioGreen: 
							Fon = 5; 
							break; 
						case R.id.radioKletka2: 
							Fon = 6;
							break;
						}
					}
				});
		}
	
    
    /** вызывается при нажатии на чекбокс*/
    public void onCheckboxClicked(View view) {
        // Are the check-boxes checked?
  
        
    	boolean checked = ((CheckBox) view).isChecked();
    	// This repair runs before the switch so that the parseInt in every branch sees a number.
    	// For example, an empty field with noVzatkaPoint at 100 is reset to "100" and then parsed
    	// back to 100.
    	keepPointText();
  
        // Check which check-box was clicked
        switch(view.getId()) {
        
        	// Every branch first copies the text field into noVzatkaPoint, so toggling any
        	// checkbox also captures the current points value. A checked sound box means sound is
        	// off, and soundOff true means sound on, so soundOff is stored as the opposite of the box.
        	case R.id.checkSoundOff:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				soundOff = false;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				soundOff = true;
    			}
        		break;
        	// Turning the flag on also enables the seek bar, so Time can be changed only while
        	// automatic mode is on.
        	case R.id.checkOtboy:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				AvtoOtboy = true;
    				seekBarOtboy.setEnabled(true);
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				AvtoOtboy = false;
    				seekBarOtboy.setEnabled(false);
    			}
        		break;
        	case R.id.checkBella:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				Bella = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				Bella = false;
    			}
        		break;
        	case R.id.checkPointBayt:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				PointBayt = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				PointBayt = false;
    			}
        		break;
        	case R.id.checknoVzatka:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				noVzatka = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				noVzatka = false;
    			}
        		break;
        	case R.id.checkFirstPlay:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				GoFirst = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				GoFirst = false;
    			}
        		break;
        		
        	case R.id.checkSuit:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				suitNoPereb = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				suitNoPereb = false;
    			}
        		break;
        	case R.id.checkVibivSuit:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				vibivSuit = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				vibivSuit = false;
    			}
        		break;
        	case R.id.checkNotObaz:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				notObaz = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				notObaz = false;
    			}
        		break;
        	case R.id.checkSuitToDealer:
        		if (checked)
    			{
        			noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				suitToDealer = true;
    			}
    			else
    			{
    				noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    				suitToDealer = false;
    			}
        		break;
        		
        }
        
    }
	    	
    /**
     * Saves all settings as the activity goes away.
     */
    @Override
    public void onDestroy() {
            	
    	// Typing in the points field without toggling a checkbox is only copied into noVzatkaPoint
    	// here, so this copy has to run before createFileXML.
    	keepPointText();
    	noVzatkaPoint =Integer.parseInt(editnoVzatka.getText().toString());
    	Log.d(TAG, "sizeCard" + sizeCard);
    	try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
        super.onDestroy();
    	
    }
	
    
    /**
     * Each getter falls back to the field's current value, so a key that has never been saved
     * keeps the declared initial value. On a fresh install, for example, sizeCard stays 2 and Time
     * stays 2.
     */
    void readFileXML() throws IOException {
    	sPref = getSharedPreferences(fileName, Context.MODE_PRIVATE);
    	
    	suitNoPereb = sPref.getBoolean("suitNoPereb", suitNoPereb);
    	GoFirst = sPref.getBoolean("GoFirst", GoFirst);
    	Bella = sPref.getBoolean("Bella", Bella);
    	PointBayt = sPref.getBoolean("PointBayt", PointBayt);
    	noVzatka = sPref.getBoolean("noVzatka", noVzatka);
    	vibivSuit = sPref.getBoolean("vibivSuit", vibivSuit);
    	noVzatkaPoint =sPref.getInt("noVzatkaPoint", noVzatkaPoint);
    	suitToDealer = sPref.getBoolean("suitToDealer", suitToDealer);
    	soundOff =sPref.getBoolean("soundOff", soundOff);
    	notObaz = sPref.getBoolean("notObaz", notObaz);
    	sizeCard = sPref.getInt("sizeCard", sizeCard);
    	Fon = sPref.getInt("Fon", Fon);
    	Time = sPref.getInt("Time", Time);
    	AvtoOtboy = sPref.getBoolean("AvtoOtboy", AvtoOtboy);

     
	}
    
	/**
	 * Writes the same 14 keys that readFileXML reads, and the key strings must match exactly
	 * between the two methods or a setting would silently reset on the next load.
	 */
	void createFileXML() throws IOException {
    	Log.d(TAG, "Save");
    	sPref = getSharedPreferences(fileName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putInt("noVzatkaPoint", noVzatkaPoint);
    	ed.putInt("sizeCard", sizeCard);
    	ed.putInt("Fon", Fon);
    	ed.putBoolean("AvtoOtboy", AvtoOtboy);
    	ed.putBoolean("GoFirst", GoFirst);
        ed.putBoolean("Bella", Bella);
        ed.putBoolean("PointBayt", PointBayt);
    	ed.putBoolean("noVzatka", noVzatka);
    	ed.putBoolean("suitNoPereb", suitNoPereb);
    	ed.putBoolean("vibivSuit", vibivSuit);
    	ed.putBoolean("notObaz", notObaz);
    	ed.putBoolean("soundOff", soundOff);
    	ed.putBoolean("suitToDealer", suitToDealer);
    	ed.putInt("Time", Time);

    	// commit writes synchronously before returning, so the values are stored before onDestroy
    	// continues.
    	ed.commit();

    }

	/** Puts the last valid points value back into the text field when its text is not a number. */
	private void keepPointText() {
		try {
			// Any text that is not a valid int, including empty text or an out-of-range value such
			// as "99999999999", throws here and is replaced by the last captured value.
			Integer.parseInt(editnoVzatka.getText().toString());
		} catch (NumberFormatException e) {
			editnoVzatka.setText(Integer.toString(noVzatkaPoint));
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Runs for programmatic changes as well as drags, so the label always matches Time.
		Time = progress;
	    textOtboy.setText("Автоматически сбрасывать карты в отбой, через "+ Time + " сек.");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	/**
	 * Saves at the end of each drag. The saved noVzatkaPoint is the last captured value, not
	 * necessarily the current text.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
    	try {
			createFileXML();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
     
}
