package app.core.common.ui.click;

import android.view.View;

/** The login screens' click listener: the client's SafeClickListener. */
public class SafeClickListener extends com.cardgame.core.ui.listeners.SafeClickListener {
    public SafeClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
