/*
 * Static helpers: the first two forward their arguments to l_2, and loadImage puts a drawable
 * resource on an ImageView.
 */
package core.support.android.views.utils;

import android.content.Context;
import android.widget.ImageView;

import h.l.b.e.h0.l_2;

/** The waiting room's component checks (as Dagger's) and its background image. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T> void checkBuilderRequirement(T component, Class<T> type) {
        l_2.p(component, type);
    }

    public static <T> T checkNotNull(T value, String message) {
        // Returns whatever l_2.u returns for the value and message.
        return l_2.u(value, message);
    }

    public static void loadImage(ImageView view, Context context, int drawable) {
        view.setImageResource(drawable);
    }
}
