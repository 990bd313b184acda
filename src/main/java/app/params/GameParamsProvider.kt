package app.params

import config.GameConfig

/**
 * Deal sizes of the game: how many cards a hand holds, and whether a card is left to turn over
 * after the hands are dealt.
 */
interface GameParamsProvider {
    /** Cards in a full hand: 32 cards give 8 each to four players, otherwise 9 (10 by rule). */
    fun cardsPerPlayer(config: GameConfig): Int

    /** Whether a card stays in the deck after the last deal (not with four players). */
    fun hasTrumpCard(config: GameConfig): Boolean

    /** Whether the trump card stays in the deck when the second deal is taken from it. */
    fun shouldRemoveTrump(config: GameConfig): Boolean
}

class DefaultGameParamsProvider : GameParamsProvider {
    override fun cardsPerPlayer(config: GameConfig): Int = when {
        config.playersMode.playerCount == 4 -> 8
        config.rules.tenCardsInHand -> 10
        else -> 9
    }

    override fun hasTrumpCard(config: GameConfig): Boolean = config.playersMode.playerCount != 4

    override fun shouldRemoveTrump(config: GameConfig): Boolean = hasTrumpCard(config)
}
