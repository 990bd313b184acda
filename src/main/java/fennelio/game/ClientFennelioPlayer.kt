/*
 * Client-side view of a player, with its id taken from the user info; cards and card count are
 * nullable, so either may be absent.
 */
package fennelio.game

import cards2.GameCard
import model.GameUserInfo
import model.PlayerIdentity
import playeroptions.PlayerOptions
import game.points.PlayerPoints
import player.state.ClientPlayerState

data class ClientFennelioPlayer(
    val userInfo: GameUserInfo,
    val state: ClientPlayerState,
    val options: PlayerOptions,
    val points: PlayerPoints,
    val cards: List<GameCard>?,
    val amountOfCards: Int?
) : PlayerIdentity {
    override val playerId: String
        get() = userInfo.playerId
}
