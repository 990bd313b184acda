/*
 * Models one declared scoring combination, bonus or fine: a type string from CombinationType, a
 * mutable state from CombinationState, stored points, a player number and the cards involved. The
 * static helpers turn a card-set size into a type and a type into fixed points, and getPriority
 * ranks instances by type. The nested predicates filter combinations by type or state. The
 * card-set predicates extend one another, and each test calls super.test and then ORs in its own
 * field, so each subclass matches a wider set of types. Equality and hashing use only type and
 * cards, so changing the state affects neither.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations;

import com.zenvevan.data.models.table.cards.GameCard;

import com.annimon.stream.function.Predicate;

import java.util.Collections;
import java.util.List;

public class Combination {

    /**
     * Compared by value with equals. It must not be null, because equals, hashCode, getPriority
     * and TypePredicate all call methods on it or switch on it.
     */
    @CombinationType
    public final String type;
    /**
     * The only field that can change after construction, through setState. A change alters
     * StatePredicate results but not equals or hashCode. StatePredicate calls equals on it, so a
     * null state throws there.
     */
    @CombinationState
    public String state;
    /**
     * Boxed and may be null; the instance getPoint reads null as 0.
     */
    public final Integer point;
    /**
     * May be null; getNumberOfPlayer reads null as 0.
     */
    public final Byte numberOfPlayer;

    /**
     * Stored as passed, not copied, and may be null.
     */
    public final List<GameCard> cards;

    public Combination(@CombinationType String type,
                       @CombinationState String state,
                       Integer point,
                       Byte numberOfPlayer,
                       List<GameCard> cards) {
        this.type = type;
        this.state = state;
        this.point = point;
        this.numberOfPlayer = numberOfPlayer;
        this.cards = cards;
    }

    /**
     * Fixed points per type; only FENNELIO takes its value from fennelioPoints. Fines and the two
     * after-byte bonuses are not listed and throw, e.g. getPoint(FINE_NO_BRIBES, 0) throws
     * IllegalStateException. A null type throws NullPointerException in the switch.
     */
    public static int getPoint(@CombinationType String combinationType,
                               int fennelioPoints) {
        // Example: getPoint(FENNELIO, 120) returns 120, while getPoint(FIFTY, 120) returns 50,
        // because the second argument is ignored for every other type.
        switch (combinationType) {
            case CombinationType.FOUR_SEVENS:
            case CombinationType.SEVEN_TRUMP:
                return 0;
            case CombinationType.BELLA:
            case CombinationType.TERZ:
                return 20;
            case CombinationType.FIFTY:
                return 50;
            case CombinationType.FENNELIO:
                return fennelioPoints;
            case CombinationType.BONUS_LAST_BRIBE:
                return 10;
            default:
                throw new IllegalStateException("Invalid combination");
        }
    }

    /**
     * Maps a size to a type: 1 gives BELLA, 2 TERZ, 3 to 5 FIFTY, 6 or more FENNELIO. Zero or a
     * negative size throws.
     */
    public static String getType(int fennelioCombinationSize) {
        // The checks run from the largest threshold down, so the first branch that matches wins.
        // Example: a size of 4 fails >= 6, passes >= 3 and gives FIFTY.
        if (fennelioCombinationSize >= 6) {
            return CombinationType.FENNELIO;
        } else if (fennelioCombinationSize >= 3) {
            return CombinationType.FIFTY;
        } else if (fennelioCombinationSize >= 2) {
            return CombinationType.TERZ;
        } else if (fennelioCombinationSize >= 1) {
            return CombinationType.BELLA;
        }
        throw new IllegalStateException("Invalid combination");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Combination)) return false;

        Combination that = (Combination) o;

        // State, point and numberOfPlayer are ignored, so the same type and cards in different
        // states compare equal.
        if (!type.equals(that.type)) return false;
        // Two null card lists count as equal. A null list and an empty list do not, even though
        // getCards returns an empty list for both.
        return cards != null ? cards.equals(that.cards) : that.cards == null;
    }

    public List<GameCard> getCards() {
        // A non-null list is returned itself, so changes made through it reach this combination.
        return cards == null ? Collections.emptyList() : cards;
    }

    public byte getNumberOfPlayer() {
        return numberOfPlayer == null ? (byte) 0 : numberOfPlayer;
    }

    /**
     * Ranks every declared type: card sets from BELLA up to FENNELIO, then the sevens, the fines,
     * and the bonuses last. Unlike getPoint, no CombinationType value throws here.
     */
    public int getPriority() {
        int priority;
        // A null type throws NullPointerException at this switch, and an unknown string reaches
        // default and throws. Example: TERZ gets 1 and FENNELIO gets 3, so TERZ has the smaller
        // number.
        switch (type) {
            case CombinationType.BELLA:
                priority = 0;
                break;
            case CombinationType.TERZ:
                priority = 1;
                break;
            case CombinationType.FIFTY:
                priority = 2;
                break;
            case CombinationType.FENNELIO:
                priority = 3;
                break;
            case CombinationType.SEVEN_TRUMP:
                priority = 4;
                break;
            case CombinationType.FOUR_SEVENS:
                priority = 5;
                break;
            case CombinationType.FINE_NO_BRIBES:
                priority = 6;
                break;
            case CombinationType.FINE_THIRD_BYTE:
                priority = 7;
                break;
            case CombinationType.BONUS_LAST_BRIBE:
                priority = 8;
                break;
            case CombinationType.BONUS_AFTER_PLAYER_BYTE:
                priority = 9;
                break;
            case CombinationType.BONUS_HANGING_BYTE:
                priority = 10;
                break;
            default:
                throw new IllegalStateException("Invalid combination");
        }

        return priority;
    }

    @CombinationState
    public String getState() {
        return state;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with the usual 31 multiplier, so
        // combinations equal by type and cards share a hash. A null card list contributes 0.
        int result = type.hashCode();
        result = 31 * result + (cards != null ? cards.hashCode() : 0);
        return result;
    }

    public void setState(@CombinationState String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "CombinationModel{" +
                "\nTYPE='" + type +
                ", \n state='" + state +
                ", \n point=" + point +
                ", \n numberOfPlayer=" + numberOfPlayer +
                ", \n cards=" + cards +
                '}';
    }

    @CombinationType
    public String getType() {
        return type;
    }

    public int getPoint() {
        // Returns the value stored at construction, or 0 for null, and not a value derived from
        // the type as the static getPoint does.
        return point == null ? 0 : point;
    }

    public static class CardsSetsPredicate extends CardsSetsFirstRoundPredicate {

        /**
         * This field hides the parent's typePredicate of the same name. The parent's test still
         * uses its own field, so TERZ, FIFTY and FENNELIO are checked first and then BELLA.
         */
        public final TypePredicate typePredicate = new TypePredicate(CombinationType.BELLA);

        @Override
        public boolean test(Combination combination) {
            return super.test(combination) || typePredicate.test(combination);
        }
    }

    /**
     * Matches TERZ, FIFTY and FENNELIO only; BELLA is left out.
     */
    public static class CardsSetsFirstRoundPredicate implements Predicate<Combination> {

        public final TypePredicate typePredicate = new TypePredicate(CombinationType.TERZ,
                CombinationType.FIFTY,
                CombinationType.FENNELIO);

        @Override
        public boolean test(Combination combination) {
            return typePredicate.test(combination);
        }
    }

    /**
     * Adds BONUS_LAST_BRIBE on top of CardsSetsPredicate, so the whole chain matches TERZ, FIFTY,
     * FENNELIO, BELLA and the last-bribe bonus. A FOUR_SEVENS combination fails all three checks.
     */
    public static class CardsSetsWithLastBribePredicate extends CardsSetsPredicate {

        public final TypePredicate typePredicate = new TypePredicate(CombinationType.BONUS_LAST_BRIBE);

        @Override
        public boolean test(Combination combination) {
            return super.test(combination) || typePredicate.test(combination);
        }
    }

    /**
     * Matches exactly the four types for which the static getPoint has no case and throws.
     */
    public static class BonusesOrFinePredicate implements Predicate<Combination> {

        public final TypePredicate typePredicate = new TypePredicate(CombinationType.BONUS_AFTER_PLAYER_BYTE,
                CombinationType.BONUS_HANGING_BYTE,
                CombinationType.FINE_THIRD_BYTE,
                CombinationType.FINE_NO_BRIBES);

        @Override
        public boolean test(Combination combination) {
            return typePredicate.test(combination);
        }
    }

    public static class StatePredicate implements Predicate<Combination> {

        public final boolean opposite;
        public final String[] states;

        public StatePredicate(@CombinationState String... states) {
            this(false, states);
        }

        public StatePredicate(boolean opposite, @CombinationState String... states) {
            this.opposite = opposite;
            this.states = states;
        }

        @Override
        public boolean test(Combination combination) {
            // The test returns !opposite at the first listed state equal to this one, and opposite
            // if none match. With no states listed, the result is therefore opposite. Example: new
            // StatePredicate(true, REJECTED, CANCELED) accepts an ACCEPTED combination and rejects
            // a CANCELED one.
            final String combinationState = combination.getState();
            for (String state : this.states) {
                // The combination's state is the receiver of equals, so a null state throws
                // NullPointerException, while a null entry in states just fails to match.
                if (combinationState.equals(state)) {
                    return !opposite;
                }
            }
            return opposite;
        }
    }

    public static class TypePredicate implements Predicate<Combination> {

        public final boolean opposite;
        public final String[] types;

        public TypePredicate(@CombinationType String... types) {
            this(false, types);
        }

        public TypePredicate(boolean opposite, @CombinationType String... types) {
            this.opposite = opposite;
            // The varargs array is kept as passed, not copied.
            this.types = types;
        }

        @Override
        public boolean test(Combination combination) {
            // Matches the same way as StatePredicate but on the type, so with opposite set to true
            // it excludes the listed types.
            final String type = combination.getType();
            for (String combinationType : this.types) {
                if (type.equals(combinationType)) {
                    return !opposite;
                }
            }
            return opposite;
        }
    }

    public interface Factory {
    }
}
