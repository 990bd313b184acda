/*
 * Shows the cards played on the table in a FrameLayout, one card view per player, with the data
 * and layout state kept on a shared BribeHelper. setBribeState stores the game context, bitmap
 * factory, player ids, card size and card models on the helper, and the margin setters store
 * margins there too. onMeasure reads that state: it builds one place per player when the player
 * count changes, then moves each idle card view to its player's place. The add methods pass new
 * cards to the helper with animation listeners, and removeCardViews clears the models and the
 * tagged views. setBribeState should run before the first measure pass, because onMeasure reads
 * the player ids, and also the bitmap factory when no card size was given.
 */
package com.norbenor.app.game.presentation.ui.views.table.bribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.cardgame.app.main.game.presentation.info.CardsInfo;
import com.cardgame.app.main.interaction.listeners.bribe.BribeCallbacks;
import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;
import com.zenvevan.data.models.table.cards.GameCard;

import cards.layout.core.models.coordinates.CardCoordinates;
import cards.layout.core.views.helpers.AnimationHelper;

import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;
import base.app.debertz.client.presentation.table.views.cards.bribe.BribeHelper;
import base.app.logic.cards.CardBitmapProvider;
import com.annimon.stream.Stream;
import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import lib.cards.layout.data.position.CardPosition;
import lib.cards.layout.views.animation.AnimationQueue;

import ua.jenshensoft.cardslayout.views.card.CardView;

public class BribeView extends FrameLayout {

    /**
     * Every method here reads or writes this helper's fields, so positions, cards and margins are
     * shared by measuring and by adding cards.
     */
    public BribeHelper bribeHelper = new BribeHelper(this);
    public AnimationHelper animationHelper = new AnimationHelper<>(null, null);
    public AnimationQueue animationQueue = new AnimationQueue();

    public BribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each of these four helpers wraps one collection from a model in a Stream, for use as a
     * method reference.
     */
    public static Stream combinationsStream(PlayerCombinationsEventModel model) {
        return Stream.of(model.getCombinations());
    }

    public static Stream combinationCardsStream(Combination combination) {
        return Stream.of(combination.getCards());
    }

    public static Stream pairValuesStream(Pair pair) {
        // The second value of the pair is cast to Iterable, so a non-iterable value throws
        // ClassCastException here.
        return Stream.of((Iterable) pair.getSecond());
    }

    public static Stream requiredCardsStream(com.fennelio.logic.data.models.table.combinations.Combination combination) {
        return Stream.of(combination.requireCards());
    }

    public void setBribeState(List<String> playersId, List<CardOnTableViewModel> cardOnTableViewModels,
                              GameContext gameContext, CardBitmapFactory cardBitmapFactory,
                              int[] cardSize) {
        BribeHelper helper = bribeHelper;
        helper.gameContext = gameContext;
        helper.cardBitmapFactory = cardBitmapFactory;
        helper.playerIds = playersId;
        helper.cardSize = cardSize;
        // setCards runs last, after the context, factory, player ids and card size are already on
        // the helper.
        helper.setCards(cardOnTableViewModels);
    }

    /** The table's form: the game and card pictures come with cardsInfo. */
    public void setBribeState(List<String> playersId, List<CardOnTableViewModel> cardOnTableViewModels,
                              BribeCallbacks listener, CardsInfo cardsInfo, int[] cardSize) {
        // Takes the game context and the bitmap factory out of cardsInfo and passes them to the
        // form above.
        setBribeState(playersId, cardOnTableViewModels, cardsInfo.gameContext, cardsInfo.cardBitmapFactory, cardSize);
    }

    public void setMarginLeft(int marginLeft) {
        // The margins are subtracted from the container size and added to each card's x and y on
        // the next measure pass, and they offset the start point in addTableCard.
        bribeHelper.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        bribeHelper.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        bribeHelper.marginBottom = marginBottom;
    }

    public void setMarginTop(int marginTop) {
        bribeHelper.marginTop = marginTop;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        BribeHelper helper = bribeHelper;
        List<String> playerIds = helper.playerIds;
        int[] cardSize = helper.cardSize;
        // Rebuild one place per player around the center of the table when the player count changed
        if (playerIds.size() != helper.positions.size()) {
            // With no card size given, the size comes from the bitmap factory, so at least one of
            // the two must be set.
            int cardWidth = cardSize == null ? helper.cardBitmapFactory.getCardWidth() : cardSize[0];
            int cardHeight = cardSize == null ? helper.cardBitmapFactory.getCardHeight() : cardSize[1];
            // The usable area is the container's measured size minus the margins; a 1080-wide
            // container with left and right margins of 40 gives a width of 1000.
            int width = helper.container.getMeasuredWidth() - helper.marginRight - helper.marginLeft;
            int height = helper.container.getMeasuredHeight() - helper.marginBottom - helper.marginTop;
            Iterator<String> iterator = playerIds.iterator();
            // With zero players and no positions the sizes already match, so this block is skipped
            // and next() is never called on an empty iterator.
            helper.positions.clear();
            String firstPlayerId = iterator.next();
            boolean landscape = width > height;
            // With width 1000, height 600 and a 100x150 card, centerX is 500 - 50 = 450, and
            // because 1000 > 600 the first place is passed height/2 - 150/4 = 300 - 37 = 263.
            int centerX = width / 2 - cardWidth / 2;
            helper.positions.add(new BribeHelper.PlayerPosition(firstPlayerId, centerX,
                    height / 2 - (landscape ? cardHeight / 4 : 0), centerX, height));
            // Places follow the iteration order of playerIds. With any other count only the first
            // place is added, so the sizes still differ and the places are rebuilt on every
            // measure.
            switch (playerIds.size()) {
                case 2:
                    helper.positions.add(BribeHelper.PlayerPosition.createTop(iterator.next(), width, height, cardWidth, cardHeight));
                    break;
                case 3:
                    helper.positions.add(BribeHelper.PlayerPosition.createLeft(iterator.next(), width, height, cardWidth, cardHeight));
                    helper.positions.add(BribeHelper.PlayerPosition.createRight(iterator.next(), width, height, cardWidth, cardHeight));
                    break;
                case 4:
                    helper.positions.add(BribeHelper.PlayerPosition.createLeft(iterator.next(), width, height, cardWidth, cardHeight));
                    helper.positions.add(BribeHelper.PlayerPosition.createTop(iterator.next(), width, height, cardWidth, cardHeight));
                    helper.positions.add(BribeHelper.PlayerPosition.createRight(iterator.next(), width, height, cardWidth, cardHeight));
                    break;
            }
        }
        // Move every card on the table to the place of its player unless it is animating
        for (CardOnTableViewModel model : helper.cards) {
            // Each card model needs a matching place and a view in the container tagged with the
            // prefix plus that player's id, which gives one table card view per player.
            BribeHelper.PlayerPosition position = l_2.F0(helper.positions, item -> BribeHelper.isPlayerPosition(model, item));
            String playerId = position.playerId;
            CardView view = (CardView) helper.container.findViewWithTag("TAG_CARD_ON_THE_TABLE" + playerId);
            int y = position.y + helper.marginTop;
            int x = position.x + helper.marginLeft;
            // A view that is animating is not moved, so layout does not pull a card away from an
            // animation in progress.
            if (!view.animating) {
                float newX = x;
                // A card already at its place is skipped, so its random rotation is not drawn
                // again on each measure.
                if (view.getX() == newX && view.getY() == y) {
                    continue;
                }
                view.setX(newX);
                view.setY(y);
                // nextInt(40) gives 0 to 39, so the rotation falls between 160 and 199 degrees.
                view.setRotation(helper.random.nextInt(40) + 160.0F);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The animation helper is told about each layout pass only after the children have been
        // laid out.
        animationHelper.onLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the animation helper when the view leaves the window.
        animationHelper.release();
    }

    public void addCardToBribe(String nextUserId, CardBitmapProvider cardBitmapFactory, boolean instantly) {
        // Passes the card to the helper with the given bitmap provider and no listeners.
        bribeHelper.addCardToBribe(nextUserId, cardBitmapFactory);
    }

    /** The table's queued form: the result ends with the move, then the queue's callback runs. */
    public void addCardToBribe(String nextUserId, Animator.AnimatorListener resultListener, Runnable callback) {
        // Uses the bitmap factory stored by setBribeState, so that must have run first.
        bribeHelper.addCardToBribe(nextUserId, bribeHelper.cardBitmapFactory, resultListener, endListener(callback));
    }

    public static AnimatorListenerAdapter endListener(Runnable callback) {
        // The callback runs from onAnimationEnd, which Android also calls after a cancel, so the
        // queue moves on either way.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.run();
            }
        };
    }

    public void setPreviousCards(List<CardOnTableViewModel> cards) {
        bribeHelper.setCards(cards);
    }

    /**
     * Clears the models first, then removes every child with no tag or a table-card tag.
     */
    public void removeCardViews() {
        BribeHelper helper = bribeHelper;
        helper.cards.clear();
        // Views are collected first and removed in a second loop, because removing inside the
        // index loop would shift later children and skip some.
        ArrayList<View> views = new ArrayList<>();
        for (int index = 0; index < helper.container.getChildCount(); index++) {
            View child = helper.container.getChildAt(index);
            if (child.getTag() == null || child.getTag().toString().startsWith("TAG_CARD_ON_THE_TABLE")) {
                views.add(child);
            }
        }
        for (View view : views) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public void addTableCard(GameCard card, String userId, CardCoordinates coordinates, CardBitmapProvider cardBitmapFactory, boolean instantly) {
        // Passes the card to the helper with the given start coordinates and no listeners.
        bribeHelper.addTableCard(card, userId, coordinates, cardBitmapFactory);
    }

    /** The table's queued form: without a start the card comes from its player's edge. */
    public void addTableCard(GameCard card, String userId, CardPosition startPosition, Animator.AnimatorListener resultListener,
                             Runnable callback) {
        CardCoordinates start = startPosition;
        BribeHelper.PlayerPosition position = l_2.F0(bribeHelper.positions, item -> item.playerId.equals(userId));
        // With no start given, the card starts from its player's start point shifted by the
        // margins; with no place for that player either, it starts at 0, 0.
        if (start == null && position != null) {
            start = new CardCoordinates(position.startX + bribeHelper.marginLeft, position.startY + bribeHelper.marginTop, 0);
        }
        bribeHelper.addTableCard(card, userId, start == null ? new CardCoordinates(0, 0, 0) : start,
                bribeHelper.cardBitmapFactory, resultListener, endListener(callback));
    }

    public int getAnimationDuration() {
        return bribeHelper.getAnimationDuration();
    }

    public List<CardOnTableViewModel> getCards() {
        // Returns the helper's own list, so callers see later changes, and removeCardViews empties
        // it.
        return bribeHelper.cards;
    }
}
