package app.player.view

import app.round.ClientState
import app.table.Table

/**
 * Table and client state kept together as one restorable value.
 */
data class ClientAppSavedState(val table: Table, val clientState: ClientState)
