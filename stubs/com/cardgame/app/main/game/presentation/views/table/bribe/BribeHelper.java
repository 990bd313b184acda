// Stand-in for the game client library (not served): the cards of a trick on the table, one per
// player at the player's place, which a new card flies to from where it was played and which
// fly together to the player who takes the trick; the cards of shown combinations, in a row in
// the middle, tinted.
package com.cardgame.app.main.game.presentation.views.table.bribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.ColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;
import base.app.logic.cards.CardBitmapProvider;
import cards.layout.core.models.coordinates.CardCoordinates;
import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.zenvevan.data.models.table.cards.GameCard;
import ua.jenshensoft.cardslayout.views.card.CardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BribeHelper {
    public static final String TAG = "TAG_CARD_ON_THE_TABLE";
    public final ViewGroup container;
    public final ViewGroup cardsContainer;
    public final List<PlayerPosition> positions = new ArrayList<>();
    public final List<CardOnTableViewModel> cards = new ArrayList<>();
    public final Random random = new Random();
    public GameContext gameContext;
    public CardBitmapFactory cardBitmapFactory;
    public List<String> playerIds = new ArrayList<>();
    public int[] cardSize;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public BribeHelper(ViewGroup container) {
        this.container = container;
        this.cardsContainer = container;
    }

    /** The combinations' cards, side by side in the middle of the table, tinted by the filter. */
    public List<CardView> buildBribe(ColorFilter filter, List<GameCard> bribeCards) {
        List<CardView> views = new ArrayList<>();
        int width = cardSize == null ? cardBitmapFactory.getCardWidth() : cardSize[0];
        int height = cardSize == null ? cardBitmapFactory.getCardHeight() : cardSize[1];
        int left = (container.getWidth() - width * bribeCards.size()) / 2;
        for (GameCard card : bribeCards) {
            CardView view = new CardView(container.getContext());
            view.setImageBitmap(cardBitmapFactory.getCardBitmap(card));
            view.setColorFilter(filter);
            view.getCardInfo().data = card;
            view.getCardInfo().highlighted = true;
            view.setX(left + width * views.size());
            view.setY((container.getHeight() - height) / 2f);
            container.addView(view, new FrameLayout.LayoutParams(width, height));
            views.add(view);
        }
        return views;
    }

    public static boolean isPlayerPosition(CardOnTableViewModel model, PlayerPosition position) {
        return position.playerId.equals(model.getPlayerId());
    }

    public void setCards(List<CardOnTableViewModel> models) {
        for (CardOnTableViewModel model : new ArrayList<>(models)) {
            addCardView(model, cardBitmapFactory);
        }
        container.requestLayout();
    }

    public CardView addCardView(CardOnTableViewModel model, CardBitmapProvider bitmapProvider) {
        View old = container.findViewWithTag(TAG + model.getPlayerId());
        if (old != null) {
            container.removeView(old);
        }
        CardView view = new CardView(container.getContext());
        view.setTag(TAG + model.getPlayerId());
        view.setImageBitmap(bitmapProvider.getCardBitmap(model.getCard()));
        int width = cardSize == null ? cardBitmapFactory.getCardWidth() : cardSize[0];
        int height = cardSize == null ? cardBitmapFactory.getCardHeight() : cardSize[1];
        container.addView(view, new FrameLayout.LayoutParams(width, height));
        cards.add(model);
        return view;
    }

    /** The card played by the user flies from where it was played to the user's place. */
    public void addTableCard(GameCard card, String userId, CardCoordinates coordinates, CardBitmapProvider bitmapProvider,
                             Animator.AnimatorListener... listeners) {
        CardView view = addCardView(new CardOnTableViewModel(cards.size(), userId, card), bitmapProvider);
        view.setX(coordinates.x);
        view.setY(coordinates.y);
        view.setRotation(coordinates.angle);
        for (PlayerPosition position : positions) {
            if (position.playerId.equals(userId)) {
                view.animating = true;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(view, View.X, position.x + marginLeft),
                        ObjectAnimator.ofFloat(view, View.Y, position.y + marginTop),
                        ObjectAnimator.ofFloat(view, View.ROTATION, random.nextInt(40) + 160.0F));
                set.setDuration(getAnimationDuration());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animating = false;
                    }
                });
                for (Animator.AnimatorListener listener : listeners) {
                    set.addListener(listener);
                }
                set.start();
                return;
            }
        }
        for (Animator.AnimatorListener listener : listeners) {
            listener.onAnimationEnd(null);
        }
    }

    /** The trick's cards turn face down and fly to the place of the user who takes them, then leave the table. */
    public void addCardToBribe(String nextUserId, CardBitmapProvider bitmapProvider, Animator.AnimatorListener... listeners) {
        PlayerPosition target = null;
        for (PlayerPosition position : positions) {
            if (position.playerId.equals(nextUserId)) {
                target = position;
            }
        }
        AnimatorSet all = new AnimatorSet();
        List<Animator> moves = new ArrayList<>();
        for (CardOnTableViewModel model : new ArrayList<>(cards)) {
            CardView view = (CardView) container.findViewWithTag(TAG + model.getPlayerId());
            if (view == null) {
                continue;
            }
            view.setImageBitmap(bitmapProvider.getCardBitmap(new GameCard(GameCard.SHIRT)));
            if (target == null) {
                container.removeView(view);
                continue;
            }
            view.animating = true;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, View.X, target.startX + marginLeft),
                    ObjectAnimator.ofFloat(view, View.Y, target.startY + marginTop));
            set.setDuration(getAnimationDuration());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    container.removeView(view);
                }
            });
            moves.add(set);
        }
        cards.clear();
        all.playTogether(moves);
        for (Animator.AnimatorListener listener : listeners) {
            all.addListener(listener);
        }
        all.start();
    }

    public int getAnimationDuration() {
        return 300;
    }

    /** A player's place for his card on the table, and the edge his cards come from and go to. */
    public static class PlayerPosition {
        public final String playerId;
        public final int x;
        public final int y;
        public final int startX;
        public final int startY;

        public PlayerPosition(String playerId, int x, int y, int startX, int startY) {
            this.playerId = playerId;
            this.x = x;
            this.y = y;
            this.startX = startX;
            this.startY = startY;
        }

        public static PlayerPosition createTop(String playerId, int width, int height, int cardWidth, int cardHeight) {
            int x = width / 2 - cardWidth / 2;
            return new PlayerPosition(playerId, x, height / 2 - cardHeight, x, -cardHeight);
        }

        public static PlayerPosition createLeft(String playerId, int width, int height, int cardWidth, int cardHeight) {
            int y = height / 2 - cardHeight / 2 - cardHeight / 4;
            return new PlayerPosition(playerId, width / 2 - cardWidth - cardWidth / 4, y, -cardWidth, y);
        }

        public static PlayerPosition createRight(String playerId, int width, int height, int cardWidth, int cardHeight) {
            int y = height / 2 - cardHeight / 2 - cardHeight / 4;
            return new PlayerPosition(playerId, width / 2 + cardWidth / 4, y, width, y);
        }
    }
}
