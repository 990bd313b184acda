/*
 * Converts player models to and from their serializable DTOs, field by field. The full-player and
 * client-player mappers each call smaller mappers for user info, state, options, cards and points.
 * Only the full player also maps a hand, and both share the options and points mappers defined
 * here. Reading a player needs a connection state from the caller, because the DTO does not carry
 * one. Card entries go through toInt before the card mapper runs.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.player.ClientFennelioPlayer
import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.player.hand.PlayerHand
import com.fennelio.logic.data.models.player.options.PlayerOptions
import com.fennelio.logic.data.models.player.points.PlayerPoints
import com.fennelio.logic.data.models.serializable.player.ClientFennelioPlayerDto
import com.fennelio.logic.data.models.serializable.player.FennelioPlayerDto
import com.fennelio.logic.data.models.serializable.player.hand.PlayerHandDto
import com.fennelio.logic.data.models.serializable.player.options.PlayerOptionsDto
import com.fennelio.logic.data.models.serializable.player.points.PlayerPointsDto
import com.zenvevan.data.models.player.PlayerConnectionState
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * Each local shadows the DTO property of the same name with its mapped model value. The connection
 * state is passed only to the state mapper.
 */
fun FennelioPlayerDto.mapFromDto(connectionState: PlayerConnectionState): FennelioPlayer {
    val userInfo = userInfo.mapFromDto()
    val state = state.mapFromDto(connectionState)
    val options = options.mapFromDto()
    // Order is kept: a DTO list of three card entries yields three cards in the same order, each
    // entry first converted with toInt and then mapped.
    val cards = cards.map { it.toInt().mapFromDto() }
    val hand = hand.mapFromDto()
    val points = points.mapFromDto()

    // FennelioPlayer gets its own mutable list, so adding or removing cards on the model never
    // touches the DTO's list.
    return FennelioPlayer(
        userInfo,
        state,
        options,
        cards.toMutableList(),
        hand,
        points,
    )
}

/**
 * This is the mirror of the DTO reader, except that it needs no connection state. Cards are mapped
 * one by one, in order.
 */
fun FennelioPlayer.mapToDto(): FennelioPlayerDto {
    val userInfo = userInfo.mapToDto()
    val state = state.mapToDto()
    val options = options.mapToDto()
    val cards = cards.map { it.mapToDto() }
    val hand = hand.mapToDto()
    val points = points.mapToDto()

    // The DTO also gets its own mutable list, so later edits to the DTO's cards never reach the
    // model's card list.
    return FennelioPlayerDto(
        userInfo,
        state,
        options,
        cards.toMutableList(),
        hand,
        points,
    )
}

/**
 * All thirteen option fields are copied by name. A field added to PlayerOptions or its DTO must be
 * added to both mappers, or it will not survive a round trip.
 */
fun PlayerOptionsDto.mapFromDto(): PlayerOptions = PlayerOptions(
    isGameCreator = isGameCreator,
    isGameWinner = isGameWinner,
    isShuffleCards = isShuffleCards,
    isPartyWinner = isPartyWinner,
    isWonCardLot = isWonCardLot,
    isEarnedBiggestPointInLastGame = isEarnedBiggestPointInLastGame,
    countOfBytes = countOfBytes,
    sentVoicesCount = sentVoicesCount,
    isGotLastBribe = isGotLastBribe,
    numberOfCircle = numberOfCircle,
    isChoseSuit = isChoseSuit,
    isChoseSuitInLastGame = isChoseSuitInLastGame,
    playerNumber = playerNumber,
)

fun PlayerOptions.mapToDto(): PlayerOptionsDto = PlayerOptionsDto(
    isGameCreator = isGameCreator,
    isGameWinner = isGameWinner,
    isShuffleCards = isShuffleCards,
    isPartyWinner = isPartyWinner,
    isWonCardLot = isWonCardLot,
    isEarnedBiggestPointInLastGame = isEarnedBiggestPointInLastGame,
    countOfBytes = countOfBytes,
    sentVoicesCount = sentVoicesCount,
    isGotLastBribe = isGotLastBribe,
    numberOfCircle = numberOfCircle,
    isChoseSuit = isChoseSuit,
    isChoseSuitInLastGame = isChoseSuitInLastGame,
    playerNumber = playerNumber,
)

fun PlayerHandDto.mapFromDto(): PlayerHand = PlayerHand(
    hasNoTrump = hasNoTrump,
    hasNoDiamond = hasNoDiamond,
    hasNoSpade = hasNoSpade,
    hasNoHeart = hasNoHeart,
    hasNoClub = hasNoClub,
)

fun PlayerHand.mapToDto(): PlayerHandDto = PlayerHandDto(
    hasNoTrump = hasNoTrump,
    hasNoDiamond = hasNoDiamond,
    hasNoSpade = hasNoSpade,
    hasNoHeart = hasNoHeart,
    hasNoClub = hasNoClub,
)

/**
 * Earned points are copied unchanged, while combinations and earned cards are mapped element by
 * element. Earned card entries get the same toInt conversion as the player's cards.
 */
fun PlayerPointsDto.mapFromDto(): PlayerPoints = PlayerPoints(
    earnedPoints = earnedPoints,
    combinations = combinations.map { it.mapFromDto() },
    earnedCards = earnedCards.map { it.toInt().mapFromDto() },
)

fun PlayerPoints.mapToDto(): PlayerPointsDto = PlayerPointsDto(
    earnedPoints = earnedPoints,
    combinations = combinations.map { it.mapToDto() },
    earnedCards = earnedCards.map { it.mapToDto() },
)

/**
 * Unlike the full player, the client player has no hand, and its cards may be null. A null card
 * list stays null, while amountOfCards is copied unchanged whether or not cards are present.
 */
fun ClientFennelioPlayerDto.mapFromDto(connectionState: PlayerConnectionState): ClientFennelioPlayer {
    val userInfo = userInfo.mapFromDto()
    val state = state.mapFromDto(connectionState)
    val options = options.mapFromDto()
    val cards = cards?.map { it.toInt().mapFromDto() }
    val points = points.mapFromDto()

    return ClientFennelioPlayer(
        userInfo = userInfo,
        state = state,
        options = options,
        cards = cards,
        points = points,
        amountOfCards = amountOfCards,
    )
}

/**
 * Null cards stay null, and amountOfCards is copied as given rather than recomputed from the card
 * list.
 */
fun ClientFennelioPlayer.mapToDto(): ClientFennelioPlayerDto {
    val userInfo = userInfo.mapToDto()
    val state = state.mapToDto()
    val options = options.mapToDto()
    val cards = cards?.map { it.mapToDto() }
    val points = points.mapToDto()

    return ClientFennelioPlayerDto(
        userInfo = userInfo,
        state = state,
        options = options,
        cards = cards,
        points = points,
        amountOfCards = amountOfCards,
    )
}
