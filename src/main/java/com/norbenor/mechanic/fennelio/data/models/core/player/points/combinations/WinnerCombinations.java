/*
 * Pairs the combinations of the winning player with a reason string taken from
 * WinnerCombinationReason. Equality and hashing use only playerCombinations, so the same winner
 * with a different reason compares equal. A null playerCombinations makes both equals and hashCode
 * throw NullPointerException.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations;

import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WinnerCombinations {

    public final String reason;
    public final PlayerCombinationsEventModel playerCombinations;

    public WinnerCombinations(String reason, PlayerCombinationsEventModel playerCombinations) {
        this.reason = reason;
        this.playerCombinations = playerCombinations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WinnerCombinations)) return false;

        WinnerCombinations that = (WinnerCombinations) o;

        return playerCombinations.equals(that.playerCombinations);
    }

    public PlayerCombinationsEventModel getPlayerCombinations() {
        return playerCombinations;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public int hashCode() {
        return playerCombinations.hashCode();
    }

    @Override
    public String toString() {
        return "WinnerCombinations{" +
                "reason='" + reason + '\'' +
                ", playerCombinations=" + playerCombinations +
                '}';
    }

    /**
     * Source-retained marker. Its values are readable phrases rather than keys, and the reason
     * field accepts any string at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WinnerCombinationReason {
        String REASON_HIGHER_COMBINATION_TYPE = "higher type combination";
        String REASON_HIGHER_NUMBER_OF_PLAYER = "higher number of combination";
        String REASON_SINGLE_COMBINATION_TYPE = "single type combination";
        String REASON_HIGHER_CARD_IN_SAME_COMBINATION = "higher card in combination";
        String REASON_PARTNER_COMBINATION = "partner combination";
        String REASON_TRAMP_COMBINATION = "trump combination";
    }
}
