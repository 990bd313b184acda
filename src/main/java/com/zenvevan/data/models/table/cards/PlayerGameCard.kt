/*
 * Ties a game card to a player by the player's id.
 */
package com.zenvevan.data.models.table.cards

import com.zenvevan.data.models.player.PlayerIdContract

data class PlayerGameCard(
    override val playerId: String,
    val gameCard: GameCard
) : PlayerIdContract
