package app.mapper

import app.convert2.toItemDto
import app.convert2.toPlaceId
import app.dto3.ClientPlayerStateDto
import app.scene.mapper.toDtoDialog
import app.scene.mapper.toDtoScene
import app.sceneinfo.ClientSceneInfo
import app.table.ClientFennelioTable
import clientdto.ClientFennelioPlayerDto
import fennelio.game.ClientFennelioPlayer
import fennelio.table.ClientFennelioTableDto
import kotlinx.datetime.Instant
import player.state.ClientPlayerState
import scene.ClientSceneInfoDto

/**
 * The client's view of a table as the server sends it: other players' hands may come as a card
 * count only, and the creation time as epoch millis.
 */
fun ClientFennelioTableDto.toGameState() = ClientFennelioTable(
    id = id,
    version = version,
    creationDate = Instant.fromEpochMilliseconds(creationDateMillis),
    config = config.toGameSettings(),
    players = players.map { it.toClientPlayer() },
    sceneInfo = sceneInfo.toClientSceneInfo(),
    cardsOnTable = cardsOnTable.map { it.toCardState() },
    bribes = bribes.map { it.toTrickState() },
    cardDeck = cardDeck?.toBidState(),
    gameInfo = gameInfo.toClientGameInfo()
)

fun ClientSceneInfoDto.toClientSceneInfo() = ClientSceneInfo(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.let(::toDtoScene),
    actData = actData?.let(::toDtoDialog)
)

fun ClientFennelioPlayerDto.toClientPlayer() = ClientFennelioPlayer(
    userInfo = userInfo.toItemDto(),
    state = state.toClientPlayerState(),
    options = options.toOptions(),
    points = points.toPoints(),
    cards = cards?.map { it.toPlaceId() },
    amountOfCards = amountOfCards
)

/**
 * Times are read from their ISO-8601 strings (startFrom for the start of the turn).
 */
fun ClientPlayerStateDto.toClientPlayerState() = ClientPlayerState(
    startFromTime = startFrom?.let { Instant.parse(it) },
    playerTurnTimeout = playerTurnTimeout?.let { Instant.parse(it) },
    waitPlayerUntilTime = waitPlayerUntilTime?.let { Instant.parse(it) },
    state = state,
    ready = ready,
    tag = tag
)
