package core.main.base.presentation.listeners;

import android.view.View;

/** The waiting room's name for the click listener that drops repeated clicks. */
public class SafeClickListener extends com.cardgame.core.ui.listeners.SafeClickListener {
    public SafeClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
