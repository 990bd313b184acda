package platform.animation.result;

/** Told when an animation has ended. */
public interface AnimationResultListener {
    void onAnimationEnd();
}
