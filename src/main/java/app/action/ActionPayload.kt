package app.action

import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper

/**
 * What the app state carries beside the table: the expectants and the buffered actions.
 */
interface ActionPayload {
    val expectants: List<ExpectantWrapper<ExpectantAction>>
    val bufferedActions: List<BaseAction>
}
