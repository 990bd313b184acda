/*
 * Converts game scene models to their serializable DTO forms and back. SceneDataDto.mapFromDto and
 * SceneData.mapToDto check the runtime type and pass each value to a per-scene mapper defined
 * further down. Cards, combinations and points are converted by the imported mapFromDto/mapToDto
 * extensions. Identifiers and counts are copied as they are. Nullable fields stay null through
 * safe calls, and map keys are kept while each value list is converted in order.
 */
package com.fennelio.logic.data.models.serializable.mappers.scenes

import com.fennelio.logic.data.models.scenes.CalcPointsScene
import com.fennelio.logic.data.models.scenes.ChoosePartnerScene
import com.fennelio.logic.data.models.scenes.EarnPointsClientScene
import com.fennelio.logic.data.models.scenes.EarnPointsScene
import com.fennelio.logic.data.models.scenes.PreviewScene
import com.fennelio.logic.data.models.scenes.SceneData
import com.fennelio.logic.data.models.scenes.TradeClientScene
import com.fennelio.logic.data.models.scenes.TradeScene
import com.fennelio.logic.data.models.scenes.WaitingScene
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.fennelio.logic.data.models.serializable.scenes.CalcPointsSceneDto
import com.fennelio.logic.data.models.serializable.scenes.ChoosePartnerSceneDto
import com.fennelio.logic.data.models.serializable.scenes.EarnPointsClientSceneDto
import com.fennelio.logic.data.models.serializable.scenes.EarnPointsSceneDto
import com.fennelio.logic.data.models.serializable.scenes.PreviewSceneDto
import com.fennelio.logic.data.models.serializable.scenes.SceneDataDto
import com.fennelio.logic.data.models.serializable.scenes.TradeClientSceneDto
import com.fennelio.logic.data.models.serializable.scenes.TradeSceneDto
import com.fennelio.logic.data.models.serializable.scenes.WaitingSceneDto
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto
import com.zenvevan.data.models.table.cards.PlayerGameCard

/**
 * Any DTO type without a branch throws MechanicException. This includes TradeClientSceneDto and
 * EarnPointsClientSceneDto, even though this file has mappers for them, so callers must use those
 * typed mappers directly.
 */
@Throws(MechanicException::class)
fun SceneDataDto.mapFromDto(): SceneData {
    // In each branch, the smart cast makes this.mapFromDto() resolve to the more specific
    // extension below. Without the cast, the call would bind back to this function and recurse
    // without end.
    return when (this) {
        is WaitingSceneDto -> {
            this.mapFromDto()
        }

        is ChoosePartnerSceneDto -> {
            this.mapFromDto()
        }

        is PreviewSceneDto -> {
            this.mapFromDto()
        }

        is TradeSceneDto -> {
            this.mapFromDto()
        }

        is EarnPointsSceneDto -> {
            this.mapFromDto()
        }

        is CalcPointsSceneDto -> {
            this.mapFromDto()
        }

        else -> {
            throw MechanicException("Can't map this scene in SceneData.mapFromDto $this")
        }
    }
}

fun SceneData.mapToDto(): SceneDataDto {
    return when (this) {
        is WaitingScene -> {
            this.mapToDto()
        }

        is ChoosePartnerScene -> {
            this.mapToDto()
        }

        is PreviewScene -> {
            this.mapToDto()
        }

        is TradeScene -> {
            this.mapToDto()
        }

        is EarnPointsScene -> {
            this.mapToDto()
        }

        is CalcPointsScene -> {
            this.mapToDto()
        }

        else -> {
            throw MechanicException("Can't map this scene in SceneData.mapToDto $this")
        }
    }
}

/**
 * WaitingSceneDto has no fields, so the mapper returns the single WaitingScene value.
 */
fun WaitingSceneDto.mapFromDto(): WaitingScene {
    return WaitingScene
}

fun WaitingScene.mapToDto(): WaitingSceneDto {
    return WaitingSceneDto
}

fun ChoosePartnerSceneDto.mapFromDto(): ChoosePartnerScene {
    return ChoosePartnerScene(playerTurnIds = this.playerTurnIds)
}

fun ChoosePartnerScene.mapToDto(): ChoosePartnerSceneDto {
    return ChoosePartnerSceneDto(playerTurnIds = this.playerTurnIds)
}

/**
 * Lot ownership is rebuilt from position: the card at index i goes to playerTurnIds[i]. zip stops
 * at the shorter list, so 3 cards with 2 player IDs give 2 PlayerGameCard values. The DTO card
 * order must therefore follow playerTurnIds.
 */
fun PreviewSceneDto.mapFromDto(): PreviewScene {
    return PreviewScene(
        playerTurnIds = this.playerTurnIds,
        cardForLot = cardForLot
            .zip(playerTurnIds)
            .map { PlayerGameCard(it.second, it.first.mapFromDto()) },
        whoWonCardLotPlayerId = whoWonCardLotPlayerId,
    )
}

/**
 * Each PlayerGameCard is converted in list order, and PreviewSceneDto.mapFromDto relies on that
 * order to pair cards with playerTurnIds again.
 */
fun PreviewScene.mapToDto(): PreviewSceneDto {
    return PreviewSceneDto(
        playerTurnIds = this.playerTurnIds,
        cardForLot = this.cardForLot.map { it.mapToDto() },
        whoWonCardLotPlayerId = whoWonCardLotPlayerId,
    )
}

/**
 * Each player's hand keeps its map key and its card order. trumpCard must be non-null here, unlike
 * frezaCard in the points scenes.
 */
fun TradeScene.mapToDto(): TradeSceneDto {
    return TradeSceneDto(
        playersCards = this.playersCards.mapValues {
            it.value.map { card ->
                card.mapToDto()
            }
        },
        trumpCard = trumpCard.mapToDto(),
        otherCards = otherCards.map { it.mapToDto() },
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId,
    )
}

/**
 * This is the inverse of TradeScene.mapToDto. Player keys, card order and whoShuffleCardsPlayerId
 * pass through unchanged.
 */
fun TradeSceneDto.mapFromDto(): TradeScene {
    return TradeScene(
        playersCards = this.playersCards.mapValues { it.value.map { card -> card.mapFromDto() } },
        trumpCard = this.trumpCard.mapFromDto(),
        otherCards = this.otherCards.map { it.mapFromDto() },
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId
    )
}

/**
 * When combinations is null, it stays null rather than becoming an empty map, and the same holds
 * for a missing frezaCard. Within each key, the combination lists are converted element by
 * element.
 */
fun EarnPointsScene.mapToDto(): EarnPointsSceneDto {
    return EarnPointsSceneDto(
        playersCards = this.playersCards.mapValues {
            it.value.map { card ->
                card.mapToDto()
            }
        },
        combinations = this.combinations?.mapValues {
            it.value.map { combination ->
                combination.mapToDto()
            }
        },
        frezaCard = this.frezaCard?.mapToDto(),
        whoPutCardFirstPlayerId = this.whoPutCardFirstPlayerId,
    )
}

/**
 * Null combinations and a null frezaCard come back as null, so the absent state survives a round
 * trip.
 */
fun EarnPointsSceneDto.mapFromDto(): EarnPointsScene {
    return EarnPointsScene(
        playersCards = this.playersCards.mapValues { it.value.map { card -> card.mapFromDto() } },
        combinations = this.combinations?.mapValues { entry ->
            entry.value.map { it.mapFromDto() }
        },
        frezaCard = this.frezaCard?.mapFromDto(),
        whoPutCardFirstPlayerId = this.whoPutCardFirstPlayerId
    )
}

/**
 * Only the points entries are converted. Player IDs, the winner fields and partyMaxPoint are
 * passed to the DTO as the same values.
 */
fun CalcPointsScene.mapToDto(): CalcPointsSceneDto {
    return CalcPointsSceneDto(
        playerTurnIds = this.playerTurnIds,
        earnedBiggestPointPlayerId = this.earnedBiggestPointPlayerId,
        partyWinners = this.partyWinners,
        gameWinners = this.gameWinners,
        partyMaxPoint = this.partyMaxPoint,
        points = this.points.map { it.mapToDto() }
    )
}

/**
 * This mirrors CalcPointsScene.mapToDto. Only the points elements go through their own mapper.
 */
fun CalcPointsSceneDto.mapFromDto(): CalcPointsScene {
    return CalcPointsScene(
        playerTurnIds = this.playerTurnIds,
        earnedBiggestPointPlayerId = this.earnedBiggestPointPlayerId,
        partyWinners = this.partyWinners,
        gameWinners = this.gameWinners,
        partyMaxPoint = this.partyMaxPoint,
        points = this.points.map { it.mapFromDto() }
    )
}

/**
 * Only one card list holds actual cards; the other players' cards and the remaining cards travel
 * as counts that are copied without change.
 */
fun TradeClientScene.mapToDto(): TradeClientSceneDto {
    return TradeClientSceneDto(
        playerCards = this.playerCards.map { it.mapToDto() },
        otherPlayersCardsCount = this.otherPlayersCardsCount,
        trumpCard = this.trumpCard.mapToDto(),
        otherCardsCount = this.otherCardsCount,
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId,
    )
}

fun TradeClientSceneDto.mapFromDto(): TradeClientScene {
    return TradeClientScene(
        playerCards = this.playerCards.map { it.mapFromDto() },
        otherPlayersCardsCount = this.otherPlayersCardsCount,
        trumpCard = this.trumpCard.mapFromDto(),
        otherCardsCount = this.otherCardsCount,
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId
    )
}

/**
 * Here combinations is a single nullable list, not a per-player map as in EarnPointsScene. Each
 * element is converted in order.
 */
fun EarnPointsClientScene.mapToDto(): EarnPointsClientSceneDto {
    return EarnPointsClientSceneDto(
        playerCards = this.playerCards.map { it.mapToDto() },
        otherPlayersCardsCount = this.otherPlayersCardsCount,
        combinations = this.combinations?.map { it.mapToDto() },
        frezaCard = this.frezaCard?.mapToDto(),
        whoPutCardFirstPlayerId = this.whoPutCardFirstPlayerId,
    )
}

/**
 * This is the inverse of EarnPointsClientScene.mapToDto. A null combinations list and a null
 * frezaCard stay null, and the counts and whoPutCardFirstPlayerId are copied.
 */
fun EarnPointsClientSceneDto.mapFromDto(): EarnPointsClientScene {
    return EarnPointsClientScene(
        playerCards = this.playerCards.map { it.mapFromDto() },
        otherPlayersCardsCount = this.otherPlayersCardsCount,
        combinations = this.combinations?.map { it.mapFromDto() },
        frezaCard = this.frezaCard?.mapFromDto(),
        whoPutCardFirstPlayerId = this.whoPutCardFirstPlayerId
    )
}
