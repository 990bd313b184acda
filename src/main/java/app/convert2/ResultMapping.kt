/*
 * Converts player info, connection and state between the DTOs, which hold times and durations as
 * strings, and the model types, which hold kotlinx.datetime Instants and a Duration inside
 * TimeUtils. Reading parses the strings, and writing formats them back with toString.
 * PlayerStateDto.toDetailModel calls toCategoryModel for the nested connection, and toDetailBlock
 * calls toCategoryBlock.
 */
package app.convert2

import app.player.dto.PlayerStateDto
import app.player.dto.GameUserInfoDto
import app.player.dto.PlayerConnectionDto
import kotlinx.datetime.toInstant
import model.GameUserInfo
import model.PlayerConnection
import model.PlayerState
import timeutil.TimeUtils
import kotlin.time.Duration

/**
 * A missing isBot reads as false. Because toItemBlock writes false back as null, an explicit false
 * does not come back after a round trip.
 */
fun GameUserInfoDto.toItemDto() =
    GameUserInfo(
        playerId = playerId,
        name = name,
        avatarUrl = avatarUrl,
        isBot = isBot ?: false,
        initialLuckyFactor = initialLuckyFactor,
    )

/**
 * toInstant and Duration.parse throw on malformed strings. An ISO duration such as "PT1M30S"
 * parses to 90 seconds, but toCategoryBlock writes it back as "1m 30s". The value is kept, but the
 * text changes.
 */
fun PlayerConnectionDto.toCategoryModel() =
    PlayerConnection(
        state = state,
        connectionChangedTime = connectionChangedTime.toInstant(),
        notLiveDurationRecord = TimeUtils(Duration.parse(notLiveDurationRecord)),
    )

/**
 * Only the startFrom string is read. The epoch-millis startFromTime field of the DTO is ignored
 * here.
 */
fun PlayerStateDto.toDetailModel() =
    PlayerState(
        startFromTime = startFrom?.toInstant(),
        playerTurnTimeout = playerTurnTimeout?.toInstant(),
        waitPlayerUntilTime = waitPlayerUntilTime?.toInstant(),
        state = state,
        ready = ready,
        tag = tag,
        connection = connection?.toCategoryModel(),
    )

fun GameUserInfo.toItemBlock() =
    GameUserInfoDto(
        playerId = playerId,
        name = name,
        avatarUrl = avatarUrl,
        isBot = if (isBot) true else null,
        initialLuckyFactor = initialLuckyFactor,
    )

fun PlayerConnection.toCategoryBlock() =
    PlayerConnectionDto(
        state = state,
        connectionChangedTime = connectionChangedTime.toString(),
        notLiveDurationRecord = notLiveDurationRecord.duration.toString(),
    )

/**
 * startFromTime duplicates startFrom as epoch millis and is 0 when there is no start time. For
 * example, 1970-01-01T00:00:01Z gives 1000.
 */
fun PlayerState.toDetailBlock() =
    PlayerStateDto(
        startFromTime = startFromTime?.toEpochMilliseconds() ?: 0L,
        startFrom = startFromTime?.toString(),
        playerTurnTimeout = playerTurnTimeout?.toString(),
        waitPlayerUntilTime = waitPlayerUntilTime?.toString(),
        state = state,
        ready = ready,
        tag = tag,
        connection = connection?.toCategoryBlock(),
    )
