/*
 * UIExpectant over a list of WinnerCombinations, with a validated flag. setWinner takes each
 * entry's player id, then stores and returns the result of l_2.d0 applied to the given ids and
 * those collected ids.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.WinnerCombinations;

import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.List;

public class WinnerCombinationUiExpectant extends UIExpectant<List<WinnerCombinations>> {
    public boolean validated;

    public WinnerCombinationUiExpectant(List<WinnerCombinations> list) {
        super(list);
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean setWinner(String[] ids) {
        List<String> playerIds = new ArrayList<>();

        // Ids are collected in list order, and duplicates are kept. An empty list produces an
        // empty array.
        for (WinnerCombinations winnerCombinations : getEntity()) {
            playerIds.add(winnerCombinations.getPlayerCombinations().getPlayerId());
        }

        // The flag is replaced on each call, so earlier results are not kept.
        validated = l_2.d0(ids, playerIds.toArray(new String[]{}));
        return validated;
    }

}
