/*
 * Keeps one player's score: earnedPoints banked from earlier parties, plus the current party's won
 * cards and a list of Combination entries filtered by type and state strings. Card points sum
 * l_2.U0 for each card with the trump. Combination points sum getPoint over entries that pass a
 * predicate, which in this class is always state ACCEPTED. onNewParty folds the party into
 * earnedPoints according to the ByteState, or for HANGING_BYTE stores the party total as a
 * VERIFYING bonus entry. It then clears cards and combinations but carries that bonus into the
 * next party. Both lists are created lazily and set back to null on reset, so reads go through
 * getters that substitute an empty list.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points;

import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.GameEntitiesLifecycle;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PlayerPoints implements GameEntitiesLifecycle<PlayerPoints.PlayerPointsNewParty> {

    public int earnedPoints;
    public List<Combination> combinations;
    public List<GameCard> earnedCards;

    /**
     * Creates the list if needed, then removes at most one existing entry equal to the argument
     * before appending. Re-adding a combination therefore moves it to the end instead of
     * duplicating it, with equality as Combination defines it.
     */
    public void addPoint(Combination combination) {
        if (combinations == null) {
            combinations = new ArrayList<>();
        }

        if (!combinations.isEmpty()) {
            combinations.remove(combination);
        }
        combinations.add(combination);
    }

    /**
     * Appends every card as given; a card added twice is kept twice and scored twice.
     */
    public void addWonCards(Collection<GameCard> cards) {
        if (earnedCards == null) {
            earnedCards = new ArrayList<>();
        }

        earnedCards.addAll(cards);
    }

    public void deleteCombination(Combination combination) {
        if (this.combinations != null && !combinations.isEmpty()) {
            combinations.remove(combination);
        }
    }

    public void deleteCombinations(List<Combination> combinations) {
        if (this.combinations != null && !this.combinations.isEmpty()) {
            this.combinations.removeAll(combinations);
        }
    }

    public int getAllEarnedPoints() {
        return earnedPoints;
    }

    /**
     * Total if the party ended now: banked points plus the current party's points, with no state
     * changed.
     */
    public int getAllGameFinalPoints(Suit suit, ByteState playerState) {
        int earnedPoints = getAllEarnedPoints();
        int currentParty = getCurrentGameFinalPoints(suit, playerState);
        return earnedPoints + currentParty;
    }

    /**
     * Returns the live list when it is non-empty, so changes made by a caller reach this object; a
     * null or empty list yields the immutable Collections.emptyList.
     */
    public List<Combination> getCombinations() {
        if (combinations == null || combinations.isEmpty()) {
            return Collections.emptyList();
        }

        return combinations;
    }

    /**
     * Card points count only for NOT_BYTE, while accepted combinations always count. Cards worth
     * 50 and accepted combinations worth 20 give 70 for NOT_BYTE and 20 for BYTE or HANGING_BYTE.
     */
    public int getCurrentGameFinalPoints(Suit suit, ByteState playerState) {
        int pointsInCurrentParty = 0;
        if (playerState == ByteState.NOT_BYTE) {
            pointsInCurrentParty += getPointsFromCards(suit);
        }

        pointsInCurrentParty += getPointsFromCombinations(new Combination.StatePredicate(new String[]{"ACCEPTED"}));
        return pointsInCurrentParty;
    }

    public List<GameCard> getEarnedCards() {
        if (earnedCards == null || earnedCards.isEmpty()) {
            return Collections.emptyList();
        }

        return earnedCards;
    }

    public int getPointsFromCards(Suit trump) {
        int pointsFromCards = 0;
        List<GameCard> earnedCards = getEarnedCards();
        if (!earnedCards.isEmpty()) {
            for (GameCard card : earnedCards) {
                pointsFromCards += l_2.U0(card, trump);
            }
        }
        return pointsFromCards;
    }

    public int getPointsFromCombinations(Predicate<Combination> predicate) {
        int pointsFromCombinations = 0;
        List<Combination> combinations = getCombinations();
        if (!combinations.isEmpty()) {
            // расчитываю комбинации в текущей игре: сумма очков отфильтрованных комбинаций
            pointsFromCombinations += Stream.of(combinations).filter(predicate)
                    .collect(Collectors.summingInt(Combination::getPoint));
        }
        return pointsFromCombinations;
    }

    /**
     * Entries that pass both filters become CANCELED, which drops them from every ACCEPTED sum;
     * they stay in the list.
     */
    public void onByte() {
        List<Combination> combinations = getCombinations();
        if (!combinations.isEmpty()) {
            // cancel the accepted card-set combinations (including the last bribe)
            Stream.of(combinations)
                    .filter(new Combination.CardsSetsWithLastBribePredicate())
                    .filter(new Combination.StatePredicate(new String[]{"ACCEPTED"}))
                    .forEach(combination -> combination.setState("CANCELED"));
        }
    }

    @Override
    public void onNewGame() {
        earnedPoints = 0;
        onRestartParty();
    }

    @Override
    public void onNewParty(PlayerPointsNewParty playerPointsNewParty) {
        int pointsFromCurrentGame = getCurrentGameFinalPoints(playerPointsNewParty.trump, playerPointsNewParty.byteState);
        switch (playerPointsNewParty.byteState) {
            case BYTE:
            case NOT_BYTE:
                earnedPoints += pointsFromCurrentGame;
                break;
            // Nothing is banked here. Card points are counted even though the state is not
            // NOT_BYTE, added to the accepted combination points, and stored as a VERIFYING bonus
            // entry: 40 plus 10 gives a bonus of 50.
            case HANGING_BYTE:
                int cardPoints = getPointsFromCards(playerPointsNewParty.trump);
                int otherCombinationsPoints = getPointsFromCombinations(new Combination.StatePredicate(new String[]{"ACCEPTED"}));
                addPoint(l_2.N("BONUS_AFTER_HANGING_BYTE", "VERIFYING", otherCombinationsPoints + cardPoints));
                break;
        }

        // the pending hanging-byte bonus survives the party reset
        List<Combination> verifyingAfterByteCombinations = null;
        if (combinations != null) {
            // Copied into a new list before onRestartParty clears and nulls the field. The copy
            // survives the reset, so the bonus just added, and any older one still VERIFYING, is
            // re-added afterwards.
            verifyingAfterByteCombinations = Stream.of(combinations)
                    .filter(new Combination.StatePredicate(new String[]{"VERIFYING"}))
                    .filter(new Combination.TypePredicate(new String[]{"BONUS_AFTER_HANGING_BYTE"}))
                    .collect(Collectors.toList());
        }

        onRestartParty();

        if (verifyingAfterByteCombinations != null) {
            for (Combination combination : verifyingAfterByteCombinations) {
                addPoint(combination);
            }
        }
    }

    @Override
    public void onRestartParty() {
        if (combinations != null) {
            combinations.clear();
            combinations = null;
        }
        if (earnedCards != null) {
            earnedCards.clear();
            earnedCards = null;
        }
    }

    /**
     * Works like onByte, but it matches with CardsSetsPredicate and marks the entries REJECTED.
     */
    public void rejectCombination() {
        List<Combination> combinationsForAccepted = getCombinations();
        if (!combinationsForAccepted.isEmpty()) {
            Stream.of(combinationsForAccepted)
                    .filter(new Combination.CardsSetsPredicate())
                    .filter(new Combination.StatePredicate(new String[]{"ACCEPTED"}))
                    .forEach(combination -> combination.setState("REJECTED"));
        }
    }

    @Override
    public String toString() {
        return "PlayerPoints{" +
                "\n earnedPoints=" + earnedPoints +
                ",\n combinations=" + combinations +
                ",\n earnedCards=" + earnedCards +
                '}';
    }

    /**
     * Argument to onNewParty: the trump used for card points and the byte state that chooses how
     * the party is banked.
     */
    public static class PlayerPointsNewParty {
        public final Suit trump;
        public final ByteState byteState;

        public PlayerPointsNewParty(Suit trump, ByteState byteState) {
            this.trump = trump;
            this.byteState = byteState;
        }
    }
}
