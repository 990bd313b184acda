// Stand-in (not served): the card-layout library's name for a view that knows its place.
package lib.cards.layout.views;

public interface FirstPositionHolder extends net.viewflight.core.position.PositionAware {
    @Override
    FirstPosition getFirstPosition();
}
