/*
 * UIExpectant over a list of id strings, with a validated flag. setWinner sets the flag to the
 * result of l_2.d0 applied to the given ids and the list's ids, and returns that result.
 * setValidated can also set the flag directly.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;

import h.l.b.e.h0.l_2;

import java.util.List;

public class GameWinnerUiExpectant extends UIExpectant<List<String>> {
    public boolean validated;

    public GameWinnerUiExpectant(List<String> list) {
        super(list);
    }

    public String[] getIds() {
        return getEntity().toArray(new String[]{});
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean setWinner(String[] ids) {
        // getIds builds a new array from the list on each call. The flag is overwritten every
        // time, so only the most recent call counts.
        validated = l_2.d0(ids, getIds());
        return validated;
    }
}
