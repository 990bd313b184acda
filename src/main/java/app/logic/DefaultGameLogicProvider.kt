/*
 * Implements the shared game rules with plain searches and sorts over the given players and cards.
 * It keeps no state of its own; answers depend only on the arguments and the config's rule flags.
 */
package app.logic

import app.table2.CardOnTable
import app.table2.CardOnTable.Companion.findLowestPosition
import cards.CardDeck
import cards2.GameCard
import cards2.RankComparator
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer

class DefaultGameLogicProvider : GameLogicProvider {
    // The lead card is the one put first (lowest position); throws on an empty table.
    override fun winningCard(cardsOnTable: List<CardOnTable>, trumpSuit: Suit): CardOnTable {
        val leadSuit = cardsOnTable.findLowestPosition()!!.card.suit
        // sortedWith is stable and first() takes the top card, so among cards the comparator ranks
        // equal, the one earlier in the list wins.
        return cardsOnTable.sortedWith(CardOnTable.TrickComparator(trumpSuit, leadSuit)).first()
    }

    /**
     * Returns the first matching player in list order, or null when none has the flag.
     */
    override fun findGameCreator(players: List<FennelioPlayer>, config: GameConfig): FennelioPlayer? =
        if (config.rules.trumpCardGoToPlayerWhoShuffleCards) players.firstOrNull { it.options.isShuffleCards }
        else players.firstOrNull { it.options.isChoseSuit }

    /**
     * zip pairs players with cards by index and stops at the shorter list. The stable sort lets
     * the earlier player win ties, and first() throws when either list is empty.
     */
    override fun getTorveNex(cards: List<GameCard>, players: List<FennelioPlayer>): FennelioPlayer =
        players.zip(cards).sortedWith { a, b -> RankComparator.compare(a.second, b.second) }.first().first

    override fun canCheckFourSevens(players: List<FennelioPlayer>, config: GameConfig): Boolean =
        config.rules.enableFourSevensCombination

    /**
     * Without a trump suit the result is false in every scene, and any scene id other than TRADE
     * or EARN_POINTS also gives false.
     */
    override fun canCheckSevenTrump(sceneId: String, players: List<FennelioPlayer>, config: GameConfig, trumpSuit: Suit?, cardDeck: CardDeck?): Boolean =
        trumpSuit != null && when (sceneId) {
            "TRADE" -> config.rules.enableTrumpSevenCombination && cardDeck != null
            "EARN_POINTS" -> config.rules.enableTrumpSevenCombinationAfterDistribution
            else -> false
        }

    /**
     * Also true when no creator is found, because a null id never equals playerId.
     */
    override fun canPlayerDeclareSevenTrump(playerId: String, players: List<FennelioPlayer>, config: GameConfig): Boolean =
        findGameCreator(players, config)?.playerId != playerId
}
