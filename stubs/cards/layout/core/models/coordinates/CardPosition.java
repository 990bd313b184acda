// Stand-in for the card-layout library (not served): a card's place in a deck, its height in the
// pile and its angle.
package cards.layout.core.models.coordinates;

public class CardPosition {
    public float x;
    public float y;
    public int zIndex;
    public float angle;

    public CardPosition(float x, float y, int zIndex, float angle) {
        this.x = x;
        this.y = y;
        this.zIndex = zIndex;
        this.angle = angle;
    }
}
