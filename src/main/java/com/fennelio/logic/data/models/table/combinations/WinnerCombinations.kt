/*
 * Couples one player's combinations with a reason given as plain text.
 */
package com.fennelio.logic.data.models.table.combinations

data class WinnerCombinations(val reason: String, val playerCombinations: PlayerCombinations)
