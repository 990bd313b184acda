/*
 * Bundles the table and the client state so both are saved together.
 */
package app.player.view

import app.round.ClientState
import app.table.FennelioTable

data class ClientAppSavedState(val table: FennelioTable, val clientState: ClientState)
