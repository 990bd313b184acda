/*
 * Checks the card-point and trick-order rules and the per-party bookkeeping of PlayerPoints. Cards
 * go in through addWonCards and combinations through addPoint. getCurrentGameFinalPoints sums them
 * for a trump and a byte state, and onNewParty moves that sum into the running total and clears
 * the party's cards and combinations. onByte and rejectCombination change the states of
 * combinations already added, so the tests keep references to them and read their state
 * afterwards.
 */
package com.norbenor.mechanic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.cards.CardExtensions;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.CombinationPredicates;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.GameCard.CardName;
import com.zenvevan.data.models.table.cards.Suit;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import h.l.b.e.h0.l_2;

/**
 * The mechanic's card points, trick order and combination rules, as the game screens read them
 * (PlayerPoints, Combination, CardExtensions and the helper bag's card calls).
 */
public class CardPointsAndCombinationsTest {

    /**
     * The eight ranks of one suit; looping them over every suit builds the 32-card deck used for
     * the point total.
     */
    private static final CardName[] RANKS = {CardName.SEVEN, CardName.EIGHT, CardName.NINE, CardName.TEN,
            CardName.JACK, CardName.DAME, CardName.KING, CardName.ACE};

    private static GameCard card(Suit suit, CardName name) {
        return GameCard.Factory.Companion.create(suit, name);
    }

    /**
     * Every combination built here holds the same single heart king and a zero byte argument, so
     * combinations differ only in type, state and points.
     */
    private static Combination combination(String type, String state, int points) {
        return new Combination(type, state, points, (byte) 0, Collections.singletonList(card(Suit.HEART, CardName.KING)));
    }

    @Test
    public void cardPointsAndTrickOrder() {
        assertEquals(20, l_2.U0(card(Suit.HEART, CardName.JACK), Suit.HEART));
        assertEquals(2, l_2.U0(card(Suit.CLUB, CardName.JACK), Suit.HEART));
        assertEquals(14, l_2.U0(card(Suit.HEART, CardName.NINE), Suit.HEART));
        assertEquals(0, l_2.U0(card(Suit.CLUB, CardName.NINE), Suit.HEART));
        List<GameCard> deck = new ArrayList<>();
        for (Suit suit : Suit.values()) {
            for (CardName rank : RANKS) {
                deck.add(card(suit, rank));
            }
        }
        PlayerPoints allCards = new PlayerPoints();
        allCards.addWonCards(deck);
        for (Suit trump : Suit.values()) {
            // The total for all 32 cards is expected to be 152 for every trump, so moving the
            // trump shifts value between cards without changing the sum.
            assertEquals(152, allCards.getPointsFromCards(trump));
        }

        // Trump spades, clubs led: trumps in trump order first, then the led suit, then the rest.
        List<GameCard> trick = new ArrayList<>(Arrays.asList(card(Suit.HEART, CardName.ACE), card(Suit.CLUB, CardName.TEN),
                card(Suit.SPADE, CardName.SEVEN), card(Suit.CLUB, CardName.ACE), card(Suit.SPADE, CardName.NINE),
                card(Suit.SPADE, CardName.JACK)));
        // The comparator takes the trump first and the led suit second. Sorting puts the strongest
        // card first: the trump jack heads the list, and the heart ace, neither trump nor led,
        // comes last even though it outranks the club ten by face.
        trick.sort(new CardExtensions.GrowthComparator(Suit.SPADE, Suit.CLUB));
        assertEquals(Arrays.asList(card(Suit.SPADE, CardName.JACK), card(Suit.SPADE, CardName.NINE),
                card(Suit.SPADE, CardName.SEVEN), card(Suit.CLUB, CardName.ACE), card(Suit.CLUB, CardName.TEN),
                card(Suit.HEART, CardName.ACE)), trick);
    }

    @Test
    public void combinationTypesPointsAndPredicates() {
        // getType maps numeric codes to type names; only codes 1, 2, 5 and 6 are checked here.
        assertEquals("BELLA", Combination.getType(1));
        assertEquals("TERZ", Combination.getType(2));
        assertEquals("FIFTY", Combination.getType(5));
        assertEquals("FENNELIO", Combination.getType(6));
        // For the fixed types the expected value comes from the type alone, with 0 passed in; for
        // FENNELIO the 250 passed in is the 250 expected.
        assertEquals(20, Combination.getPoint("BELLA", 0));
        assertEquals(50, Combination.getPoint("FIFTY", 0));
        assertEquals(10, Combination.getPoint("LAST_BRIBE", 0));
        assertEquals(250, Combination.getPoint("FENNELIO", 250));

        // Being ACCEPTED is not enough: the accepted FINE_NO_BRIBES at -100 is still left out,
        // while a bella is left out while it is VERIFYING.
        assertTrue(CombinationPredicates.getAcceptedPointsForCurrentGame().test(combination("LAST_BRIBE", "ACCEPTED", 10)));
        assertTrue(CombinationPredicates.getAcceptedPointsForCurrentGame().test(combination("BELLA", "ACCEPTED", 20)));
        assertFalse(CombinationPredicates.getAcceptedPointsForCurrentGame().test(combination("BELLA", "VERIFYING", 20)));
        assertFalse(CombinationPredicates.getAcceptedPointsForCurrentGame().test(combination("FINE_NO_BRIBES", "ACCEPTED", -100)));
        // A fine passes the bonus-or-fine check, and a bella fails the first-round card-set check
        // even when it is accepted.
        assertTrue(new Combination.BonusesOrFinePredicate().test(combination("FINE_THIRD_BYTE", "ACCEPTED", -100)));
        assertFalse(new Combination.CardsSetsFirstRoundPredicate().test(combination("BELLA", "ACCEPTED", 20)));
    }

    @Test
    public void partyPointsByByteState() {
        PlayerPoints points = new PlayerPoints();
        // With hearts as trump the heart jack counts 20, so the 31 expected for these two cards
        // leaves 11 for the club ace.
        points.addWonCards(Arrays.asList(card(Suit.HEART, CardName.JACK), card(Suit.CLUB, CardName.ACE)));
        Combination terz = combination("TERZ", "ACCEPTED", 20);
        Combination lastBribe = combination("LAST_BRIBE", "ACCEPTED", 10);
        points.addPoint(terz);
        points.addPoint(lastBribe);
        points.addPoint(combination("FIFTY", "VERIFYING", 50));

        // The 31 card points are added to 30 from the accepted TERZ (20) and LAST_BRIBE (10); the
        // VERIFYING FIFTY adds nothing. Under BYTE only the 30 from combinations is expected, and
        // the card points drop out.
        assertEquals(31 + 30, points.getCurrentGameFinalPoints(Suit.HEART, ByteState.NOT_BYTE));
        assertEquals(30, points.getCurrentGameFinalPoints(Suit.HEART, ByteState.BYTE));

        // Closing the party with NOT_BYTE adds its 61 to the running total and empties cards and
        // combinations, so the next party starts from nothing.
        points.onNewParty(new PlayerPoints.PlayerPointsNewParty(Suit.HEART, ByteState.NOT_BYTE));
        assertEquals(61, points.getAllEarnedPoints());
        assertTrue(points.getCombinations().isEmpty());
        assertTrue(points.getEarnedCards().isEmpty());

        // A hanging byte keeps the party's points aside as a bonus that waits to be verified.
        points.addWonCards(Collections.singletonList(card(Suit.SPADE, CardName.TEN)));
        points.addPoint(combination("BELLA", "ACCEPTED", 20));
        // The running total stays at 61 because the spade ten and the bella are not added. They
        // are replaced by a single VERIFYING bonus worth 30, the bella's 20 plus 10 more.
        points.onNewParty(new PlayerPoints.PlayerPointsNewParty(Suit.HEART, ByteState.HANGING_BYTE));
        assertEquals(61, points.getAllEarnedPoints());
        assertEquals(1, points.getCombinations().size());
        Combination bonus = points.getCombinations().get(0);
        assertEquals("BONUS_AFTER_HANGING_BYTE", bonus.getType());
        assertEquals("VERIFYING", bonus.getState());
        assertEquals(30, bonus.getPoint());

        // A byte cancels the accepted card sets and the last bribe; a rejection spares the last bribe.
        PlayerPoints bitten = new PlayerPoints();
        Combination bella = combination("BELLA", "ACCEPTED", 20);
        Combination bribeBonus = combination("LAST_BRIBE", "ACCEPTED", 10);
        bitten.addPoint(bella);
        bitten.addPoint(bribeBonus);
        // onByte changes the stored combinations themselves, the same objects the test holds,
        // which is why their state can be read straight from bella and bribeBonus.
        bitten.onByte();
        assertEquals("CANCELED", bella.getState());
        assertEquals("CANCELED", bribeBonus.getState());
        PlayerPoints rejected = new PlayerPoints();
        Combination fifty = combination("FIFTY", "ACCEPTED", 50);
        Combination keptBonus = combination("LAST_BRIBE", "ACCEPTED", 10);
        rejected.addPoint(fifty);
        rejected.addPoint(keptBonus);
        // rejectCombination turns the FIFTY to REJECTED but leaves the LAST_BRIBE accepted, unlike
        // onByte above, which cancels both.
        rejected.rejectCombination();
        assertEquals("REJECTED", fifty.getState());
        assertEquals("ACCEPTED", keptBonus.getState());
    }
}
