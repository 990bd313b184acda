/*
 * Converts scene state to and from its DTO form for each scene type. Two dispatchers switch on the
 * concrete type and delegate to one per-type function in each direction; any other type throws
 * CombinationNotFoundException. Card references go out through placeIdValue or routeStopIdValue
 * and come back through toPlaceId, while scores and combinations use mapper extension functions.
 */
package app.scene.mapper

import app.convert2.placeIdValue
import app.convert2.routeStopIdValue
import app.convert2.toPlaceId
import app.mapper.toCombination
import app.mapper.toCombinationDto
import app.mapper.toPointsCellDto
import app.mapper.toScoreState
import app.scene2.CalcPointsSceneData
import app.scene2.ChoosePartnerSceneData
import app.scene2.EarnPointsScene
import app.scene2.PreviewSceneData
import app.scene2.SceneData
import app.scene2.TradeScene
import app.scene2.WaitingScene
import cards2.GameCardWIthPlayerId
import errors.CombinationNotFoundException
import game.dto.CalcPointsSceneDataDto
import game.dto.ChoosePartnerSceneDto
import game.dto.EarnPointsSceneDto
import game.dto.PreviewSceneDto
import game.dto.SealedDto
import game.dto.TradeSceneDto
import game.dto.WaitingStatus

// region to DTO

fun SceneData.mapSceneToDto(): SealedDto = when (val scene = this) {
   is WaitingScene -> scene.mapEmptyToDto()
   is CalcPointsSceneData -> scene.mapBlueprintToDto()
    is PreviewSceneData -> scene.mapSequenceToDto()
    is EarnPointsScene -> scene.mapStateToDto()
    is TradeScene -> scene.mapLayerToDto()
    is ChoosePartnerSceneData -> scene.mapSimpleToDto()
    else -> throw CombinationNotFoundException("Can't map this scene in SceneData.mapToDto $scene")
}

/**
 * Returns the WaitingStatus value whatever the receiver holds, since the waiting scene carries no
 * fields.
 */
fun WaitingScene.mapEmptyToDto(): WaitingStatus {
    return WaitingStatus
}

/**
 * Arguments are positional, so reordering them could silently swap fields of the same type; only
 * the points are converted, each through toPointsCellDto.
 */
fun CalcPointsSceneData.mapBlueprintToDto(): CalcPointsSceneDataDto {
    return CalcPointsSceneDataDto(playerTurnIds, earnedBiggestPointPlayerId, partyWinners, gameWinners, partyMaxPoint, points.map { it.toPointsCellDto()})
}

fun ChoosePartnerSceneData.mapSimpleToDto(): ChoosePartnerSceneDto {
    return ChoosePartnerSceneDto(playerTurnIds)
}

/**
 * Each player's card list is converted card by card, keeping the player keys; null combinations
 * and a null frezaCard stay null.
 */
fun EarnPointsScene.mapStateToDto(): EarnPointsSceneDto {
    val playersCardsDto = playersCards.mapValues { it.value.map { it.placeIdValue() } }
    return EarnPointsSceneDto(
        playersCards = playersCardsDto,
        combinations = combinations?.mapValues { it.value.map { it.toCombinationDto() } },
        frezaCard = frezaCard?.placeIdValue(),
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId
    )
}

/**
 * Each lot card keeps only its card value through routeStopIdValue, so the player id attached to
 * it is not written to the DTO.
 */
fun PreviewSceneData.mapSequenceToDto(): PreviewSceneDto {
    return PreviewSceneDto(
        playerTurnIds,
        cardForLot.map { it.routeStopIdValue() },
        whoWonCardLotPlayerId
    )
}

/**
 * The trump card is non-null and mapped directly, while every player hand and leftover card goes
 * through placeIdValue.
 */
fun TradeScene.mapLayerToDto(): TradeSceneDto {
    val playersCardsDto = playersCards.mapValues { it.value.map { it.placeIdValue() } }
    return TradeSceneDto(playersCardsDto, trumpCard.placeIdValue(), otherCards.map { it.placeIdValue() }, whoShuffleCardsPlayerId)
}

// endregion

// region from DTO


fun SealedDto.mapSceneFromDto(): SceneData = when (val scene = this) {
    is WaitingStatus -> scene.mapEmptyFromDto()
    is CalcPointsSceneDataDto -> scene.mapBlueprintFromDto()
    is PreviewSceneDto -> scene.mapSequenceFromDto()
    is EarnPointsSceneDto -> scene.mapStateFromDto()
    is TradeSceneDto -> scene.mapLayerFromDto()
    is ChoosePartnerSceneDto -> scene.mapSimpleFromDto()
    else -> throw CombinationNotFoundException("Can't map this scene in SceneData.mapFromDto $scene")
}

fun WaitingStatus.mapEmptyFromDto(): WaitingScene {
    return WaitingScene
}

/**
 * Mirrors the outward mapping field for field, rebuilding each points cell with toScoreState.
 */
fun CalcPointsSceneDataDto.mapBlueprintFromDto(): CalcPointsSceneData {
    return CalcPointsSceneData(playerTurnIds, earnedBiggestPointPlayerId, partyWinners, gameWinners, partyMaxPoint, points.map { it.toScoreState()})
}

fun ChoosePartnerSceneDto.mapSimpleFromDto(): ChoosePartnerSceneData {
    return ChoosePartnerSceneData(playerTurnIds)
}

/**
 * Rebuilds each player hand with toPlaceId and leaves null combinations and a null frezaCard as
 * null.
 */
fun EarnPointsSceneDto.mapStateFromDto(): EarnPointsScene {
    val playersCardsDto = playersCards.mapValues { it.value.map { it.toPlaceId() } }
    return EarnPointsScene(
        playersCards = playersCardsDto,
        combinations = combinations?.mapValues { it.value.map { it.toCombination() } },
        frezaCard = frezaCard?.toPlaceId(),
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId
    )
}

/**
 * Lot cards are paired with turn ids by position, and zip stops at the shorter list; three cards
 * with two ids give two pairs, the first card going to the first id.
 */
fun PreviewSceneDto.mapSequenceFromDto(): PreviewSceneData {
    return PreviewSceneData(
        playerTurnIds,
        cardForLot.zip(playerTurnIds, {it, id -> GameCardWIthPlayerId(id, it.toPlaceId())}),
        whoWonCardLotPlayerId
    )
}

/**
 * Mirrors the outward trade mapping, turning every stored card value back into a place id.
 */
fun TradeSceneDto.mapLayerFromDto(): TradeScene {
    val playersCardsDto = playersCards.mapValues { it.value.map { it.toPlaceId() } }
    return TradeScene(playersCardsDto, trumpCard.toPlaceId(), otherCards.map { it.toPlaceId() }, whoShuffleCardsPlayerId)
}

// endregion
