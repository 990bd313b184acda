/*
 * Converts scene DTOs into client scene data by checking the DTO subtype. Waiting, partner-choice,
 * preview and calc-points scenes use extension mappers defined elsewhere. Trade and earn-points
 * scenes use the private builders here, and unmatched subtypes throw CombinationNotFoundException.
 * Card values pass through toPlaceId.
 */
package app.scene.mapper

import app.convert2.toPlaceId
import errors.CombinationNotFoundException
import app.mapper.toCombination
import app.scene2.EarnPointsClientScene
import app.scene2.PlayersSceneData
import app.scene2.TradeClientScene
import game.dto.CalcPointsSceneDataDto
import game.dto.ChoosePartnerSceneDto
import game.dto.EarnPointsClientSceneDto
import game.dto.PreviewSceneDto
import game.dto.SceneDto
import game.dto.TradeClientSceneDto
import game.dto.WaitingStatus

fun toDtoScene(dto: SceneDto): PlayersSceneData {
  return when (dto) {
    is WaitingStatus -> dto.mapEmptyFromDto()
    is ChoosePartnerSceneDto -> dto.mapSimpleFromDto()
    is PreviewSceneDto -> dto.mapSequenceFromDto()
    is TradeClientSceneDto -> dto.toDtoSceneState()
    is EarnPointsClientSceneDto -> dto.toDtoSceneWithCards()
    is CalcPointsSceneDataDto -> dto.mapBlueprintFromDto()
    else -> throw CombinationNotFoundException("Can't map this scene ${dto}")
  }
}

/**
 * Null combinations and a null frezaCard pass through as null. Unlike the act mappers, an empty
 * combinations list stays an empty list.
 */
private fun EarnPointsClientSceneDto.toDtoSceneWithCards() = EarnPointsClientScene(
  playerCards = playerCards
    .map { it.toPlaceId() },
  otherPlayersCardsCount = otherPlayersCardsCount,
  combinations = combinations?.map { it.toCombination() },
  frezaCard = frezaCard?.toPlaceId(),
  whoPutCardFirstPlayerId = whoPutCardFirstPlayerId,
)


/**
 * trumpCard is non-null here and is mapped directly. The card counts and the shuffling player's id
 * are passed unchanged.
 */
private fun TradeClientSceneDto.toDtoSceneState() = TradeClientScene(
  playerCards = playerCards
    .map { it.toPlaceId() },
  otherPlayersCardsCount = otherPlayersCardsCount,
  trumpCard = trumpCard.toPlaceId(),
  otherCardsCount = otherCardsCount,
  whoShuffleCardsPlayerId = whoShuffleCardsPlayerId
)
