// Stand-in for the card-layout library (not served): the table, its players' card layouts at
// their seats (the first player below; then above, or left and right, or left, above and right)
// and the other views over the whole table; shown combinations fade in, and lifted cards come
// down again.
package com.cardgame.app.main.game.presentation.views.table.cards.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cardgame.app.main.game.presentation.info.CardsInfo;
import com.cardgame.app.main.game.presentation.views.table.cards.layout.PlayerCardsLayout;
import com.cardgame.app.main.game.presentation.views.table.cards.mode.TableMode;
import com.cardgame.app.main.interaction.listeners.bribe.BribeCallbacks;
import com.cardgame.common.animation.AnimationResultListener;
import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.fennelio.logic.client.data.models.GameCardViewModel;
import com.fennelio.logic.client.data.models.PlayerViewModel;
import com.fennelio.logic.data.models.table.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import kotlin.Pair;
import lib.cards.layout.config.CardsConfig;
import lib.cards.layout.views.card.CardInfoHolder;
import ua.jenshensoft.cardslayout.views.card.CardView;

public class BaseTableLayout<M extends View, L extends PlayerCardsLayout> extends ViewGroup {
    public final List<L> playerLayouts = new ArrayList<>();
    public final Random random = new Random();
    public L currentPlayerCardsLayout;

    public BaseTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean findPlayerCardsLayout(String playerId, PlayerCardsLayout layout) {
        return playerId.equals(layout.playerId);
    }

    public static boolean findCardView(GameCard card, View view) {
        Object data = ((CardInfoHolder) view).getCardInfo().data;
        return data instanceof GameCardViewModel && card.equals(((GameCardViewModel) data).getCard());
    }

    public L getCurrentPlayerCardsLayout() {
        return currentPlayerCardsLayout;
    }

    /** The players sit at the layouts in their order; the current player's layout takes the menu's calls. */
    public void setBribe(CardsConfig config, TableMode tableMode, List<PlayerViewModel> players,
                         List<CardOnTableViewModel> currentCardsOnTable, CardsInfo cardsInfo, BribeCallbacks listener) {
        for (int i = 0; i < players.size() && i < playerLayouts.size(); i++) {
            playerLayouts.get(i).playerId = players.get(i).getPlayerId();
            if (players.get(i).isCurrentPlayer()) {
                currentPlayerCardsLayout = playerLayouts.get(i);
            }
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public AnimationResultListener buildCombinationsByKey(Pair<String, List<Combination>>... combinationsByKeys) {
        return addCombinationsByKey(new ArrayList<>(), combinationsByKeys);
    }

    public AnimationResultListener buildCardCombinations(List<PlayerCombinationsEventModel> combinationsEventModels) {
        return addCombinations(new ArrayList<>(), combinationsEventModels);
    }

    @SuppressWarnings("unchecked")
    public AnimationResultListener addCombinationsByKey(List<CardView> cards, Pair<String, List<Combination>>... combinationsByKeys) {
        return play(cards, "alpha", 0f, 1f);
    }

    public AnimationResultListener addCombinations(List<CardView> cards, List<PlayerCombinationsEventModel> combinationsEventModels) {
        return play(cards, "alpha", 0f, 1f);
    }

    /** The lifted cards with these ids (card indexes) come down. */
    public AnimationResultListener addCardHighlightReset(String... cardIds) {
        List<View> cards = new ArrayList<>();
        for (PlayerCardsLayout layout : playerLayouts) {
            for (View view : layout.getCardViews()) {
                Object data = ((CardInfoHolder) view).getCardInfo().data;
                if (((CardInfoHolder) view).getCardInfo().highlighted && data instanceof GameCardViewModel
                        && Arrays.asList(cardIds).contains(String.valueOf(((GameCardViewModel) data).getCard().getIndex()))) {
                    ((CardInfoHolder) view).getCardInfo().highlighted = false;
                    cards.add(view);
                }
            }
        }
        return play(cards, "translationY", 0f);
    }

    public AnimationResultListener play(List<? extends View> views, String property, float... values) {
        AnimationResultListener result = new AnimationResultListener();
        if (views.isEmpty()) {
            result.onAnimationEnd(null);
            return result;
        }
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, property, values));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(300);
        set.addListener(result);
        set.start();
        return result;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof PlayerCardsLayout) {
            playerLayouts.add((L) child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        playerLayouts.remove(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof PlayerCardsLayout)) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        // seats by the number of players: 1 below; 2 above; 3 left, right; 4 left, above, right
        String[] seats = new String[]{"", "B", "BT", "BLR", "BLTR"}[Math.min(playerLayouts.size(), 4)].split("");
        for (int i = 0; i < playerLayouts.size() && i < seats.length; i++) {
            View child = playerLayouts.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            switch (seats[i]) {
                case "B":
                    child.layout((width - w) / 2, height - h, (width + w) / 2, height);
                    break;
                case "T":
                    child.layout((width - w) / 2, 0, (width + w) / 2, h);
                    break;
                case "L":
                    child.layout(0, (height - h) / 2, w, (height + h) / 2);
                    break;
                default:
                    child.layout(width - w, (height - h) / 2, width, (height + h) / 2);
            }
        }
    }
}
