package bot.logic

import app.table.Table
import cards2.GameCard
import cards2.Suit
import fennelio.game.FennelioPlayer

interface BotCardPicker {
    /**
     * Returns the suit the bot chooses during trade; a null result is sent on as the choice.
     */
    fun pickCard(player: FennelioPlayer, table: Table): Suit?
    fun pickRequiredCard(player: FennelioPlayer, table: Table): GameCard
}
