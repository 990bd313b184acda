// Stand-in (not served): the card-layout library's name for a view that says whether it is moving.
package lib.cards.layout.views;

public interface AnimatableView extends net.viewflight.core.position.AnimationAware {
}
