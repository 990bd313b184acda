/*
 * A message tied to a player, taking playerId from the player's info, plus readiness.
 */
package messages

import model.GameUserInfo
import model.PlayerIdentity

interface PlayerMessage : Message, PlayerIdentity {
    val player: GameUserInfo
    override val playerId: String get() = player.playerId
    val isReady: Boolean
}
