/*
 * Declares how a bot turns its view of a table into a client action.
 */
package bot.logic

import app.action.BaseClientAction
import app.config.BotReduxConfig
import app.table.FennelioTable

interface BotActionFactory {
    fun createBotAction(playerId: String, table: FennelioTable, botConfig: BotReduxConfig): BaseClientAction
}
