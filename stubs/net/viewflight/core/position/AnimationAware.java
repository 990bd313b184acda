// Stand-in for the view-position library (not served): a view that says whether it is moving.
package net.viewflight.core.position;

public interface AnimationAware {
    boolean isInAnimation();

    void setInAnimation(boolean inAnimation);
}
