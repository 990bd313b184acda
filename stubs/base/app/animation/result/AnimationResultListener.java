// Stand-in (not served): the animation's result under another name.
package base.app.animation.result;

public class AnimationResultListener extends com.norbenor.animation.listener.AnimationResultListener {
}
