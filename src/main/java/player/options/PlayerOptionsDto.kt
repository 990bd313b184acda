/*
 * Holds a player's per-game flags and counters as a kotlinx-serializable record, with the round
 * stored as a RoundNumber.
 */
package player.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import playeroptions.PlayerOptions.RoundNumber

/**
 * SerialName fixes the serial name apart from this package, so moving or renaming the class leaves
 * that name unchanged.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.options.PlayerOptionsDto")
data class PlayerOptionsDto(
	val isGameCreator: Boolean,
	val playerNumber: Int,
	val isGameWinner: Boolean,
	val isShuffleCards: Boolean,
	val isPartyWinner: Boolean,
	val isWonCardLot: Boolean,
	val isEarnedBiggestPointInLastGame: Boolean,
	val countOfBytes: Int,
	val sentVoicesCount: Int,
	val isGotBribe: Boolean,
	val numberOfCircle: RoundNumber,
	val isChoseSuit: Boolean,
	val isChoseSuitInLastGame: Boolean
)
