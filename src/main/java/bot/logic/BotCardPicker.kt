/*
 * Declares a bot's two choices: a suit during trading, which may be null, and a card it must play.
 */
package bot.logic

import app.table.FennelioTable
import cards2.GameCard
import cards2.Suit
import fennelio.game.FennelioPlayer

interface BotCardPicker {
    fun pickCard(player: FennelioPlayer, table: FennelioTable): Suit?
    fun pickRequiredCard(player: FennelioPlayer, table: FennelioTable): GameCard
}
