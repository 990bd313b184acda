/*
 * Converts chat and game messages between their DTO and domain forms. When reading, the code
 * dispatches on the DTO subtype. For each message built with userInfo, isChatMessage is set by
 * comparing an optional currentPlayerId with the sender's userInfo.playerId, and isExpiredTime
 * always starts as false. When writing, both flags are dropped, because the DTOs carry only the
 * content and the user info. As a result, those flags are recomputed on every read and are not
 * preserved by a round trip.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.messages.CombinationMessage
import com.fennelio.logic.data.models.messages.Message
import com.fennelio.logic.data.models.messages.PhraseMessage
import com.fennelio.logic.data.models.messages.PreviousPartyPointsMessage
import com.fennelio.logic.data.models.messages.TextMessage
import com.fennelio.logic.data.models.messages.WinnerCombinationMessage
import com.fennelio.logic.data.models.serializable.messages.CombinationMessageDto
import com.fennelio.logic.data.models.serializable.messages.MessageDto
import com.fennelio.logic.data.models.serializable.messages.PhraseMessageDto
import com.fennelio.logic.data.models.serializable.messages.PreviousPartyPointsMessageDto
import com.fennelio.logic.data.models.serializable.messages.TextMessageDto
import com.fennelio.logic.data.models.serializable.messages.WinnerCombinationMessageDto
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * This when has no else branch, so it must cover every MessageDto subtype.
 * PreviousPartyPointsMessageDto gets no player id because its message is built from points alone.
 */
internal fun MessageDto.mapFromDto(currentPlayerId: String? = null): Message = when (this) {
    is PhraseMessageDto -> mapFromDto(currentPlayerId = currentPlayerId)
    is CombinationMessageDto -> mapFromDto(currentPlayerId = currentPlayerId)
    is PreviousPartyPointsMessageDto -> mapFromDto()
    is TextMessageDto -> mapFromDto(currentPlayerId = currentPlayerId)
    is WinnerCombinationMessageDto -> mapFromDto(currentPlayerId = currentPlayerId)
}

/**
 * Because of the else branch, a Message subtype missing from this list still compiles but throws
 * MechanicException at runtime.
 */
internal fun Message.mapToDto(): MessageDto = when (this) {
    is PhraseMessage -> mapToDto()
    is CombinationMessage -> mapToDto()
    is PreviousPartyPointsMessage -> mapToDto()
    is TextMessage -> mapToDto()
    is WinnerCombinationMessage -> mapToDto()
    else -> throw MechanicException("Can't support this message $this")
}

/**
 * For example, with currentPlayerId "p1" and a sender whose playerId is "p1", isChatMessage is
 * true. With "p2", or with currentPlayerId null as in the default, it is false.
 */
internal fun PhraseMessageDto.mapFromDto(currentPlayerId: String? = null): PhraseMessage =
    PhraseMessage(
        phraseType = phraseType,
        userInfo = userInfo.mapFromDto(),
        isChatMessage = currentPlayerId
            ?.let { it == userInfo.playerId }
            ?: false,
        isExpiredTime = false
    )

/**
 * isChatMessage and isExpiredTime are not written here, so reading this DTO back resets them
 * according to the reading mapper.
 */
internal fun PhraseMessage.mapToDto() = PhraseMessageDto(
    phraseType = phraseType,
    userInfo = userInfo.mapToDto()
)

/**
 * This uses the same sender comparison as the phrase mapper, and combinationTypes is copied
 * unchanged.
 */
internal fun CombinationMessageDto.mapFromDto(currentPlayerId: String? = null) =
    CombinationMessage(
        combinationTypes = combinationTypes,
        userInfo = userInfo.mapFromDto(),
        isChatMessage = currentPlayerId?.let { it == userInfo.playerId } ?: false,
        isExpiredTime = false
    )

internal fun CombinationMessage.mapToDto() = CombinationMessageDto(
    combinationTypes = combinationTypes,
    userInfo = userInfo.mapToDto()
)

/**
 * Each points entry is mapped in order, and an empty list produces an empty list.
 */
internal fun PreviousPartyPointsMessageDto.mapFromDto() = PreviousPartyPointsMessage(
    points = points.map { it.mapFromDto() }
)

internal fun PreviousPartyPointsMessage.mapToDto() = PreviousPartyPointsMessageDto(
    points = points.map { it.mapToDto() },
)

/**
 * The text is copied unchanged, and the flags are derived as in the other user-bound reading
 * mappers.
 */
internal fun TextMessageDto.mapFromDto(currentPlayerId: String? = null) = TextMessage(
    message = message,
    userInfo = userInfo.mapFromDto(),
    isChatMessage = currentPlayerId?.let { it == userInfo.playerId } ?: false,
    isExpiredTime = false
)

internal fun TextMessage.mapToDto() = TextMessageDto(
    message = message,
    userInfo = userInfo.mapToDto()
)

/**
 * Each combination is converted element by element, and reason is copied unchanged. The flags
 * follow the same rule as the other user-bound messages.
 */
internal fun WinnerCombinationMessageDto.mapFromDto(currentPlayerId: String? = null) =
    WinnerCombinationMessage(
        reason = reason,
        combinations = combinations.map { it.mapFromDto() },
        userInfo = userInfo.mapFromDto(),
        isChatMessage = currentPlayerId?.let { it == userInfo.playerId } ?: false,
        isExpiredTime = false
    )

/**
 * The combinations are written element by element, and the flags on the domain message are left
 * out.
 */
internal fun WinnerCombinationMessage.mapToDto() = WinnerCombinationMessageDto(
    reason = reason,
    combinations = combinations.map { it.mapToDto() },
    userInfo = userInfo.mapToDto()
)
