/*
 * Maps the table model to its DTO and back, field by field, with CardCodec calling the two
 * top-level extension functions. Decoding parses createdAt with Instant.parse, which throws on a
 * malformed string, so one bad timestamp fails the whole table. Missing hand and point lists
 * decode as defaults or empty lists. A round trip therefore gives back the model's defaults, not
 * nulls, when the wire omits them.
 */
package app.mapper

import app.convert2.placeIdValue
import app.convert2.toDetailBlock
import app.convert2.toDetailModel
import app.convert2.toItemBlock
import app.convert2.toItemDto
import app.convert2.toPlaceId
import app.hand.LuckyFactorRecordDto
import app.hand.PlayerHandDto
import app.points.PlayerPointsDto
import app.scene.mapper.mapSceneFromDto
import app.scene.mapper.mapSceneToDto
import app.scene.mapper.toDomainAct
import app.scene.mapper.toDtoAct
import app.sceneinfo.SceneInfo
import app.table.FennelioTable
import clientdto.FennelioPlayerDto
import fennelio.game.FennelioPlayer
import fennelio.table.FennelioTableDto
import game.hand.LuckyFactorRecord
import game.hand.PlayerHand
import game.points.PlayerPoints
import kotlinx.datetime.Instant
import player.options.PlayerOptionsDto
import playeroptions.PlayerOptions
import scene.SceneInfoDto

/**
 * The whole table and its wire form, both ways: cards travel as their indices, createdAt as an
 * ISO-8601 string, and every part goes through its own mapper in this package.
 */
object CardCodec {
    /**
     * Same result as calling toTableDto directly.
     */
    fun encode(table: FennelioTable): FennelioTableDto = table.toTableDto()

    /**
     * Fails with Instant.parse's exception when createdAt is not ISO-8601.
     */
    fun decode(dto: FennelioTableDto): FennelioTable = dto.toTable()
}

/**
 * createdAt.toString() yields the ISO-8601 text that toTable reads back with Instant.parse. A null
 * cardDeck stays null.
 */
fun FennelioTable.toTableDto() = FennelioTableDto(
    id = id,
    version = version,
    createdAt = createdAt.toString(),
    config = config.toGameSettingsDto(),
    players = players.map { it.toPlayerDto() },
    sceneInfo = sceneInfo.toSceneInfoDto(),
    cardsOnTable = cardsOnTable.map { it.toCardDto() },
    bribes = bribes.map { it.toTrickDto() },
    cardDeck = cardDeck?.toRoundDto(),
    gameInfo = gameInfo.toGameInfoDto()
)

/**
 * Field order matches toTableDto. Players decode through toPlayer and the deck through
 * toRoundState only when present.
 */
fun FennelioTableDto.toTable() = FennelioTable(
    id = id,
    version = version,
    createdAt = Instant.parse(createdAt),
    config = config.toGameSettings(),
    players = players.map { it.toPlayer() },
    sceneInfo = sceneInfo.toSceneInfo(),
    cardsOnTable = cardsOnTable.map { it.toCardState() },
    bribes = bribes.map { it.toTrickState() },
    cardDeck = cardDeck?.toRoundState(),
    gameInfo = gameInfo.toGameInfo()
)

/**
 * Keeps previousSceneId, which the client's scene info does not carry.
 */
fun SceneInfo.toSceneInfoDto() = SceneInfoDto(
    sceneId = sceneId,
    previousSceneId = previousSceneId,
    actId = actId,
    sceneData = sceneData?.mapSceneToDto(),
    actData = actData?.let(::toDomainAct)
)

/**
 * Null scene or act data stays null; only data that is present gets converted.
 */
fun SceneInfoDto.toSceneInfo() = SceneInfo(
    sceneId = sceneId,
    previousSceneId = previousSceneId,
    actId = actId,
    sceneData = sceneData?.mapSceneFromDto(),
    actData = actData?.let(::toDtoAct)
)

/**
 * FennelioPlayer.connection is not on the wire and comes back null; the state keeps its own.
 */
fun FennelioPlayer.toPlayerDto() = FennelioPlayerDto(
    userInfo = userInfo.toItemBlock(),
    state = state.toDetailBlock(),
    options = options.toOptionsDto(),
    cards = cards.map { it.placeIdValue() },
    hand = hand.toHandDto(),
    points = points.toPointsDto()
)

/**
 * The arguments are in a different order from toPlayerDto, but all are named, so only the field
 * names matter.
 */
fun FennelioPlayerDto.toPlayer() = FennelioPlayer(
    userInfo = userInfo.toItemDto(),
    state = state.toDetailModel(),
    cards = cards.map { it.toPlaceId() },
    options = options.toOptions(),
    hand = hand.toHand(),
    points = points.toPoints()
)

/**
 * Copies all thirteen option fields one to one. A field is carried over the wire only if it is
 * listed both here and in toOptions.
 */
fun PlayerOptions.toOptionsDto() = PlayerOptionsDto(
    isGameCreator = isGameCreator,
    playerNumber = playerNumber,
    isGameWinner = isGameWinner,
    isShuffleCards = isShuffleCards,
    isPartyWinner = isPartyWinner,
    isWonCardLot = isWonCardLot,
    isEarnedBiggestPointInLastGame = isEarnedBiggestPointInLastGame,
    countOfBytes = countOfBytes,
    sentVoicesCount = sentVoicesCount,
    isGotBribe = isGotBribe,
    numberOfCircle = numberOfCircle,
    isChoseSuit = isChoseSuit,
    isChoseSuitInLastGame = isChoseSuitInLastGame
)

/**
 * Inverse of toOptionsDto. findGameCreator later reads isShuffleCards and isChoseSuit from options
 * decoded here.
 */
fun PlayerOptionsDto.toOptions() = PlayerOptions(
    isGameCreator = isGameCreator,
    playerNumber = playerNumber,
    isGameWinner = isGameWinner,
    isShuffleCards = isShuffleCards,
    isPartyWinner = isPartyWinner,
    isWonCardLot = isWonCardLot,
    isEarnedBiggestPointInLastGame = isEarnedBiggestPointInLastGame,
    countOfBytes = countOfBytes,
    sentVoicesCount = sentVoicesCount,
    isGotBribe = isGotBribe,
    numberOfCircle = numberOfCircle,
    isChoseSuit = isChoseSuit,
    isChoseSuitInLastGame = isChoseSuitInLastGame
)

/**
 * Lucky-factor records keep their order. This matters because the mechanic reads the last one as
 * the party factor.
 */
fun PlayerHand.toHandDto() = PlayerHandDto(
    hasNoTrump = hasNoTrump,
    hasNoDiamond = hasNoDiamond,
    hasNoSpade = hasNoSpade,
    hasNoHeart = hasNoHeart,
    hasNoClub = hasNoClub,
    luckyFactors = luckyFactors.map { LuckyFactorRecordDto(it.factor, it.value) },
    combinationRecords = combinationRecords.map { it.toCombinationRecordDto() }
)

/**
 * Absent lists read as the model's defaults.
 */
fun PlayerHandDto.toHand() = PlayerHand(
    luckyFactors = luckyFactors?.map { LuckyFactorRecord(it.factor, it.value) } ?: PlayerHand().luckyFactors,
    combinationRecords = combinationRecords?.map { it.toCombinationRecord() } ?: emptyList(),
    hasNoTrump = hasNoTrump,
    hasNoDiamond = hasNoDiamond,
    hasNoSpade = hasNoSpade,
    hasNoHeart = hasNoHeart,
    hasNoClub = hasNoClub
)

/**
 * Earned cards go out as place-id values, the same encoding used for the player's held cards.
 */
fun PlayerPoints.toPointsDto() = PlayerPointsDto(
    earnedPoints = earnedPoints,
    combinations = combinations.map { it.toCombinationDetailsDto() },
    earnedCards = earnedCards.map { it.placeIdValue() }
)

/**
 * Null combinations or earned cards decode as empty lists, so a DTO missing them reads as nothing
 * earned; earnedPoints is copied as it is.
 */
fun PlayerPointsDto.toPoints() = PlayerPoints(
    earnedPoints = earnedPoints,
    combinations = combinations?.map { it.toCombinationDetails() } ?: emptyList(),
    earnedCards = earnedCards?.map { it.toPlaceId() } ?: emptyList()
)
