/*
 * Lists every combination, bonus and fine kind; CombinationDetails.priority ranks them in this
 * declaration order.
 */
package com.fennelio.logic.data.models.table.combinations

enum class CombinationType {
    BELLA,
    TERZ,
    FIFTY,
    FENNELIO,
    SEVEN_TRUMP,
    FOUR_SEVENS,
    FINE_NO_BRIBES,
    FINE_THIRD_BYTE,
    BONUS_LAST_BRIBE,
    BONUS_AFTER_PLAYER_BYTE,
    BONUS_HANGING_BYTE
}
