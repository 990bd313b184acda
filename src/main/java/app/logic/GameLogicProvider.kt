package app.logic

import app.table2.CardOnTable
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer

/**
 * Game rules that several engine parts ask about: which card on the table wins the trick, who
 * takes the turned card and who wins the card lot.
 */
interface GameLogicProvider {
    /** The card that takes the trick: the strongest by trump, then by the led suit. */
    fun winningCard(cardsOnTable: List<CardOnTable>, trumpSuit: Suit): CardOnTable

    /**
     * The player given the trump card in the second deal: the shuffler when the rules give it to
     * him, otherwise the player who chose the suit; null when there is none.
     */
    fun findGameCreator(players: List<FennelioPlayer>, config: GameConfig): FennelioPlayer?

    /** The card lot: players[i] draws cards[i]; the highest rank wins, the first of equals. */
    fun getTorveNex(cards: List<GameCard>, players: List<FennelioPlayer>): FennelioPlayer
}
