/*
 * Immutable player profile with id, display name, avatar URL and an optional untyped payload.
 */
package com.zenvevan.data.models.player

data class GameUserInfo(
    override val playerId: String,
    val name: String,
    val avatarUrl: String,
    val payload: Any? = null
) : PlayerIdContract
