/*
 * Single contract: an implementer exposes a player id that may be null.
 */
package com.norbenor.logic.data.models.player

interface GamePlayer {
    val playerId: String?
}
