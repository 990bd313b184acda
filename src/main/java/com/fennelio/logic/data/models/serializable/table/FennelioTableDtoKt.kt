/*
 * Adds a currentPlayer shortcut to FennelioTableDto.
 */
package com.fennelio.logic.data.models.serializable.table

import com.fennelio.logic.data.models.serializable.player.FennelioPlayerDto

/**
 * Uses players.first(), so an empty players list throws NoSuchElementException.
 */
val FennelioTableDto.currentPlayer: FennelioPlayerDto
    get() = this.players.first()
