package platform.tools.screen.contracts;

import androidx.core.view.GestureDetectorCompat;

/** A screen whose gestures drive its layout; null when none does. */
public interface GestureDetectorOwner {
    GestureDetectorCompat getDragHelper();
}
