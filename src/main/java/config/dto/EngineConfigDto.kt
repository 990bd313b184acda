package config.dto

import app.dto.ClientConfigDto
import app.player.dto.GameUserInfoDto
import x5.ConfigDto
import kotlinx.serialization.Serializable

/**
 * DTO for game engine settings.
 *
 * @property id Identifier.
 * @property currentPlayerId Current player ID.
 * @property clientConfig Client configuration.
 * @property developerConfig Developer configuration.
 * @property config Engine configuration.
 * @property users List of game users.
 * @property savedStateJson Serialized saved state as JSON.
 */
@Serializable
data class EngineConfigDto(
    /** Identifier. */
    val id: String,
    /** Current player ID. */
    val currentPlayerId: String,
    /** Client configuration. */
    val clientConfig: ClientConfigDto,
    /** Developer configuration. */
    val developerConfig: DeveloperConfigDto,
    /** Engine configuration. */
    val config: ConfigDto? = null,
    /** List of game users. */
    val users: List<GameUserInfoDto>? = null, // Game user list
    /** Serialized saved state as JSON. */
    val savedStateJson: String? = null, // Serialized saved state, if any
)
