/*
 * Enforces follow-suit rules for a played card: with no card on the table nothing is checked;
 * otherwise the player must follow the lead suit, else play a trump if holding one, and under
 * needToPutHigherTrump must beat a winning trump when able. gameLogicProvider supplies the winning
 * card and teamsLogicProvider the partner.
 */
package game.rules

import app.logic.GameLogicProvider
import app.table.FennelioTable
import app.table2.CardOnTable
import app.table2.CardOnTable.Companion.findLowestPosition
import app.teams.PlayerTeams
import app.validation.ValidationCode
import cards2.GameCard
import cards2.Suit
import cards2.strengthAgainst
import cards2.strengthOf
import fennelio.game.FennelioPlayer

class DefaultCardValidator(
    val teamsLogicProvider: PlayerTeams,
    val gameLogicProvider: GameLogicProvider
) : CardValidator {

    override fun validate(
        playerCard: GameCard,
        player: FennelioPlayer,
        table: FennelioTable
    ): ValidationCode? {
        val trumpSuit = table.gameInfo.party.requireTrump()
        val playerCards = player.cards
        val cardsOnTable = table.cardsOnTable
        var result: ValidationCode? = null
        // The lead suit comes from the card at the lowest position; it is null on an empty table,
        // which skips every check and returns null.
        val leadSuit = cardsOnTable.findLowestPosition()?.card?.suit
        if (leadSuit != null) {
            if (playerCard.suit == leadSuit) {
                val winCard = gameLogicProvider.winningCard(cardsOnTable, trumpSuit)
                val isTrumpLead = leadSuit == trumpSuit
                val playersMode = table.config.playersMode
                // in team play the partner's winning card does not have to be overtrumped
                val winnerIsNotPartner = !(
                        (playersMode.isFourPlayersByTeam()) &&
                                (playersMode.isFourPlayersByTeam()) &&
                                isSameTeam(winCard, player.playerId, table.players)
                        )
                // The overtrump check needs the rule switched on, a trump lead and a winner who is
                // not the player's partner.
                if (table.config.rules.needToPutHigherTrump &&
                    isTrumpLead &&
                    winnerIsNotPartner
                ) {
                    if (hasHigherTrump(winCard.card, playerCard, playerCards, trumpSuit)) {
                        result = ValidationCode.CARD_VALIDATION_HAS_HIGHER_TRUMP_CARD
                    }
                }
            } else if (playerCards.any { c: GameCard -> c.suit == leadSuit }) {
                // The played card leaves the lead suit although the hand still holds that suit.
                result = ValidationCode.CARD_VALIDATION_HAS_SAME_CARD
            } else if (playerCards.any { c: GameCard -> c.suit == trumpSuit } &&
                playerCard.suit != trumpSuit
            ) {
                // The hand lacks the lead suit but holds a trump, and the played card is not a
                // trump.
                result = ValidationCode.CARD_VALIDATION_HAS_TRUMP_CARD
            }
        }
        return result
    }

    /**
     * True only when the played card is weaker than the winning card, measured with the winner's
     * suit as lead, and some other trump in hand beats both by strengthAgainst; a played card at
     * least as strong as the winner gives false.
     */
    fun hasHigherTrump(
        winCard: GameCard,
        playerCard: GameCard,
        gameCards: List<GameCard>,
        trumpSuit: Suit
    ): Boolean {
        val playerCardStrength = playerCard.strengthOf(trumpSuit, winCard.suit)
        val winCardStrength = winCard.strengthOf(trumpSuit, winCard.suit)
        return if (playerCardStrength < winCardStrength) {
            gameCards.any { c: GameCard ->
                val cardStrength = c.strengthAgainst(trumpSuit)
                c != playerCard &&
                        c.suit == trumpSuit &&
                        cardStrength > playerCard.strengthAgainst(trumpSuit) &&
                        cardStrength > winCard.strengthAgainst(trumpSuit)
            }
        } else {
            false
        }
    }

    /**
     * Compares the winning card's player with the partner teamsLogicProvider reports for playerId.
     */
    fun isSameTeam(winCard: CardOnTable, playerId: String, players: List<FennelioPlayer>): Boolean {
        val playerPartner = teamsLogicProvider.partnerOf(playerId, players)
        return winCard.playerId == playerPartner.playerId
    }
}
