/*
 * Lists int request codes from 0 to 10 under a source-only annotation type. Each value is used
 * once, though CARDS_FOR_TRADE (3) is declared after CARDS_FOR_GAME (4).
 */
package com.norbenor.mechanic.core.data.models.intents.info.requests;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequestGameInfo {
    int CARDS_FOR_LOT = 0;
    int TRUMP_CARD = 1;
    int NEW_CARD_DECK = 2;
    int CARDS_FOR_GAME = 4;
    int CARDS_FOR_TRADE = 3;
    int COMBINATIONS_STATES_FOUR_SEVENS = 5;
    int COMBINATIONS_STATES_SEVEN_TRUMP = 6;
    int WHO_WON_BRIBE_POINT = 7;
    int WHO_WON_WINNER_COMBINATION_POINT = 8;
    int WHO_WON_PARTY_POINT = 9;
    int WHO_WON_GAME_POINT = 10;
}
