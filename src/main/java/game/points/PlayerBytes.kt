/*
 * Marks a group of player ids with one shared byte state and answers NOT_BYTE for any id outside
 * that group.
 */
package game.points

import player.state.ByteState

class PlayerBytes(
	val playerIds: MutableList<String>,
	val byteState: ByteState
) {
	fun byteStateOf(playerId: String): ByteState {
		return if(playerIds.contains(playerId)) {
			byteState
		} else {
			ByteState.NOT_BYTE
		}
	}

	fun byteStateOfAll(playerIds: List<String>): ByteState {
		// An empty list is contained in any list, so it yields byteState.
		return if(this.playerIds.containsAll(playerIds)) {
			byteState
		} else {
			ByteState.NOT_BYTE
		}
	}
}
