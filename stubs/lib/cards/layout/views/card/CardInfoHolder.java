// Stand-in for the card-layout library (not served): a view with its card's info.
package lib.cards.layout.views.card;

import cards.layout.core.CardInfo;

public interface CardInfoHolder {
    CardInfo getCardInfo();
}
