/*
 * Pairs a player id with its position index in some ordering.
 */
package com.zenvevan.data.models.player

data class PlayerIndex(
    override val playerId: String,
    override val index: Int
) : PlayerIndexContract
