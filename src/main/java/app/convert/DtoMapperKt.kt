/*
 * Converts player view-model objects into their DTO counterparts, with one extension function for
 * each view-model type. Nested view models are passed to other mappers in this file, so converting
 * a top-level model converts everything beneath it; for example, table cards go through toEntryDto
 * and points cells through toSectionDto, which in turn calls toLinkDto. Cards are sent as their
 * placeIdValue, and user info is converted with toItemBlock. Many Boolean and Int fields are sent
 * only when set: false and 0 become null, so a missing field means false or zero.
 */
package app.convert

import app.convert2.placeIdValue
import app.convert2.toDomainPlacementOrNull
import app.convert2.toItemBlock
import app.dto.*
import app.mapper.toDto
import app.mapper.toModelMessage
import app.mapper.toCombinationDto
import app.player.view.*

fun CardDeckViewModel.toCounterDto(): CardDeckViewModelDto = CardDeckViewModelDto(
    size = size,
    trumpCard = trumpCard?.placeIdValue(),
    frezaCard = frezaCard?.placeIdValue(),
    distributed = distributed.takeIf { it },
)

/**
 * Used for cards on the table and for last-bribe cards, so both are sent in the same shape. A null
 * cardPayload stays null.
 */
fun CardOnTableViewModel.toEntryDto(): CardOnTableViewModelDto = CardOnTableViewModelDto(
    index = index,
    playerId = playerId,
    position = position,
    card = card.placeIdValue(),
    cardPayload = cardPayload?.toDomainPlacementOrNull()
)

/**
 * A null includeCards list gives a null enabledCards, but an empty list stays empty. This differs
 * from toDetailedDto, which turns an empty list into null.
 */
fun CardStateViewModel.toGroupDto(): CardStateViewModelDto = CardStateViewModelDto(
    enabled = enabled,
    enabledCards = includeCards?.map { it.placeIdValue() },
)

/**
 * Cards keep their order. A missing pick-up-bribe expectant is sent as null.
 */
fun CardsOnTableViewModel.toCollectionDto(): CardsOnTableViewModelDto = CardsOnTableViewModelDto(
    cards = cards.map { it.toEntryDto() },
    pickUpBribeViewModel = pickUpBribeViewModel?.toRangeDto()
)

/**
 * The result is a mutable list, and an empty list stays empty rather than becoming null.
 */
fun CombinationsViewModel.toListDto(): CombinationsViewModelDto = CombinationsViewModelDto(
    combinations = combinations.map { it.toCombinationDto() }.toMutableList(),
)

/**
 * Nullable parts stay null when absent. Otherwise each one is converted separately, and points are
 * converted entry by entry.
 */
fun GameInfoViewModel.toRecordDto(): GameInfoViewModelDto = GameInfoViewModelDto(
    trump = trump,
    pointsMode = pointsMode,
    playersMode = playersMode,
    points = points?.map { it.toDto() },
    whoChoseSuitUserInfo = whoChoseSuitUserInfo?.toItemBlock(),
    whoShuffleCardsUserInfo = whoShuffleCardsUserInfo?.toItemBlock(),
    rulesSetType = rulesSetType,
)

fun GameLifecycleViewModel.toSummaryDto(): GameLifecycleViewModelDto = GameLifecycleViewModelDto(
    state = state,
    reason = reason,
    errorState = errorState?.toDto(),
    isGameFinished = isGameFinished,
)

/**
 * Both users are required here, unlike the nullable user fields in toRecordDto.
 */
fun LastBribeViewModel.toPairDto(): LastBribeViewModelDto = LastBribeViewModelDto(
    whoPutFirstCardUser = whoPutFirstCardUser.toItemBlock(),
    whoGotBribeUser = whoGotBribeUser.toItemBlock(),
    cards = cards.map { it.toEntryDto() },
)

/**
 * False flags become null. Example: rebound button false and accepted combinations true give null
 * and true.
 */
fun PickUpBribeExpectantViewModel.toRangeDto(): PickUpBribeExpectantViewModelDto = PickUpBribeExpectantViewModelDto(
    expectant = expectant.toItem(),
    isEnableCardsReboundButton = isEnableCardsReboundButton.takeIf { it },
    hasAcceptedCombinations = hasAcceptedCombinations.takeIf { it }
)

/**
 * Every field is copied unchanged, and combinations are not converted, unlike in toDetailedDto.
 */
fun PlayerHandMetadataViewModel.toBoundsDto(): PlayerHandMetadataViewModelDto = PlayerHandMetadataViewModelDto(
    playerId = playerId,
    gameLuckyFactor = gameLuckyFactor,
    partyLuckyFactor = partyLuckyFactor,
    combinations = combinations,
    acceptedCombinations = acceptedCombinations,
)

/**
 * Empty values are sent as null instead of zero or empty: a cardsLeft of 0, no enabled cards, no
 * distribution cards and no combinations all become null. Example: cards A (enabled) and B give
 * cards [A, B] and enabled [A]; if neither is enabled, enabled is null.
 */
fun PlayerHandViewModel.toDetailedDto(): PlayerHandViewModelDto = PlayerHandViewModelDto(
    playerId = playerId,
    cards = cards.map { it.card.placeIdValue() },
    cardsLeft = cardsLeft.takeIf { it != 0 },
    enabled = cards.filter { it.enabled }.map { it.card.placeIdValue() }.takeIf { it.isNotEmpty() },
    distribute = cards.filter { it.distribution }.map { it.card.placeIdValue() }.takeIf { it.isNotEmpty() },
    // only set when exactly one card is marked as trump
    trumpCard = cards.singleOrNull { it.isTrump }?.card?.placeIdValue(),
    combinations = combinations.takeIf { it.isNotEmpty() }?.map { it.toCombinationDto() },
)

fun PlayerMessageViewModel.toPlayerMessageViewModelDto(): PlayerMessageViewModelDto = PlayerMessageViewModelDto(message = message.toModelMessage())

/**
 * Earned points are always converted. Bonuses or fines and rejected points are converted only when
 * present.
 */
fun PlayerPointsViewModel.toLinkDto(): PlayerPointsViewModelDto = PlayerPointsViewModelDto(
    userInfo = userInfo.toItemBlock(),
    partyEarnedPoints = partyEarnedPoints.toItem(),
    partyBonusesOrFinesPoints = partyBonusesOrFinesPoints?.toItem(),
    rejectedPoints = rejectedPoints?.toItem(),
)

/**
 * The three time values are sent as their toString text, and null values stay null.
 */
fun PlayerStateViewModel.toLabelDto(): PlayerStateViewModelDto = PlayerStateViewModelDto(
    playerId = playerId,
    startFromTime = startFromTime?.toString(),
    playerTurnTimeout = playerTurnTimeout?.toString(),
    waitPlayerUntilTime = waitPlayerUntilTime?.toString(),
    tag = tag,
    state = state
)

/**
 * Points of 0 become null, while any other value is kept. Example: 0 gives null and -5 gives -5.
 */
fun PlayerViewModel.toOptionsDto(): PlayerViewModelDto = PlayerViewModelDto(
    userInfo = userInfo.toItemBlock(),
    selectedSuit = selectedSuit,
    isShuffleCards = isShuffleCards.takeIf { it },
    isCurrentPlayer = isCurrentPlayer.takeIf { it },
    isGameCreator = isGameCreator.takeIf { it },
    points = points.takeIf { it != 0 },
)

/**
 * Hands keep their order, and each hand is converted with toBoundsDto.
 */
fun PlayersHandsMetadataViewModel.toListWrapperDto(): PlayersHandsMetadataViewModelDto = PlayersHandsMetadataViewModelDto(
    hands = hands.map { it.toBoundsDto() }
)

/**
 * Badges are reduced to their types, and an empty list becomes null. countOfBytes comes from the
 * first N_BYTE badge only, or is null if there is none. Example: badges [X, N_BYTE with 3] give
 * types [X, N_BYTE] and countOfBytes 3.
 */
fun PointsCellViewModel.toSectionDto(): PointsCellViewModelDto = PointsCellViewModelDto(
    points = points.map { it.toLinkDto() },
    beforeEarnedPoints = beforeEarnedPoints.takeIf { it != 0 },
    badges = badges.map { it.type }.takeIf { it.isNotEmpty() },
    countOfBytes = badges.find { it.type == BadgeType.N_BYTE }?.countOfBytes,
    finalPartyPoints = finalPartyPoints.takeIf { it != 0 },
    finalGamePoints = finalGamePoints.takeIf { it != 0 },
)

fun PointsContentViewModel.toContainerDto(): PointsContentViewModelDto = PointsContentViewModelDto(
    partyPoints = partyPoints.toItem(),
    cells = cells.map { it.toSectionDto() }
)

fun TrumpExpectantViewModel.toFlaggedDto(): TrumpExpectantViewModelDto = TrumpExpectantViewModelDto(
    expectant = expectant.toSingle(),
    isFirstSuitCirclePassed = isFirstSuitCirclePassed.takeIf { it },
)

/**
 * Both fields are copied as they are, including a false isSelected.
 */
fun TrumpViewModel.toPairValueDto(): TrumpViewModelDto = TrumpViewModelDto(
    suit = suit,
    isSelected = isSelected,
)

/**
 * A false rebound-button flag becomes null.
 */
fun WinnerCombinationsExpectantViewModel.toFlaggedPairDto(): WinnerCombinationsExpectantViewModelDto = WinnerCombinationsExpectantViewModelDto(
    expectant = expectant.toBatch(),
    isEnableCardsReboundButton = isEnableCardsReboundButton.takeIf { it },
)
