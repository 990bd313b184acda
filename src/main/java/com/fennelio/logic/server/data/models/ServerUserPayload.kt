/*
 * Carries a single socket identifier string as a user payload.
 */
package com.fennelio.logic.server.data.models

data class ServerUserPayload(
    val socketId: String
)
