// Stand-in (not served): the animation helper under another name.
package core.common.presentation.ui.animation;

public class AnimatorManager extends com.norbenor.animation.utils.managers.AnimatorManager {
}
