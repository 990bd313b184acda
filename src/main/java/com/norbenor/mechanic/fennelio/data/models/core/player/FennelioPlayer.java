/*
 * Declares the Fennelio player contract on top of Player and GamePlayer, with lifecycle hooks
 * whose new-party data is the trump Suit. The nested predicates each test one flag from a player's
 * PlayerOption or PlayerState, or match an id, for filtering players with a stream Predicate. The
 * three points comparators rank players by a score computed for the trump held in a public field,
 * putting the highest score first; the id comparator orders players by id. Each points comparator
 * reads its trump on every compare, so changing that field between sorts changes the ranking.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player;

import com.norbenor.logic.data.models.player.GamePlayer;
import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.logic.data.models.player.Player;
import com.norbenor.logic.data.models.player.hand.PlayerHandModel;
import com.norbenor.logic.data.models.player.state.PlayerState;
import com.norbenor.mechanic.fennelio.data.models.core.GameEntitiesLifecycle;
import com.norbenor.mechanic.fennelio.data.models.core.player.option.PlayerOption;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import h.a.g.c.a.b.a.b.PointsUtils;
import com.annimon.stream.function.Predicate;

import java.util.Comparator;

/**
 * Player contract for Fennelio, with predicates for filtering players and comparators for ordering
 * them.
 */
public interface FennelioPlayer extends Player, GamePlayer, GameEntitiesLifecycle<Suit> {

    PlayerOption getPlayerOption();

    PlayerPoints getPlayerPoints();

    /**
     * FakePlayerImpl derives this from its own card list.
     */
    int getNumberOfCards();

    void setNumberOfCards(int numberOfCards);

    GameCard getDrawCard();

    void setDrawCard(GameCard drawCard);

    PlayerHandModel getPlayerHandModel();

    void setPlayerHandModel(PlayerHandModel playerHandModel);

    void removeCard(GameCard gameCard);

    void setUserInfo(GameUserInfo gameUserInfo);

    void setPlayerState(PlayerState playerState);

    /**
     * Holds no state and reads the option on each call, as do the other flag predicates, so one
     * instance can be reused.
     */
    class ChoseSuitPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isChoseSuit();
        }
    }

    class GameCreatorPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isGameCreator();
        }
    }

    class GotLastBribePredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isGotLastBribe();
        }
    }

    class GameWinnerPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isGameWinner();
        }
    }

    class PartyWinnerPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isPartyWinner();
        }
    }

    class WaitForAnswerPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            // True when the player is awaited in either the normal or the attention mode.
            return player.getPlayerState().isWaitForAnswerFromPlayer()
                    || player.getPlayerState().isWaitForAnswerAttentionModeFromPlayer();
        }
    }

    class ByIdPredicate implements Predicate<FennelioPlayer> {
        /**
         * Compared with equals against each player's id, so a null id here never matches a
         * non-null player id.
         */
        public final String id;

        public ByIdPredicate(String id) {
            this.id = id;
        }

        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerId().equals(id);
        }
    }

    class ShuffleCardsPredicate implements Predicate<FennelioPlayer> {
        @Override
        public boolean test(FennelioPlayer player) {
            return player.getPlayerOption().isShuffleCards();
        }
    }

    class CurrentPredicate implements Predicate<FennelioPlayer> {
        /**
         * When true the result is inverted, matching every player that is not current; the
         * no-argument constructor matches the current player.
         */
        public final boolean opposite;

        public CurrentPredicate() {
            this(false);
        }

        public CurrentPredicate(boolean opposite) {
            this.opposite = opposite;
        }

        @Override
        public boolean test(FennelioPlayer player) {
            boolean isCurrent = player.getPlayerOption().isCurrentPlayer();
            return opposite ? !isCurrent : isCurrent;
        }

    }

    /**
     * Scores each player by final points for the current game, computed from the trump and that
     * player's option byte state.
     */
    class CurrentGameFinalPointsPlayerComparator implements Comparator<FennelioPlayer> {

        public Suit trump;

        public CurrentGameFinalPointsPlayerComparator(Suit trump) {
            this.trump = trump;
        }

        @Override
        public int compare(FennelioPlayer player1, FennelioPlayer player2) {
            int player1Points = player1.getPlayerPoints().getCurrentGameFinalPoints(
                    trump, player1.getPlayerOption().getByteState());
            int player2Points = player2.getPlayerPoints().getCurrentGameFinalPoints(
                    trump, player2.getPlayerOption().getByteState());
            // Reverse of natural order: 162 against 90 gives -1, so the 162 player sorts ahead;
            // equal scores give 0 and keep their order in a stable sort.
            if (player1Points > player2Points) {
                return -1;
            }
            if (player1Points < player2Points) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Scores each player by card points alone, as PointsUtils computes them for the trump, highest
     * first.
     */
    class CurrentGameEarnedPointsPlayerComparator implements Comparator<FennelioPlayer> {

        public Suit trump;

        public CurrentGameEarnedPointsPlayerComparator(Suit trump) {
            this.trump = trump;
        }

        @Override
        public int compare(FennelioPlayer player1, FennelioPlayer player2) {
            int player1Points = PointsUtils.getCardPoints(trump, player1.getPlayerPoints());
            int player2Points = PointsUtils.getCardPoints(trump, player2.getPlayerPoints());
            if (player1Points > player2Points) {
                return -1;
            }
            if (player1Points < player2Points) {
                return 1;
            }
            return 0;
        }
    }

    class AllEarnedPointsPlayerComparator implements Comparator<FennelioPlayer> {

        public Suit trump;

        public AllEarnedPointsPlayerComparator(Suit trump) {
            this.trump = trump;
        }

        @Override
        public int compare(FennelioPlayer player1, FennelioPlayer player2) {
            // The score is bribe points plus card points, e.g. 20 + 95 = 115 beats 0 + 110 = 110,
            // so the first player sorts ahead.
            int player1Points = PointsUtils.getBribePoints(trump, player1.getPlayerPoints())
                    + PointsUtils.getCardPoints(trump, player1.getPlayerPoints());
            int player2Points = PointsUtils.getBribePoints(trump, player2.getPlayerPoints())
                    + PointsUtils.getCardPoints(trump, player2.getPlayerPoints());
            if (player1Points > player2Points) {
                return -1;
            }
            if (player1Points < player2Points) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Ascending by id through compareTo, giving an order that does not depend on points; both ids
     * must be non-null.
     */
    class PlayerIdComparator implements Comparator<FennelioPlayer> {
        @Override
        public int compare(FennelioPlayer lhs, FennelioPlayer rhs) {
            return lhs.getPlayerId().compareTo(rhs.getPlayerId());
        }
    }

}
