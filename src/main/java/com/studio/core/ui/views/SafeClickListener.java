package com.studio.core.ui.views;

import android.view.View;

/** The account-link screens' click listener: the client's SafeClickListener. */
public class SafeClickListener extends com.cardgame.core.ui.listeners.SafeClickListener {
    public SafeClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
