package app.config

import cards2.Suit
import game.GameType

/**
 * The host's settings for this client: the rebound button, the kind of game and the order of
 * suits in a hand.
 */
data class ClientConfig(
    val enableCardsReboundButton: Boolean,
    val gameType: GameType,
    val sortedSuits: List<Suit>,
) {
    /** A single game with bots: a finished game keeps no messages, expectants or player turns. */
    val isSimplifiedMode: Boolean
        get() = gameType == GameType.SINGLE

    /** Only a server game has a user session that a wrong player id invalidates. */
    val isSessionErrorRecoverable: Boolean
        get() = gameType != GameType.SERVER

    /** The screens' names of a server game and of the tutorial. */
    val isMultiplayer: Boolean
        get() = gameType == GameType.SERVER

    val isTutorial: Boolean
        get() = gameType == GameType.TUTORIAL
}
