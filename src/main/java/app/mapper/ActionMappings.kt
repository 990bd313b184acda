/*
 * Turns each kind of client action into its matching DTO, copying the player id and the action's
 * own fields one to one. toFromClientActionDto is the entry point for a BaseClientAction whose
 * kind is not known: it picks the per-kind mapper by runtime type. Cards go out as the value from
 * placeIdValue, and combinations reuse toCombinationDto from the combination mappers.
 */
package app.mapper

import app.action.BaseClientAction
import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.ExitFromClientAction
import app.action.MessageFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.action2.CardFromClientActionDto
import app.action2.CombinationChoiceFromClientActionDto
import app.action2.ExitFromClientActionDto
import app.action2.FromClientActionDto
import app.action2.MessageFromClientActionDto
import app.action2.PartnerSelectedFromClientActionDto
import app.action2.PlayerReadyFromClientActionDto
import app.action2.SuitChoiceFromClientActionDto
import app.convert2.placeIdValue

/**
 * A null combinations list stays null in the DTO; it is not replaced by an empty list.
 */
fun CardFromClientAction.toCardFromClientActionDto() = CardFromClientActionDto(
    playerId = playerId,
    card = card.placeIdValue(),
    combinations = combinations?.map { it.toCombinationDto() }
)

fun CombinationChoiceFromClientAction.toCombinationChoiceDto() =
    CombinationChoiceFromClientActionDto(
        playerId = playerId,
        isAccepted = isAccepted
    )

fun ExitFromClientAction.toExitDto() = ExitFromClientActionDto(
    playerId = playerId
)

/**
 * The when has no else branch, so it compiles only while it covers every subtype of
 * BaseClientAction; a new action subtype needs its own branch here.
 */
fun BaseClientAction.toFromClientActionDto(): FromClientActionDto = when (this) {
    is PartnerSelectedFromClientAction -> toPartnerSelectedDto()
    is PlayerReadyFromClientAction -> toPlayerReadyDto()
    is SuitChoiceFromClientAction -> toSuitChoiceDto()
    is CombinationChoiceFromClientAction -> toCombinationChoiceDto()
    is CardFromClientAction -> toCardFromClientActionDto()
    is MessageFromClientAction -> toMessageDto()
    is ExitFromClientAction -> toExitDto()
}

/**
 * The action's phraseTag is sent under the DTO field named phrase.
 */
fun MessageFromClientAction.toMessageDto() = MessageFromClientActionDto(
    playerId = playerId,
    message = message,
    phrase = phraseTag,
    stickerUrl = stickerUrl
)

fun PartnerSelectedFromClientAction.toPartnerSelectedDto() = PartnerSelectedFromClientActionDto(
    playerId = playerId,
    partnerId = partnerId
)

fun PlayerReadyFromClientAction.toPlayerReadyDto() = PlayerReadyFromClientActionDto(
    playerId = playerId
)

fun SuitChoiceFromClientAction.toSuitChoiceDto() = SuitChoiceFromClientActionDto(
    playerId = playerId,
    suit = suit
)
