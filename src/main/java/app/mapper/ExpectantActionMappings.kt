/*
 * Bridges ExpectantAction and MechanicActionDto by reusing the mechanic-action mappers and
 * checking the type at runtime.
 */
package app.mapper

import app.action2.MechanicActionDto
import app.mechanics.MechanicAction
import game.expectant.ExpectantAction

/**
 * Any converted action that is not an ExpectantAction throws IllegalStateException through error.
 */
fun MechanicActionDto.toExpectantBribeAction(): ExpectantAction {
    val mechanicAction = toProtoOperation()
    if (mechanicAction is ExpectantAction) return mechanicAction
    else error("Can't support this ExpectantAction $mechanicAction")
}

fun ExpectantAction.toActionDto(): MechanicActionDto {
    if (this is MechanicAction) return toModelOperation()
    else error("Can't support this ExpectantAction $this")
}
