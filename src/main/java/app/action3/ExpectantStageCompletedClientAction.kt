/*
 * Client action naming, by its id string, the expectant whose stage completed.
 */
package app.action3

data class ExpectantStageCompletedClientAction(val expectantId: String) : ExpectantClientAction()
