package app.logic

import app.table2.CardOnTable
import cards.CardDeck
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

    /** Whether the four sevens are looked for: the rules enable the combination. */
    fun canCheckFourSevens(players: List<FennelioPlayer>, config: GameConfig): Boolean

    /**
     * Whether the trump seven is looked for in this scene: in TRADE while a turned trump card lies
     * on the deck to swap, in EARN_POINTS (after the second deal) by its own rule; a trump is needed.
     */
    fun canCheckSevenTrump(sceneId: String, players: List<FennelioPlayer>, config: GameConfig, trumpSuit: Suit?, cardDeck: CardDeck?): Boolean

    /** The player given the turned trump card has nothing to swap the seven for. */
    fun canPlayerDeclareSevenTrump(playerId: String, players: List<FennelioPlayer>, config: GameConfig): Boolean
}
