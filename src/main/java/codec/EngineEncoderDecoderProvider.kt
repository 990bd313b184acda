/*
 * Parses the host's engine config with the injected Json into an EngineConfigDto, then maps it to
 * EngineConfig through the toModel extensions below. The client and developer parts are converted
 * by their own toModel. The optional game settings and users stay null when the JSON leaves them
 * out.
 */
package codec

import app.config.DealerConfig
import app.config2.DeveloperConfig
import app.config2.EngineConfig
import app.convert.toModel
import app.convert2.toItemDto
import app.mapper.toGameSettings
import cards2.GameCard
import config.dto.DeveloperConfigDto
import config.dto.EngineConfigDto
import kotlinx.serialization.json.Json

/**
 * Reads the host's onCreateEngine argument: the JSON of an EngineConfigDto.
 */
class EngineEncoderDecoderProvider(private val json: Json) {
    /**
     * Malformed JSON, or a field the DTO requires but lacks, makes decodeFromString throw, and
     * nothing here catches it.
     */
    fun decode(configJson: String): EngineConfig =
        json.decodeFromString(EngineConfigDto.serializer(), configJson).toModel()
}

/**
 * Absent config or users stay null rather than becoming empty; savedStateJson passes through
 * unparsed.
 */
fun EngineConfigDto.toModel() = EngineConfig(
    id = id,
    currentPlayerId = currentPlayerId,
    clientConfig = clientConfig.toModel(),
    developerConfig = developerConfig.toModel(),
    config = config?.toGameSettings(),
    users = users?.map { it.toItemDto() },
    savedStateJson = savedStateJson,
)

/**
 * A missing field takes DeveloperConfig's default.
 */
fun DeveloperConfigDto.toModel() = DeveloperConfig(
    isAutoStepCurrentPlayer = isAutoStepCurrentPlayer ?: false,
    areOpponentsCardsOpened = areOpponentsCardsOpened ?: false,
    validateTestMode = validateTestMode ?: true,
    cards = cards?.map { GameCard(it) },
    dealer = dealer?.let { DealerConfig(it.dealerStrategy, it.isBotsAreHappy ?: false) },
)
