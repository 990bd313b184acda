/*
 * Pairs a player id with an integer index as a PlayerIdentity.
 */
package model

data class PlayerIndex(
    override val playerId: String,
    val index: Int
) : PlayerIdentity
