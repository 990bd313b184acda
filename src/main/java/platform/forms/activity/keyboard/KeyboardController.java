package platform.forms.activity.keyboard;

import android.content.Context;

/** A form screen's keyboard holder: the context its form is typed in. */
public class KeyboardController {
    public final Context context;

    public KeyboardController(Context context) {
        this.context = context;
    }
}
