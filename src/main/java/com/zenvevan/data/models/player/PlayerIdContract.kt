/*
 * Minimal contract for anything identified by a string playerId.
 */
package com.zenvevan.data.models.player

interface PlayerIdContract {
    val playerId: String
}
