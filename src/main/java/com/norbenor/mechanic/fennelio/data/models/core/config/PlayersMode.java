/*
 * Lists the players mode values as int constants; the annotation is kept in source only, so it is
 * absent at runtime.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayersMode {
    int TWO_PLAYERS = 2;
    int THREE_PLAYERS = 3;
    int FOUR_PLAYERS = 4;
    /**
     * Team play has its own value rather than reusing 4.
     */
    int FOUR_PLAYERS_BY_TEAM = 5;
}
