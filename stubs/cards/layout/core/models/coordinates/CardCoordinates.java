// Stand-in for the card-layout library (not served): where a card stands and its angle.
package cards.layout.core.models.coordinates;

public class CardCoordinates {
    public final float x;
    public final float y;
    public final float angle;

    public CardCoordinates(float x, float y, float angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }
}
