/*
 * Hides the soft keyboard for an activity by calling the core KeyboardUtils. The class has only
 * static members.
 */
package sources.app.tools.ui.keyboard.utils;

import android.app.Activity;

/** sources' name of the keyboard helper. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        com.core.tools.view.utils.keyboard.KeyboardUtils.hideKeyboard(activity);
    }
}
