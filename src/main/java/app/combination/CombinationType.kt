/*
 * Enumerates combination kinds, fines and bonuses included, which the filter lists group together.
 */
package app.combination

import kotlinx.serialization.Serializable

@Serializable
enum class CombinationType { BELLA, TERZ, FIFTY, FENNELIO, SEVEN_TRUMP, FOUR_SEVENS, FINE_NO_BRIBES, FINE_THIRD_BYTE, BONUS_LAST_BRIBE, BONUS_AFTER_PLAYER_BYTE, BONUS_HANGING_BYTE }
