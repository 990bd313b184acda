package core.main.tools.ui.animation.managers;

import android.content.Context;

/** The waiting room's name for the running animators of a screen, cancelled together. */
public class AnimatorManager extends com.norbenor.animation.utils.managers.AnimatorManager {
    public AnimatorManager(Context context) {
    }
}
