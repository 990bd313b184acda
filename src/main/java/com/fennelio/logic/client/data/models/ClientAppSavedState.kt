/*
 * Bundles a FennelioTable and a ClientPayload into one immutable value that holds both.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.table.FennelioTable

import client.app.data.state.payload.model.ClientPayload

data class ClientAppSavedState(
    val table: FennelioTable,
    val clientPayload: ClientPayload
)
