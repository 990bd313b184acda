/*
 * Contract for choosing winning combinations from grouped player combinations, using players, game
 * configuration and party.
 */
package table.combinations

import app.combination.PlayerCombinations
import app.combination.WinnerCombinations
import app.party.Party
import config.GameConfig
import fennelio.game.FennelioPlayer

interface WinnerCombinationProvider {
    fun findWinnerCombinations(
        playersCombinations: List<PlayerCombinations>,
        players: List<FennelioPlayer>,
        config: GameConfig,
        party: Party
    ): List<WinnerCombinations>
}
