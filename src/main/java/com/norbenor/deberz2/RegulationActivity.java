package com.norbenor.deberz2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Rules screen, opened by the "Regulation" item of the game menus. It only shows the rules text
 * of its layout; Back returns to the game.
 */
public class RegulationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regulation_activity);
	}
}
