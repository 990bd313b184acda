/*
 * Client action reporting a newly created expectant; it holds the wrapper, and toString logs the
 * wrapper id with its action described by ActionPrinter.
 */
package app.action3

import app.action.ActionPrinter
import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper

data class ExpectantCreatedClientAction(val expectant: ExpectantWrapper<ExpectantAction>) : ExpectantClientAction() {

    override fun toString(): String {
        return "ExpectantCreatedClientAction(id: ${expectant.id}, expectant=${ActionPrinter.describe(expectant.action)})"
    }
}
