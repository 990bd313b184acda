package com.norbenor.core.ui.listeners;

import android.view.View;

/** The game views' click listener: the client's SafeClickListener. */
public class SafeClickListener extends com.cardgame.core.ui.listeners.SafeClickListener {
    public SafeClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
