/*
 * Lays out the earn-points card table: the player card layouts handled by the base table layout
 * plus one BribeView, the shared pile that played cards move into. Combination methods flatten
 * combinations down to their cards and pass a highlighted bribe to the base class, and setBribe
 * fills the pile from the current table state. scheduleCardBribe and scheduleBribe add steps to
 * the BribeView's AnimationQueue, so card moves run in the order they were scheduled. The
 * BribeView is picked up in onViewAdded, so it must be added as a child before any of these
 * methods run.
 */
package com.norbenor.app.game.presentation.ui.views.table.cards.table.points;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.cardgame.app.main.R;
import com.cardgame.app.main.game.presentation.info.CardsInfo;
import com.cardgame.app.main.game.presentation.views.table.bribe.BribeHelper;
import com.cardgame.app.main.game.presentation.views.table.cards.base.BaseTableLayout;
import com.cardgame.app.main.game.presentation.views.table.cards.layout.FilterFactory;
import com.cardgame.app.main.game.presentation.views.table.cards.layout.PlayerCardsLayout;
import com.cardgame.app.main.game.presentation.views.table.cards.layout.menu.MenuCallbacks;
import com.cardgame.app.main.game.presentation.views.table.cards.mode.TableMode;
import com.cardgame.app.main.interaction.listeners.bribe.BribeCallbacks;
import com.cardgame.common.animation.AnimationResultListener;
import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.fennelio.logic.client.data.models.PlayerViewModel;
import com.norbenor.app.game.presentation.ui.views.table.bribe.BribeView;
import com.norbenor.app.game.presentation.ui.views.table.cards.layout.points.EarnPointsCardsLayout;
import com.norbenor.app.game.presentation.ui.views.users.menu.EarnPointsAttachedMenuView;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;
import com.zenvevan.data.models.table.cards.GameCard;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.List;

import lib.cards.layout.config.CardsConfig;
import lib.cards.layout.data.position.CardPosition;
import lib.cards.layout.views.animation.AnimationQueue;
import lib.cards.layout.views.animation.steps.AnimationStep;
import lib.cards.layout.views.card.CardInfoHolder;
import lib.cards.layout.views.layouts.CardViewsLayout;

import kotlin.Pair;

import ua.jenshensoft.cardslayout.views.card.CardView;

public class EarnPointsTableLayout extends BaseTableLayout<EarnPointsAttachedMenuView, EarnPointsCardsLayout> {

    /**
     * Set only by onViewAdded; the latest BribeView child added replaces any earlier one.
     */
    public BribeView bribeView;

    public EarnPointsTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AnimationResultListener buildCombinationsByKey(@SuppressWarnings("unchecked") Pair<String, List<com.fennelio.logic.data.models.table.combinations.Combination>>... combinationsByKeys) {
        // The filter marks the cards of every announced combination when the bribe is built from
        // them.
        final ColorFilter filter = FilterFactory.createFilter(getContext());
        // flatten all combinations of all keys into their cards
        Stream pairs = Stream.of(combinationsByKeys);
        // Each Pair contributes its list value, so two keys with one combination each give a
        // stream of two combinations.
        Stream combinations = pairs.flatMap((Function<Pair, Stream>) BribeView::pairValuesStream);
        // Each combination expands to its required cards; duplicates are kept, so three-card
        // combinations under two keys give a six-card list.
        List bribeCards = combinations.flatMap((Function<com.fennelio.logic.data.models.table.combinations.Combination, Stream>) BribeView::requiredCardsStream).toList();
        // The base class gets the built bribe together with the untouched key pairs.
        return super.addCombinationsByKey(bribeView.bribeHelper.buildBribe(filter, bribeCards), combinationsByKeys);
    }

    @Override
    public AnimationResultListener buildCardCombinations(List<PlayerCombinationsEventModel> combinationsEventModels) {
        final ColorFilter filter = FilterFactory.createFilter(getContext());
        // flatten all combinations of all players into their cards
        Stream combinations = Stream.of(combinationsEventModels).flatMap(BribeView::combinationsStream);
        List bribeCards = combinations.flatMap((Function<Combination, Stream>) BribeView::combinationCardsStream).toList();
        // As with keyed combinations, the highlighted bribe and the original events go to the base
        // class together.
        return super.addCombinations(bribeView.bribeHelper.buildBribe(filter, bribeCards), combinationsEventModels);
    }

    @Override
    public void setBribe(CardsConfig config, TableMode tableMode, List<PlayerViewModel> players, List<CardOnTableViewModel> currentCardsOnTable,
                         CardsInfo cardsInfo, BribeCallbacks listener) {
        // Base table state is set first, so the bribe is filled only after the player layouts are
        // configured.
        super.setBribe(config, tableMode, players, currentCardsOnTable, cardsInfo, listener);

        // collect the ids of the players into a list, in player order
        List<String> playerIds = Stream.of(players).map(model -> model.getUserInfo().getPlayerId()).collect(Collectors.toList());

        // The last argument is always null here.
        bribeView.setBribeState(playerIds, currentCardsOnTable, listener, cardsInfo, null);
        bribeView.setMarginBottom(getResources().getDimensionPixelOffset(R.dimen.game_earnPoints_bribe_marginBottom));
    }

    @Override
    public AnimationResultListener addCardHighlightReset(String... cardIds) {
        // The reset below waits for the base reset animation, so bribe cards lose their highlight
        // only after the player cards have.
        AnimationResultListener animationResultListener = super.addCardHighlightReset(cardIds);
        animationResultListener.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final BribeHelper bribeHelper = bribeView.bribeHelper;

                // Walks every child of the bribe container; views that are not CardView are
                // skipped.
                for (int i = 0; i < bribeHelper.cardsContainer.getChildCount(); i++) {
                    final View childAt = bribeHelper.cardsContainer.getChildAt(i);
                    if (childAt instanceof CardView) {
                        CardView cardView = (CardView) childAt;
                        // Only cards still flagged as highlighted are touched; the filter and the
                        // flag are cleared together so they stay in step.
                        if (cardView.getCardInfo().highlighted) {
                            cardView.setColorFilter(null);
                            cardView.getCardInfo().highlighted = false;
                        }
                    }
                }
            }
        });

        return animationResultListener;
    }

    public BribeView getBribeView() {
        return bribeView;
    }

    public void setAttachedMenuCallbacks(MenuCallbacks menuCallbacks) {
        getCurrentPlayerCardsLayout().setAttachedMenuCallbacks(menuCallbacks);
    }

    /**
     * Highlights the player's card and enqueues its move into the bribe; the returned listener is
     * notified by BribeView.addTableCard when that step runs, not when this method returns.
     */
    public AnimationResultListener scheduleCardBribe(String playerId, GameCard card, boolean mock) {
        // the single cards layout of the player
        // Exactly one layout per player is expected. A second match throws IllegalStateException.
        Optional playerCardsLayout = Stream.of(playerLayouts)
                .filter(given -> BaseTableLayout.findPlayerCardsLayout(playerId, given)).findSingle();

        // If no layout matches playerId, get() on the empty Optional throws
        // NoSuchElementException.
        final CardViewsLayout cardsLayout = (PlayerCardsLayout) playerCardsLayout.get();
        final List cardViews = cardsLayout.getCardViews();

        // the first view showing the card
        // Only the first matching view is used. Any later duplicates are ignored.
        Optional cardView = Stream.of((List<View>) cardViews).filter(given -> BaseTableLayout.findCardView(card, given)).findFirst();

        // Stays -1 when the card is not found and no mock card is picked, which skips the
        // highlight and leaves the start position null.
        int cardIndex = -1;
        View cardViewResult = null;
        if (cardView.isPresent()) {
            cardViewResult = (View) cardView.get();
            cardIndex = ((CardInfoHolder) cardViewResult).getCardInfo().index;
        } else if (mock && !cardViews.isEmpty()) {
            cardIndex = random.nextInt(cardViews.size());
            cardViewResult = (View) cardViews.get(cardIndex);
        }

        CardPosition cardPosition = null;
        if (cardIndex != -1 && cardViewResult != null) {
            cardsLayout.setHighlighted(cardIndex, true);

            // A view not yet measured has no usable position, so startPosition stays null and
            // addTableCard gets no start point.
            if (cardViewResult.getMeasuredWidth() != 0 && cardViewResult.getMeasuredHeight() != 0) {
                cardPosition = new CardPosition(cardViewResult.getX(), cardViewResult.getY(), cardViewResult.getRotation());
            }
        }

        final BribeView view = bribeView;
        final AnimationResultListener animationResultListener = new AnimationResultListener();
        final AnimationQueue animationQueue = view.animationQueue;
        // Copied into a final local so the step lambda can capture it.
        final CardPosition startPosition = cardPosition;
        AnimationStep step = callback -> view.addTableCard(card, playerId, startPosition, animationResultListener, callback);
        animationQueue.steps.add(step);
        // The step is added before process(false) runs the queue, so it waits behind any steps
        // already queued.
        animationQueue.process(false);
        return animationResultListener;
    }

    /**
     * Returns null without queueing anything while the bribe view is GONE, so callers must handle
     * a null listener.
     */
    public AnimationResultListener scheduleBribe(String playerId) {
        final BribeView view = bribeView;
        if (view.getVisibility() == GONE) {
            return null;
        }
        final AnimationResultListener animationResultListener = new AnimationResultListener();
        final AnimationQueue animationQueue = view.animationQueue;
        // The step moves the player's bribe card through addCardToBribe and reports to the
        // listener when it finishes.
        AnimationStep step = callback -> view.addCardToBribe(playerId, animationResultListener, callback);
        animationQueue.steps.add(step);
        animationQueue.process(false);
        return animationResultListener;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Placed at the top-left corner at its measured size, after the base class has laid out
        // the other children.
        bribeView.layout(0, 0, bribeView.getMeasuredWidth(), bribeView.getMeasuredHeight());
    }

    @Override
    public void onViewAdded(View child) {
        // A BribeView child is held here and never passed to the base handler, so the base class
        // does not treat it as a player layout.
        if (child instanceof BribeView) {
            bribeView = (BribeView) child;
        } else {
            super.onViewAdded(child);
        }
    }
}
