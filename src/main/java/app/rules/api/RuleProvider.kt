/*
 * Contract that turns player turn state into a list of suits and trick state into a list of
 * playable cards.
 */
package app.rules.api

import app.game.round.PlayerTurnState
import app.game.round.TrickState
import cards2.GameCard
import cards2.Suit
import logging.Logger

interface RuleProvider {

    fun createPlayerRules(ruleInfoProvider: PlayerTurnState): List<Suit>

    fun createBotRules(ruleInfoProvider: TrickState): List<GameCard>

    companion object {
        // Does nothing with the message.
        fun log(logger: Logger, message: String) {
        }
    }
}
