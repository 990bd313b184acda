// Stand-in (not served): the card-layout library's name for a view's place, keyed by an id.
package lib.cards.layout.views;

public class FirstPosition extends net.viewflight.core.position.Position {
    public FirstPosition(int id) {
        super(id);
    }
}
