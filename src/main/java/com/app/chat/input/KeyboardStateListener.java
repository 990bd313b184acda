package com.app.chat.input;

import android.app.Activity;

import com.app.core.ui.keyboard.height.KeyboardHeightHandler;

/** The chat input closes when its keyboard does, as a tap outside the input closes it. */
public class KeyboardStateListener implements KeyboardHeightHandler.Listener {
    public final Activity activity;

    public KeyboardStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(boolean open) {
        if (!open) {
            activity.finish();
        }
    }
}
