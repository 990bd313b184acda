// Stand-in (not served): the running animators' holder under another name; track is add.
package base.app.animation.tracking.manager;

import android.animation.Animator;

public class AnimatorManager extends com.norbenor.animation.utils.managers.AnimatorManager {
    public void track(Animator animator) {
        add(animator);
    }
}
