// Stand-in for the card-layout library (not served): a card view, with its info and its place.
package cards.layout.core.views.card;

import lib.cards.layout.views.card.CardInfoHolder;

public interface CardItem extends CardInfoHolder {
    float getX();

    float getY();

    float getRotation();
}
