package h.project.base.navigation;

import android.content.Context;
import android.content.Intent;

/** Gives the intent that opens a screen key. */
public interface ScreenResolver {
    Intent createIntent(Context context, ScreenKey key);
}
