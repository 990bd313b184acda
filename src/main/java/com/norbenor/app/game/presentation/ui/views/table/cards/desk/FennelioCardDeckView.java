/*
 * Lays out a card deck whose trump card is raised and turned across the deck, and draws card
 * pictures from each card's view model and a game context. The trump and freza cards are found by
 * flags on each card's GameCardViewModel, so every card's data must be that type. The context
 * field must be set before setTrumpCard or renderCard runs.
 */
package com.norbenor.app.game.presentation.ui.views.table.cards.desk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fennelio.logic.client.data.models.GameCardViewModel;
import com.zenvevan.data.models.table.cards.GameCard;

import cards.layout.core.CardInfo;
import cards.layout.core.models.coordinates.CardCoordinates;
import cards.layout.core.models.coordinates.CardPosition;
import cards.layout.core.views.card.CardItem;
import cards.layout.core.views.deck.BaseCardDeckView;

import base.app.debertz.client.R;
import base.app.debertz.client.game.context.data.GameContext;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import h.l.b.e.h0.l_2;

import ua.jenshensoft.cardslayout.views.card.CardView;

public class FennelioCardDeckView extends BaseCardDeckView {

    /**
     * Holds a GameContext; it is passed along with each card and its view model to produce the
     * card's bitmap.
     */
    public GameContext cardBitmapFactory;
    public int animationDuration = 1000;

    public FennelioCardDeckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public <CV extends View & CardItem> void applyCardPosition(CV card, CardPosition coordinates) {
        // The trump card is shifted by its offset and turned across the deck
        if (isTrumpView((CardItem) card)) {
            // The trump card is raised by the dimension offset, and its angle is set to 90
            // whatever angle was passed in.
            int trumpOffset = getResources().getDimensionPixelOffset(R.dimen.cardDeck_trump_offset);
            coordinates = new CardPosition(coordinates.x, coordinates.y - trumpOffset, coordinates.zIndex, 90f);
        }
        super.applyCardPosition(card, coordinates);
    }

    @Override
    public void updateCardPosition(CardItem card, CardPosition coordinates) {
        // The angle is changed on the caller's object: an angle of 0 becomes 90 before the base
        // class uses it.
        coordinates.angle += 90f;
        super.updateCardPosition(card, coordinates);
    }

    public void setTrumpCard(GameCard card) {
        CardView trumpCardView = getTrumpCard();
        // The trump's model gets the new card first, and then the bitmap is rebuilt from that
        // model.
        GameCardViewModel viewModel = (GameCardViewModel) trumpCardView.getCardInfo().data;
        viewModel.setCard(card);
        ((CardView) trumpCardView).setImageBitmap(
                l_2.D0(Optional.of(card), viewModel, cardBitmapFactory));
    }

    public void renderCard(CardView cardView, GameCardViewModel cardInfo, CardInfo info) {
        GameCard card = cardInfo.getCard();
        cardView.setImageBitmap(l_2.D0(Optional.of(card), cardInfo, cardBitmapFactory));
    }

    public CardCoordinates getTrumpCardCoordinates() {
        CardItem trumpCard = getTrumpCard();
        // Reports the trump's rotation plus 90 degrees.
        return new CardCoordinates(trumpCard.getX(), trumpCard.getY(), trumpCard.getRotation() + 90f);
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    /**
     * Returns the first card whose data is marked freza, or an empty Optional when none is.
     */
    public Optional<CardView> getFrezaCard() {
        return Stream.of(getCards()).filter(FennelioCardDeckView::isFrezaView).map(item -> (CardView) item).findFirst();
    }

    public static boolean isFrezaView(CardItem card) {
        // The data of the card must be a GameCardViewModel, or the cast throws ClassCastException;
        // the same holds for the two checks below.
        return ((GameCardViewModel) card.getCardInfo().data).isFrezaCard();
    }

    public CardView getTrumpCard() {
        // get() throws NoSuchElementException when no card is flagged as the trump.
        return Stream.of(getCards()).filter(FennelioCardDeckView::isTrumpView).map(item -> (CardView) item).findFirst().get();
    }

    public static boolean isTrumpView(CardItem card) {
        return ((GameCardViewModel) card.getCardInfo().data).isTrumpCard();
    }

    public static boolean hasCardIcon(CardInfo cardViewModel) {
        return ((GameCardViewModel) cardViewModel.data).isCardIconSet();
    }
}
