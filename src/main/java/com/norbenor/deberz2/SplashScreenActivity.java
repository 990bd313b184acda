package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class SplashScreenActivity extends Activity {

    private static int SPLASH_TIME_OUT = 2000;
    // Splash screen timer

    AnimationDrawable frame;
    Button button1;
    Animation animation;
    private final Handler handler = new Handler();
    private Runnable launch;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        final ImageView img = (ImageView)findViewById(R.id.image);
        // Any failure while setting up the animations is swallowed, and frame may stay null; run()
        // below checks for that.
        try {
            img.setBackgroundResource(R.anim.anim_start);
            frame = (AnimationDrawable) img.getBackground();
            button1 = (Button) findViewById(R.id.button1);
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_start_logo);
            button1.startAnimation(animation);
        }
        catch (Throwable e) {}

        // Posted so start() runs once the view is attached; an AnimationDrawable started directly
        // in onCreate may show only its first frame.
        img.post(new Runnable() {
            @Override
            public void run() {
                if (frame!=null) frame.start();
            }
        });

        // Posted in onResume and cancelled in onPause, so it fires 2000 ms after the screen is
        // shown; finish() stops Back from returning here.
        launch = new Runnable() {

            // Using handler with postDelayed called runnable run method

            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), StartGameActivity.class);
                startActivity(i);

// close this activity
                finish();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(launch, SPLASH_TIME_OUT);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(launch);
        super.onPause();
    }
}
