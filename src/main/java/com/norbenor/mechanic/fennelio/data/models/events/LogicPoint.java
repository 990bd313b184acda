/*
 * Annotation type with source retention, so it is discarded at compile time. In code it serves as
 * a holder of four string constants naming logic points.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogicPoint {

    String WHO_GOT_BRIBE = "whoGotBribe_";
    String WHO_WON_PARTY = "whoWonParty";
    String WHO_WIN_COMBINATIONS = "whoWonPartyCombinationsRound";
    String WHO_WON_GAME = "whoWonGame";
}
