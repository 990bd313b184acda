/*
 * Checks a card a player wants to play against the table, returning a ValidationCode or null.
 */
package game.rules

import app.table.FennelioTable
import app.validation.ValidationCode
import cards2.GameCard
import fennelio.game.FennelioPlayer

interface CardValidator {

    fun validate(
        playerCard: GameCard,
        player: FennelioPlayer,
        table: FennelioTable
    ): ValidationCode?
}
