// Stand-in for the card-layout library (not served): what a card view shows (its data), its
// place in its layout and whether it is lifted.
package cards.layout.core;

public class CardInfo {
    public Object data;
    public int index;
    public boolean highlighted;
}
