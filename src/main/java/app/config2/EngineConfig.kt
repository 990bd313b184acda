package app.config2

import app.config.ClientConfig
import config.GameConfig
import model.GameUserInfo

/**
 * config and users stay private, so callers reach them only through accessors that throw instead
 * of returning null.
 */
data class EngineConfig(
    val id: String,
    val currentPlayerId: String,
    val clientConfig: ClientConfig,
    val developerConfig: DeveloperConfig,
    private val config: GameConfig?,
    private val users: List<GameUserInfo>?,
    val savedStateJson: String?,
) {
    // Throws IllegalArgumentException when no config was supplied
    val requiredConfig: GameConfig
        get() = requireNotNull(config)

    // Throws IllegalArgumentException when no users were supplied
    val requiredUsers: List<GameUserInfo>
        get() = requireNotNull(users)
}
