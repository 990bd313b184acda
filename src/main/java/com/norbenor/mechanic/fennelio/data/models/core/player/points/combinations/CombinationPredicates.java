/*
 * Static factories that build lambda predicates joining a state check from getStateByStates with a
 * type check, over the same type groups as the predicates nested in Combination. Each returned
 * lambda builds its inner predicates anew on every test call.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations;

import com.annimon.stream.function.Predicate;

@Deprecated
public class CombinationPredicates {

    public static Predicate<Combination> getAcceptedPointsForCurrentGame() {
        return getPointsForCurrentGame(CombinationState.ACCEPTED);
    }

    public static Predicate<Combination> getBellaCombinationPredicate(@CombinationState String... states) {
        return combination -> getStateByStates(combination, states)
                && combination.getType().equals(CombinationType.BELLA);
    }

    public static Predicate<Combination> getCombinationPredicate(@CombinationState String... states) {
        return combination -> getCombinationWithoutBellaPredicate(states).test(combination)
                || getBellaCombinationPredicate(states).test(combination);
    }

    public static Predicate<Combination> getCombinationWithoutBellaPredicate(@CombinationState String... states) {
        return combination -> getStateByStates(combination, states) && (
                combination.getType().equals(CombinationType.FENNELIO)
                        || combination.getType().equals(CombinationType.FIFTY)
                        || combination.getType().equals(CombinationType.TERZ));
    }

    public static Predicate<Combination> getPointsForCurrentGame(@CombinationState String... states) {
        // && binds tighter than ||, so this is the card-set predicate OR (state match AND
        // LAST_BRIBE). With ACCEPTED given, an accepted TERZ or an accepted LAST_BRIBE passes, and
        // a rejected TERZ does not.
        return combination ->
                getCombinationPredicate(states).test(combination)
                        || getStateByStates(combination, states)
                        && combination.getType().equals(CombinationType.BONUS_LAST_BRIBE);
    }

    // With no states given, any state matches.
    public static boolean getStateByStates(Combination combination, @CombinationState String... states) {
        // Starts as null so that an empty states array can be told apart from a failed match. Each
        // state then ORs in an equals check against the combination's state, which must be
        // non-null whenever any states are given.
        Boolean stateValidation = null;
        for (String state : states) {
            if (stateValidation == null) {
                stateValidation = combination.getState().equals(state);
            } else {
                stateValidation = stateValidation || combination.getState().equals(state);
            }
        }
        return stateValidation == null ? Boolean.TRUE : stateValidation;
    }
}
