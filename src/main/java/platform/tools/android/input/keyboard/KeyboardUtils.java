/*
 * Static-only holder: hide() delegates to the core KeyboardUtils.hideKeyboard for the given
 * activity.
 */
package platform.tools.android.input.keyboard;

import android.app.Activity;

/** platform's name of the keyboard helper. */
public final class KeyboardUtils {
    /**
     * Private so the class cannot be instantiated.
     */
    private KeyboardUtils() {
    }

    public static void hide(Activity activity) {
        com.core.tools.view.utils.keyboard.KeyboardUtils.hideKeyboard(activity);
    }
}
