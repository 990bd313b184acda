package com.project.core.presentation.listeners;

import android.view.View;

/** com.project's name of the click listener that drops repeated clicks. */
public class SafeClickListener extends com.cardgame.core.ui.listeners.SafeClickListener {
    public SafeClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
