// Stand-in for the shared game library (not served): a view whose phrase may be animating.
package shared.game.common.phrase;

public interface PhraseHost {
    void setInAnimation(boolean inAnimation);

    boolean isInAnimation();
}
