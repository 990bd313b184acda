/*
 * Converts client scene data between serializable DTOs and models. The two dispatchers test the
 * runtime type against six scene subtypes in a fixed order and hand off to the matching converter,
 * throwing MechanicException for any other subtype. The trade and earn-points converters defined
 * here copy counts and player ids unchanged. They convert cards and combinations element by
 * element through the imported mapFromDto and mapToDto functions, so each direction keeps list
 * order and size.
 */
package com.fennelio.logic.data.models.serializable.mappers.scenes

import com.fennelio.logic.data.models.scenes.CalcPointsScene
import com.fennelio.logic.data.models.scenes.ChoosePartnerScene
import com.fennelio.logic.data.models.scenes.ClientSceneData
import com.fennelio.logic.data.models.scenes.EarnPointsClientScene
import com.fennelio.logic.data.models.scenes.PreviewScene
import com.fennelio.logic.data.models.scenes.TradeClientScene
import com.fennelio.logic.data.models.scenes.WaitingScene
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.fennelio.logic.data.models.serializable.scenes.CalcPointsSceneDto
import com.fennelio.logic.data.models.serializable.scenes.ChoosePartnerSceneDto
import com.fennelio.logic.data.models.serializable.scenes.ClientSceneDataDto
import com.fennelio.logic.data.models.serializable.scenes.EarnPointsClientSceneDto
import com.fennelio.logic.data.models.serializable.scenes.PreviewSceneDto
import com.fennelio.logic.data.models.serializable.scenes.TradeClientSceneDto
import com.fennelio.logic.data.models.serializable.scenes.WaitingSceneDto
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

@Throws(MechanicException::class)
fun ClientSceneDataDto.mapFromDto(): ClientSceneData {
    // Each branch smart-casts this and calls the subtype's own converter; the thrown exception's
    // message embeds the scene's string form.
    return when {
        this is WaitingSceneDto -> (this).mapFromDto()
        this is ChoosePartnerSceneDto -> (this).mapFromDto()
        this is PreviewSceneDto -> (this).mapFromDto()
        this is TradeClientSceneDto -> (this).mapFromDto()
        this is EarnPointsClientSceneDto -> (this).mapFromDto()
        this is CalcPointsSceneDto -> (this).mapFromDto()
        else -> {
            throw MechanicException("Can't map this scene $this")
        }
    }
}

@Throws(MechanicException::class)
fun ClientSceneData.mapToDto(): ClientSceneDataDto {
    // Mirrors the dispatch above over the model types; an unlisted ClientSceneData subtype throws
    // rather than producing a DTO.
    return when {
        this is WaitingScene -> (this).mapToDto()
        this is ChoosePartnerScene -> (this).mapToDto()
        this is PreviewScene -> (this).mapToDto()
        this is TradeClientScene -> (this).mapToDto()
        this is EarnPointsClientScene -> (this).mapToDto()
        this is CalcPointsScene -> (this).mapToDto()
        else -> {
            throw MechanicException("Can't map this scene $this")
        }
    }
}

/** TradeClientScene **/
fun TradeClientSceneDto.mapFromDto(): TradeClientScene {
    // playerCards is converted card by card, so an empty hand stays empty; trumpCard is non-null
    // here and is converted directly, while both counts and the shuffling player's id are copied
    // as plain values.
    return TradeClientScene(
        playerCards = playerCards.map { it.mapFromDto() },
        otherPlayersCardsCount = otherPlayersCardsCount,
        trumpCard = trumpCard.mapFromDto(),
        otherCardsCount = otherCardsCount,
        whoShuffleCardsPlayerId = whoShuffleCardsPlayerId
    )
}

fun TradeClientScene.mapToDto(): TradeClientSceneDto {
    return TradeClientSceneDto(
        playerCards = playerCards.map { it.mapToDto() },
        otherPlayersCardsCount = otherPlayersCardsCount,
        trumpCard = trumpCard.mapToDto(),
        otherCardsCount = otherCardsCount,
        whoShuffleCardsPlayerId = whoShuffleCardsPlayerId
    )
}

/** EarnPointsClientScene **/
fun EarnPointsClientSceneDto.mapFromDto(): EarnPointsClientScene {
    // Unlike the trade scene, combinations and frezaCard may be null and pass through as null via
    // safe calls; a present list of two combinations yields two converted ones in the same order.
    return EarnPointsClientScene(
        playerCards = playerCards.map { it.mapFromDto() },
        otherPlayersCardsCount = otherPlayersCardsCount,
        combinations = combinations?.map { it.mapFromDto() },
        frezaCard = frezaCard?.mapFromDto(),
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId
    )
}

fun EarnPointsClientScene.mapToDto(): EarnPointsClientSceneDto {
    // Uses the same null rules as the reverse direction, so combinations and frezaCard stay null
    // in the DTO whenever they are null in the model.
    return EarnPointsClientSceneDto(
        playerCards = playerCards.map { it.mapToDto() },
        otherPlayersCardsCount = otherPlayersCardsCount,
        combinations = combinations?.map { it.mapToDto() },
        frezaCard = frezaCard?.mapToDto(),
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId
    )
}
