/*
 * Server-side player record that combines user info, state, options, hand, points and an optional
 * connection. Its id comes from the user info, and its creator flag from its options.
 */
package fennelio.game

import cards2.GameCard
import model.GameUserInfo
import model.PlayerConnection
import model.PlayerGroup
import model.PlayerState
import playeroptions.PlayerOptions
import game.hand.PlayerHand
import game.points.PlayerPoints

data class FennelioPlayer(
    override val userInfo: GameUserInfo,
    override val state: PlayerState,
    override val cards: List<GameCard> = emptyList(),
    val options: PlayerOptions,
    val hand: PlayerHand = PlayerHand(),
    val points: PlayerPoints = PlayerPoints(),
    val connection: PlayerConnection? = null
) : PlayerGroup, CreatorAwarePlayer {

    override val playerId: String
        get() = userInfo.playerId

    // Uses the connection held by the player's state, not the connection property.
    val isActive: Boolean
        get() {
            // Copied to a local so the null check allows a smart cast; a bot, or a player whose
            // state has no live connection, is never active.
            val stateConnection = state.connection
            return !userInfo.isBot && stateConnection != null && stateConnection.state.isLive
        }
    override val isGameCreator: Boolean
        get() = options.isShuffleCards

    companion object {

        /**
         * Packs the number and flags into new PlayerOptions; cards stay empty, points take their
         * default and connection is null, and shuffling is off unless requested.
         */
        fun create(
            userInfo: GameUserInfo,
            playerNumber: Int,
            isGameCreator: Boolean,
            isShuffleCards: Boolean = false,
            state: PlayerState,
            hand: PlayerHand = PlayerHand()
        ): FennelioPlayer {

            return FennelioPlayer(
                userInfo = userInfo,
                state = state,
                options = PlayerOptions(
                    isGameCreator = isGameCreator,
                    playerNumber = playerNumber,
                    isShuffleCards = isShuffleCards,
                ),
                hand = hand
            )
        }
    }
}
