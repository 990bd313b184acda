/*
 * Translates the actions a client sends between their serializable DTO form and the domain action
 * types. The dispatching mapFromDto(fromPlayerId) sets the playerId of every action it builds to
 * the fromPlayerId supplied by the caller, and it never reads a playerId from the DTO. The
 * single-argument overloads do the opposite and keep the DTO's own playerId. In the other
 * direction, FromClientAction.mapToDto dispatches on the action type to a per-type mapper that
 * copies the action's playerId into the DTO. Nested cards, combinations and message payloads are
 * converted by the overloads that are imported or declared alongside.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.actions.fromclient.CardFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.CombinationChoiceFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.ExitFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.FromClientAction
import com.fennelio.logic.data.models.actions.fromclient.MessageFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.PartnerSelectedFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.PlayerReadyFromClientAction
import com.fennelio.logic.data.models.actions.fromclient.SuitChoiceFromClientAction
import com.fennelio.logic.data.models.serializable.actions.CardFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.CombinationChoiceFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.ExitFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.FromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.MessageFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.PartnerSelectedFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.PlayerReadyFromClientActionDto
import com.fennelio.logic.data.models.serializable.actions.SuitChoiceFromClientActionDto
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * From client actions.
 */
internal fun FromClientActionDto.mapFromDto(fromPlayerId: String): FromClientAction = when (this) {
    is PartnerSelectedFromClientActionDto ->
        PartnerSelectedFromClientAction(playerId = fromPlayerId, partnerId = partnerId)
    is PlayerReadyFromClientActionDto -> PlayerReadyFromClientAction(playerId = fromPlayerId)
    is SuitChoiceFromClientActionDto -> SuitChoiceFromClientAction(playerId = fromPlayerId, suit = suit)
    is CombinationChoiceFromClientActionDto ->
        CombinationChoiceFromClientAction(playerId = fromPlayerId, isAccepted = isAccepted)
    is CardFromClientActionDto -> CardFromClientAction(
        playerId = fromPlayerId,
        card = card.mapFromDto(),
        combinations = combinations?.map { it.mapFromDto() },
    )
    is MessageFromClientActionDto -> mapFromDto(fromPlayerId = fromPlayerId)
    is ExitFromClientActionDto -> mapFromDto(fromPlayerId = fromPlayerId)
}

/**
 * This when has no else branch, so adding a FromClientAction subtype stops compilation until a
 * branch is added here. Each branch calls the extension for the smart-cast subtype rather than
 * this function again, because Kotlin picks the most specific receiver type.
 */
internal fun FromClientAction.mapToDto(): FromClientActionDto = when (this) {
    is PartnerSelectedFromClientAction -> mapToDto()
    is PlayerReadyFromClientAction -> mapToDto()
    is SuitChoiceFromClientAction -> mapToDto()
    is CombinationChoiceFromClientAction -> mapToDto()
    is CardFromClientAction -> mapToDto()
    is MessageFromClientAction -> mapToDto()
    is ExitFromClientAction -> mapToDto()
}

/**
 * Unlike the dispatching mapper, this overload keeps the playerId stored in the DTO rather than
 * taking a sender id from the caller.
 */
internal fun PartnerSelectedFromClientActionDto.mapFromDto(): PartnerSelectedFromClientAction =
    PartnerSelectedFromClientAction(playerId = playerId, partnerId = partnerId)

/**
 * When combinations is null, the result is null rather than an empty list. Otherwise each
 * combination is converted in its original order.
 */
internal fun CardFromClientAction.mapToDto(): CardFromClientActionDto {
    // The card is converted by the imported overload for card DTOs, which runs before the DTO is
    // constructed.
    return CardFromClientActionDto(
        playerId = playerId,
        card = card.mapToDto(),
        combinations = combinations?.map { it.mapToDto() },
    )
}

/**
 * This overload keeps the DTO's own playerId, like the other single-argument reading mappers.
 */
internal fun PlayerReadyFromClientActionDto.mapFromDto(): PlayerReadyFromClientAction =
    PlayerReadyFromClientAction(playerId = playerId)

/**
 * The suit value is copied unchanged, and the playerId comes from the DTO.
 */
internal fun SuitChoiceFromClientActionDto.mapFromDto(): SuitChoiceFromClientAction =
    SuitChoiceFromClientAction(playerId = playerId, suit = suit)

internal fun PartnerSelectedFromClientAction.mapToDto(): PartnerSelectedFromClientActionDto =
    PartnerSelectedFromClientActionDto(playerId = playerId, partnerId = partnerId)

/**
 * The isAccepted flag is copied unchanged, and the playerId comes from the DTO.
 */
internal fun CombinationChoiceFromClientActionDto.mapFromDto(): CombinationChoiceFromClientAction =
    CombinationChoiceFromClientAction(playerId = playerId, isAccepted = isAccepted)

internal fun PlayerReadyFromClientAction.mapToDto(): PlayerReadyFromClientActionDto =
    PlayerReadyFromClientActionDto(playerId = playerId)

/**
 * This mirrors CardFromClientAction.mapToDto and keeps the nullability of combinations, so a round
 * trip keeps a null list distinct from an empty one.
 */
internal fun CardFromClientActionDto.mapFromDto(): CardFromClientAction =
    CardFromClientAction(
        playerId = playerId,
        card = card.mapFromDto(),
        combinations = combinations?.map { it.mapFromDto() },
    )

internal fun SuitChoiceFromClientAction.mapToDto(): SuitChoiceFromClientActionDto =
    SuitChoiceFromClientActionDto(playerId = playerId, suit = suit)

/**
 * The playerId and the isAccepted flag are copied into the DTO unchanged.
 */
internal fun CombinationChoiceFromClientAction.mapToDto(): CombinationChoiceFromClientActionDto =
    CombinationChoiceFromClientActionDto(playerId = playerId, isAccepted = isAccepted)

/**
 * Message
 */
internal fun MessageFromClientActionDto.mapFromDto(fromPlayerId: String): MessageFromClientAction =
    MessageFromClientAction(playerId = fromPlayerId, message = message.mapFromDto())

/**
 * The DTO's playerId is not read, and the exit is recorded under the caller-supplied fromPlayerId.
 */
internal fun ExitFromClientActionDto.mapFromDto(fromPlayerId: String): ExitFromClientAction =
    ExitFromClientAction(playerId = fromPlayerId)

/**
 * The nested message is converted by its own mapToDto overload, and any exception it throws is
 * passed on to the caller.
 */
internal fun MessageFromClientAction.mapToDto(): MessageFromClientActionDto =
    MessageFromClientActionDto(playerId = playerId, message = message.mapToDto())

/**
 * The DTO carries only the playerId.
 */
internal fun ExitFromClientAction.mapToDto(): ExitFromClientActionDto =
    ExitFromClientActionDto(playerId = playerId)
