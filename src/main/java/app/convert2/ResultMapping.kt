package app.convert2

import app.player.dto.GameState
import app.player.dto.GameUserInfoDto
import app.player.dto.PlayerConnectionDto
import kotlinx.datetime.toInstant
import model.GameUserInfo
import model.PlayerConnection
import model.PlayerState
import kotlin.time.Duration

/**
 * A missing isBot is read as false. toItemBlock writes false back as null, so an explicit false
 * becomes absent.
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
 * connectionChangedTime must be an ISO-8601 instant and notLiveDurationRecord a Duration string;
 * otherwise parsing throws. toCategoryBlock writes both with toString, which these parsers accept.
 */
fun PlayerConnectionDto.toCategoryModel() =
    PlayerConnection(
        state = state,
        connectionChangedTime = connectionChangedTime.toInstant(),
        notLiveDuration = Duration.parse(notLiveDurationRecord),
    )

fun GameState.toDetailModel() =
    PlayerState(
        startFromTime = startFromTime?.toInstant(),
        playerTurnTimeout = playerTurnTimeout?.toInstant(),
        waitPlayerUntilTime = waitPlayerUntilTime?.toInstant(),
        state = state,
        isReady = isReady,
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
        notLiveDurationRecord = notLiveDuration.toString(),
    )

/**
 * startFrom duplicates startFromTime as epoch millis and is 0 when there is no start time. For
 * example, 1970-01-01T00:00:01Z gives 1000.
 */
fun PlayerState.toDetailBlock() =
    GameState(
        startFrom = startFromTime?.toEpochMilliseconds() ?: 0L,
        startFromTime = startFromTime?.toString(),
        playerTurnTimeout = playerTurnTimeout?.toString(),
        waitPlayerUntilTime = waitPlayerUntilTime?.toString(),
        state = state,
        isReady = isReady,
        tag = tag,
        connection = connection?.toCategoryBlock(),
    )
