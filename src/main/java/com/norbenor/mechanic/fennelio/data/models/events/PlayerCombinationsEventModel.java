/*
 * Event that lists one player's combinations together with two flags, accepted and blocking.
 * Helper types work on lists of these events: a comparator orders them by player id, and two
 * predicates pick events by player or by the presence of a combination. sortByPlayerId uses the
 * comparator on a copy. equals and hashCode use playerId alone, so events for one player count as
 * equal whatever their combinations or flags.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;

import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayerCombinationsEventModel implements EventModel {

    public static final String KEY = "PlayerCombinationsEventModel";

    public final String playerId;
    public final List<Combination> combinations;
    public final boolean isAccepted;
    public final boolean isBlocking;

    /**
     * Orders events by the natural String order of playerId, so ids that differ only in case sort
     * with uppercase first; a null id throws NullPointerException.
     */
    public static class PlayerCombinationIdComparator implements Comparator<PlayerCombinationsEventModel> {
        @Override
        public int compare(PlayerCombinationsEventModel o1, PlayerCombinationsEventModel o2) {
            return o1.getPlayerId().compareTo(o2.getPlayerId());
        }
    }

    /**
     * Matches events whose playerId equals the stored id; the event's own id is the receiver, so a
     * null event id throws.
     */
    public static class PlayerPredicate implements Predicate<PlayerCombinationsEventModel> {
        public final String playerId;

        public PlayerPredicate(String playerId) {
            this.playerId = playerId;
        }

        @Override
        public boolean test(PlayerCombinationsEventModel playerCombinationsEventModel) {
            return playerCombinationsEventModel.getPlayerId().equals(playerId);
        }
    }

    /**
     * Matches events whose combination list contains the given combination, which relies on that
     * type's equals; a null list in the event throws.
     */
    public static class CombinationPredicate implements Predicate<PlayerCombinationsEventModel> {
        public final Combination combination;

        public CombinationPredicate(Combination combination) {
            this.combination = combination;
        }

        @Override
        public boolean test(PlayerCombinationsEventModel playerCombinationsEventModel) {
            return playerCombinationsEventModel.getCombinations().contains(combination);
        }
    }

    public static List<PlayerCombinationsEventModel> sortByPlayerId(List<PlayerCombinationsEventModel> playerCombinations) {
        // The input is copied first, so the caller's list keeps its order and any list type, even
        // an unmodifiable one, can be sorted.
        ArrayList<PlayerCombinationsEventModel> newList = new ArrayList<>(playerCombinations);
        // Collections.sort is stable, so several events for the same player keep their relative
        // order from the input.
        Collections.sort(newList, new PlayerCombinationIdComparator());
        return newList;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public PlayerCombinationsEventModel(String playerId, List<Combination> combinations, boolean isAccepted, boolean isBlocking) {
        this.playerId = playerId;
        this.combinations = combinations;
        this.isAccepted = isAccepted;
        this.isBlocking = isBlocking;
    }

    public String getPlayerId() {
        return playerId;
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    /**
     * For callers that expect exactly one combination: an empty list or one with two or more
     * entries throws IllegalStateException instead of returning a value.
     */
    public Combination getCombination() {
        if (combinations.size() == 1) {
            return combinations.get(0);
        } else {
            throw new IllegalStateException("Should be single combination");
        }
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerCombinationsEventModel)) return false;

        PlayerCombinationsEventModel that = (PlayerCombinationsEventModel) o;

        // Only playerId is compared, so a set or map keyed by these events holds at most one entry
        // per player, and contains or remove find an event regardless of its combinations and
        // flags.
        return playerId.equals(that.playerId);

    }

    @Override
    public int hashCode() {
        return playerId.hashCode();
    }

    @Override
    public String toString() {
        return "PlayerCombinationsEventModel{" +
                "playerId='" + playerId + '\'' +
                ", combinations=" + combinations +
                ", isAccepted=" + isAccepted +
                ", isBlocking=" + isBlocking +
                '}';
    }

    public boolean isBlocking() {
        return isBlocking;
    }
}
