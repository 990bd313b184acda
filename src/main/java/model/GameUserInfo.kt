package model

/**
 * Optional fields default to null and isBot to false; payload holds a T.
 */
data class GameUserInfo<T : Any>(
    override val playerId: String,
    val name: String,
    val avatarUrl: String? = null,
    val isBot: Boolean = false,
    val initialLuckyFactor: Float? = null,
    val payload: T? = null
) : PlayerIdentity
