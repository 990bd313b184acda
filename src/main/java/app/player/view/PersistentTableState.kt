/*
 * Optional saved client state keyed by an @Identity id, plus a sendResponse flag.
 */
package app.player.view

data class PersistentTableState(
    @Identity
    val id: String,
    val state: ClientAppSavedState?,
    val sendResponse: Boolean
)
