/*
 * Converts the client's game view models to their serializable DTO counterparts and back, with one
 * extension function per direction for each model. Each function copies fields by named argument.
 * Plain values pass through unchanged, while nested models, lists and nullable children are
 * converted by calling mapToDto or mapFromDto on them. Those calls resolve either to functions in
 * this file or to the ones imported from the two mapper packages. The functions keep no state and
 * can be called in any order, and a round trip restores the same field values only while every
 * nested pair is itself inverse.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.CardDeckViewModel
import com.fennelio.logic.client.data.models.CardOnTableViewModel
import com.fennelio.logic.client.data.models.CombinationsViewModel
import com.fennelio.logic.client.data.models.MessagesViewModel
import com.fennelio.logic.client.data.models.PickUpBribeExpectantViewModel
import com.fennelio.logic.client.data.models.PlayerHandViewModel
import com.fennelio.logic.client.data.models.PlayerMessageViewModel
import com.fennelio.logic.client.data.models.PlayerStateViewModel
import com.fennelio.logic.client.data.models.PlayerViewModel
import com.fennelio.logic.client.data.models.PointViewModel
import com.fennelio.logic.client.data.models.PointsViewModel
import com.fennelio.logic.client.data.models.SelectSuitControlsViewModel
import com.fennelio.logic.client.data.models.TrumpExpectantViewModel
import com.fennelio.logic.client.data.models.WinnerCombinationsExpectantViewModel
import com.fennelio.logic.client.data.models.serializable.CardDeckViewModelDto
import com.fennelio.logic.client.data.models.serializable.CardOnTableViewModelDto
import com.fennelio.logic.client.data.models.serializable.CombinationsViewModelDto
import com.fennelio.logic.client.data.models.serializable.MessagesViewModelDto
import com.fennelio.logic.client.data.models.serializable.PickUpBribeExpectantViewModelDto
import com.fennelio.logic.client.data.models.serializable.PlayerHandViewModelDto
import com.fennelio.logic.client.data.models.serializable.PlayerStateViewModelDto
import com.fennelio.logic.client.data.models.serializable.PlayerViewModelDto
import com.fennelio.logic.client.data.models.serializable.PointViewModelDto
import com.fennelio.logic.client.data.models.serializable.PointsViewModelDto
import com.fennelio.logic.client.data.models.serializable.SelectSuitControlsViewModelDto
import com.fennelio.logic.client.data.models.serializable.TrumpExpectantViewModelDto
import com.fennelio.logic.client.data.models.serializable.WinnerCombinationsExpectantViewModelDto
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * Kotlin picks the mapToDto for userInfo by its static type, so the local or an imported overload
 * applies; the other five fields are copied as they are.
 */
fun PlayerViewModel.mapToDto() = PlayerViewModelDto(
    index = index,
    userInfo = userInfo.mapToDto(),
    isChoseSuit = isChoseSuit,
    isShuffleCards = isShuffleCards,
    isCurrentPlayer = isCurrentPlayer,
    points = points
)

/**
 * Mirror of the function above; a field added to PlayerViewModel has to be set in both functions
 * to survive the round trip.
 */
fun PlayerViewModelDto.mapFromDto() = PlayerViewModel(
    index = index,
    userInfo = userInfo.mapFromDto(),
    isChoseSuit = isChoseSuit,
    isShuffleCards = isShuffleCards,
    isCurrentPlayer = isCurrentPlayer,
    points = points
)

/**
 * No nested conversion here, so state and startFromTime must have the same types on model and DTO.
 */
fun PlayerStateViewModel.mapToDto() = PlayerStateViewModelDto(
    index = index,
    playerId = playerId,
    state = state,
    startFromTime = startFromTime
)

fun PlayerStateViewModelDto.mapFromDto() = PlayerStateViewModel(
    index = index,
    playerId = playerId,
    state = state,
    startFromTime = startFromTime
)

/**
 * cards is converted element by element, so a hand of eight cards becomes eight card DTOs in the
 * same order, and an empty hand gives an empty list.
 */
fun PlayerHandViewModel.mapToDto() = PlayerHandViewModelDto(
    index = index,
    playerId = playerId,
    cards = cards.map { it.mapToDto() },
    distribution = distribution,
    cardsLeft = cardsLeft
)

fun PlayerHandViewModelDto.mapFromDto() = PlayerHandViewModel(
    index = index,
    playerId = playerId,
    cards = cards.map { it.mapFromDto() },
    distribution = distribution,
    cardsLeft = cardsLeft
)

/**
 * trumpCard is always converted, but frezaCard uses a safe call: a deck with no frezaCard yields a
 * DTO whose frezaCard is null, and the reverse function keeps that null.
 */
fun CardDeckViewModel.mapToDto() = CardDeckViewModelDto(
    size = size,
    trumpCard = trumpCard.mapToDto(),
    frezaCard = frezaCard?.mapToDto()
)

fun CardDeckViewModelDto.mapFromDto() = CardDeckViewModel(
    size = size,
    trumpCard = trumpCard.mapFromDto(),
    frezaCard = frezaCard?.mapFromDto()
)

fun SelectSuitControlsViewModel.mapToDto() = SelectSuitControlsViewModelDto(mode = mode, trump = trump)
fun SelectSuitControlsViewModelDto.mapFromDto() = SelectSuitControlsViewModel(mode = mode, trump = trump)

/**
 * Only expectant needs conversion; isFirstSuitCirclePassed is a flag copied in both directions.
 */
fun TrumpExpectantViewModel.mapToDto() = TrumpExpectantViewModelDto(
    expectant = expectant.mapToDto(),
    isFirstSuitCirclePassed = isFirstSuitCirclePassed
)
fun TrumpExpectantViewModelDto.mapFromDto() = TrumpExpectantViewModel(
    expectant = expectant.mapFromDto(),
    isFirstSuitCirclePassed = isFirstSuitCirclePassed
)

/**
 * Same shape as the trump expectant pair, with isEnableCardsReboundButton copied as is.
 */
fun PickUpBribeExpectantViewModel.mapToDto() = PickUpBribeExpectantViewModelDto(
    expectant = expectant.mapToDto(),
    isEnableCardsReboundButton = isEnableCardsReboundButton
)

fun PickUpBribeExpectantViewModelDto.mapFromDto() = PickUpBribeExpectantViewModel(
    expectant = expectant.mapFromDto(),
    isEnableCardsReboundButton = isEnableCardsReboundButton
)

/**
 * Field for field the same as the pick-up-bribe pair, but it returns a distinct DTO type.
 */
fun WinnerCombinationsExpectantViewModel.mapToDto() = WinnerCombinationsExpectantViewModelDto(
    expectant = expectant.mapToDto(),
    isEnableCardsReboundButton = isEnableCardsReboundButton
)

fun WinnerCombinationsExpectantViewModelDto.mapFromDto() = WinnerCombinationsExpectantViewModel(
    expectant = expectant.mapFromDto(),
    isEnableCardsReboundButton = isEnableCardsReboundButton
)

/**
 * Both lists keep their length and order, and each element is converted by its own mapToDto.
 */
fun MessagesViewModel.mapToDto() = MessagesViewModelDto(
    playersMessages = playersMessages.map { it.mapToDto() },
    messages = messages.map { it.mapToDto() }
)

fun MessagesViewModelDto.mapFromDto() = MessagesViewModel(
    playersMessages = playersMessages.map { it.mapFromDto() },
    messages = messages.map { it.mapFromDto() }
)

/**
 * The player message DTO is nested inside MessagesViewModelDto while the model is top-level, hence
 * the qualified receiver; a null message stays null.
 */
fun MessagesViewModelDto.PlayerMessageViewModelDto.mapFromDto() = PlayerMessageViewModel(
    playerId = playerId,
    message = message?.mapFromDto()
)

fun PlayerMessageViewModel.mapToDto() = MessagesViewModelDto.PlayerMessageViewModelDto(
    playerId = playerId,
    message = message?.mapToDto()
)

/**
 * players and points are mapped element by element; byteState, beforeEarnedPoints, badges and both
 * final totals are handed over unchanged.
 */
fun PointsViewModel.mapToDto() = PointsViewModelDto(
    players = players.map { it.mapToDto() },
    points = points.map { it.mapToDto() },
    byteState = byteState,
    beforeEarnedPoints = beforeEarnedPoints,
    badges = badges,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints
)

fun PointsViewModelDto.mapFromDto() = PointsViewModel(
    players = players.map { it.mapFromDto() },
    points = points.map { it.mapFromDto() },
    byteState = byteState,
    beforeEarnedPoints = beforeEarnedPoints,
    badges = badges,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints
)

/**
 * The DTO holds as many combinations as the model, in the same order; earnedCardsPoints is copied
 * as is.
 */
fun PointViewModel.mapToDto() = PointViewModelDto(
    playerId = playerId,
    earnedCardsPoints = earnedCardsPoints,
    combinations = combinations.map { it.mapToDto() }
)

fun PointViewModelDto.mapFromDto() = PointViewModel(
    playerId = playerId,
    earnedCardsPoints = earnedCardsPoints,
    combinations = combinations.map { it.mapFromDto() }
)

/**
 * Only card is converted, with a plain call rather than the safe call used for frezaCard in the
 * deck mappers.
 */
fun CardOnTableViewModel.mapToDto() = CardOnTableViewModelDto(
    position = position,
    playerId = playerId,
    card = card.mapToDto()
)

fun CardOnTableViewModelDto.mapFromDto() = CardOnTableViewModel(
    position = position,
    playerId = playerId,
    card = card.mapFromDto()
)

/**
 * Wraps a single list, so an empty combinations list maps to an empty list in either direction.
 */
fun CombinationsViewModel.mapToDto() = CombinationsViewModelDto(
    combinations = combinations.map { it.mapToDto() }
)

fun CombinationsViewModelDto.mapFromDto() = CombinationsViewModel(
    combinations = combinations.map { it.mapFromDto() }
)
