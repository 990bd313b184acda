package app.core.tools.ui.keyboard.util;

import android.app.Activity;

/** Hides the soft keyboard (the client's KeyboardUtils). */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        com.core.tools.view.utils.keyboard.KeyboardUtils.hideKeyboard(activity);
    }
}
