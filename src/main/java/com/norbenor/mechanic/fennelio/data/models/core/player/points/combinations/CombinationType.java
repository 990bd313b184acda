/*
 * Source-retained annotation listing the String values used as combination types, grouped as
 * sevens, card sets, fines and bonuses.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CombinationType {

    String FOUR_SEVENS = "FOUR_SEVENS";
    /**
     * Some values differ from their constant names, such as "SEVEN" and "LAST_BRIBE", and all
     * matching goes by these values.
     */
    String SEVEN_TRUMP = "SEVEN";

    String FENNELIO = "FENNELIO";
    String FIFTY = "FIFTY";
    String TERZ = "TERZ";
    String BELLA = "BELLA";

    String FINE_NO_BRIBES = "FINE_NO_BRIBES";
    String FINE_THIRD_BYTE = "FINE_THIRD_BYTE";

    String BONUS_LAST_BRIBE = "LAST_BRIBE";
    String BONUS_AFTER_PLAYER_BYTE = "BONUS_AFTER_BYTE";
    String BONUS_HANGING_BYTE = "BONUS_AFTER_HANGING_BYTE";
}
