/*
 * Builds a rule selector that, in four-player team mode, uses teamGameRules only when the partner
 * currently holds the winning card on the table; otherwise nonTeamGameRules applies.
 */
package rules.branch

import app.game.round.TrickState
import app.logic.GameLogicProvider
import app.rules2.RuleList
import app.rules.api.RuleProvider
import logging.Logger

object TeamBranch {

    private fun <R> isPartnerGotBribe(
        gameLogicProvider: GameLogicProvider,
        input: TrickState
    ): Boolean {
        // With no partner the non-team branch applies.
        val player = input.partner ?: return false
        val strongPlayerCard =
            gameLogicProvider.winningCard(input.cardsOnTheTable, input.trump)
        // Compares the trick winner with the partner's id.
        return strongPlayerCard.playerId == player.playerId
    }

    /**
     * Both branch functions take the same input; only the chosen one is invoked.
     */
    fun <R> create(
        teamGameRules: (TrickState) -> RuleList<R>,
        nonTeamGameRules: (TrickState) -> RuleList<R>,
        gameLogicProvider: GameLogicProvider,
        logger: Logger
    ): (TrickState) -> RuleList<R> = { input ->
        val result: RuleList<R>

        val isTeamGame = input.config.playersMode.isFourPlayersByTeam()
        RuleProvider.log(logger, "Is team game?: $isTeamGame")

        if (isTeamGame) {
            // The winner lookup runs only in team mode, so non-team games never call winningCard
            // here.
            val isPartnerGotBribe = isPartnerGotBribe<R>(gameLogicProvider, input)
            RuleProvider.log(logger, "Is partner got Bribe?: $isPartnerGotBribe")
            result = if (isPartnerGotBribe) teamGameRules(input) else nonTeamGameRules(input)
        } else {
            // Outside team mode the partner and the table are never inspected.
            result = nonTeamGameRules(input)
        }

        result
    }
}
