package model

/**
 * Optional fields default to null and isBot to false; payload is untyped.
 */
data class GameUserInfo(
    override val playerId: String,
    val name: String,
    val avatarUrl: String? = null,
    val isBot: Boolean = false,
    val initialLuckyFactor: Float? = null,
    val payload: Any? = null
) : PlayerIdentity
