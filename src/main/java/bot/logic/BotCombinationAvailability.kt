/*
 * Decides whether a bot holding its last card can play it without a combination or must play it
 * with one. Both checks share the same gate and the same lookup for a combination that contains
 * the card. They differ only in the final null test.
 */
package bot.logic

import app.config.BotReduxConfig
import fennelio.game.FennelioPlayer
import rules.Rules
import table.combinations.CombinationCheckerProvider

class BotCombinationAvailability(
    private val botReduxConfig: BotReduxConfig,
    private val combinationCheckerProvider: CombinationCheckerProvider,
) {
    /**
     * Returns false when autoStepLastCard is off or the hand does not hold exactly one card. In
     * those cases canPlayCombination is false too, so the two can both be false but are never both
     * true.
     */
    fun canSkipCombination(player: FennelioPlayer, rules: Rules): Boolean {
        if (!botReduxConfig.autoStepLastCard) {
            return false
        }
        if (player.cards.size != 1) return false

        val combination = combinationCheckerProvider.findCombinationWithCard(
            player.cards.first(),
            player.points.combinations,
            rules.protectBella
        )
        return combination == null
    }

    fun canPlayCombination(player: FennelioPlayer, rules: Rules): Boolean {
        if (!botReduxConfig.autoStepLastCard) {
            return false
        }
        if (player.cards.size != 1) return false

        val combination = combinationCheckerProvider.findCombinationWithCard(
            player.cards.first(),
            player.points.combinations,
            rules.protectBella
        )
        return combination != null
    }
}
