// Stand-in (not served): a card's place and angle under the card-layout library's other name.
package lib.cards.layout.data.position;

import cards.layout.core.models.coordinates.CardCoordinates;

public class CardPosition extends CardCoordinates {
    public CardPosition(float x, float y, float angle) {
        super(x, y, angle);
    }
}
