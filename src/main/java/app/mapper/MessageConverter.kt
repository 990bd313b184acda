package app.mapper

import app.combination2.AnnouncedCombinationMessage
import app.combination2.WinnerCombinationsMessage
import app.combination2.WinnerCombinationsViewModel
import app.convert2.toItemDto
import app.convert2.toItemBlock
import app.dto2.CombinationMessageDto
import app.dto2.EventMessageDto
import app.dto2.MessageDto
import app.dto2.PhraseMessageDto
import app.dto2.PreviousPartyPointsMessageDto
import app.dto2.StickerMessageDto
import app.dto2.TextMessageDto
import app.dto2.ValidationMessageDto
import app.dto2.WinnerCombinationViewModelDto
import app.dto2.WinnerCombinationsMessageDto
import errors.CombinationNotFoundException
import app.validation.ValidationMessage
import chat.message.PhraseMessage
import chat.message.StickerMessage
import chat.message.TextMessage
import timing.Timestamp
import messages.EventMessage
import messages.Message
import messages.PreviousPartyPointsMessage

private fun PreviousPartyPointsMessage.toModelTable(): PreviousPartyPointsMessageDto =
	PreviousPartyPointsMessageDto(
		id = id,
		createdAt = createdAt.toString(),
		points = points.map { it.toDto() },
		partyNumber = partyNumber
	)

private fun PreviousPartyPointsMessageDto.toDomainTable(): PreviousPartyPointsMessage =
	PreviousPartyPointsMessage(
		id = id,
		createdAt = Timestamp.parse(createdAt),
		points = points.map { it.toContract() },
		partyNumber = partyNumber
	)

/**
 * Positional arguments are id, createdAt as text, then eventId. toEntry reads them back in its own
 * order.
 */
private fun EventMessage.toModelEntry(): EventMessageDto =
	EventMessageDto(id, createdAt.toString(), eventId)

/**
 * Arguments are positional and in a different order from the DTO: eventId, id, isNew (as isShowing), then
 * createdAt.
 */
private fun EventMessageDto.toEntry(isNew: Boolean): EventMessage =
	EventMessage(eventId, id, isNew, Timestamp.parse(createdAt))

/**
 * Picks the converter by runtime type. A Message subtype with no branch here reaches else and
 * throws CombinationNotFoundException with the message's text in it, so each new message type
 * needs its own branch.
 */
internal fun Message.toModelMessage(): MessageDto =
	when (this) {
		is PhraseMessage ->
			toModelField()

		is StickerMessage ->
			toModelCall()

		is AnnouncedCombinationMessage ->
			toModelFile()

		is PreviousPartyPointsMessage ->
			toModelTable()

		is TextMessage ->
			toModelReply()

		is WinnerCombinationsMessage ->
			toModelGroup()

		is ValidationMessage ->
			toModelMeta()

		is EventMessage ->
			toModelEntry()
		else ->
			throw CombinationNotFoundException("Can't support this message $this")
	}

private fun TextMessage.toModelReply(): TextMessageDto =
	TextMessageDto(
		id = id,
		createdAt = createdAt.toString(),
		message = message,
		userInfo = userInfo.toItemBlock()
	)

/**
 * isNew becomes isShowing. User info comes back through toItemDto, the counterpart of toItemBlock
 * in toModelReply.
 */
private fun TextMessageDto.toDomainReply(isNew: Boolean): TextMessage =
	TextMessage(
		id = id,
		createdAt = Timestamp.parse(createdAt),
		message = message,
		userInfo = userInfo.toItemDto(),
		isShowing = isNew
	)

/**
 * Each view model goes through toModelItem. Positional order is id, createdAt as text, then the
 * combinations.
 */
private fun WinnerCombinationsMessage.toModelGroup(): WinnerCombinationsMessageDto =
	WinnerCombinationsMessageDto(id, createdAt.toString(), combinations.map { it.toModelItem() } )

/**
 * Incoming view model: each combination goes through toCombination and user info through
 * toItemDto.
 */
private fun WinnerCombinationViewModelDto.toDomainItem(): WinnerCombinationsViewModel =
	WinnerCombinationsViewModel(
		reason = reason,
		combinations = combinations.map { it.toCombination() },
		userInfo = userInfo.toItemDto()
	)

/**
 * Positional: combinations, id, isNew (as isShowing), then createdAt, which is not the order the DTO was built
 * with in toModelGroup.
 */
private fun WinnerCombinationsMessageDto.toDomainGroup(isNew: Boolean): WinnerCombinationsMessage =
	WinnerCombinationsMessage(combinations.map { it.toDomainItem() }, id, isNew, Timestamp.parse(createdAt))

private fun WinnerCombinationsViewModel.toModelItem(): WinnerCombinationViewModelDto {
	return WinnerCombinationViewModelDto(
		reason = reason,
		combinations = combinations.map { it.toCombinationDto() },
		userInfo = userInfo.toItemBlock()
	)
}

private fun ValidationMessage.toModelMeta(): ValidationMessageDto =
	ValidationMessageDto(
		id = id,
		createdAt = createdAt.toString(),
		validationCode = validationCode
	)

private fun ValidationMessageDto.toDomainMeta(): ValidationMessage =
	ValidationMessage(
		id = id,
		createdAt = Timestamp.parse(createdAt),
		validationCode = validationCode
	)

private fun StickerMessage.toModelCall(): StickerMessageDto =
	StickerMessageDto(
		url = url,
		id = id,
		userInfo = userInfo.toItemBlock(),
		createdAt = createdAt.toString()
	)

private fun StickerMessageDto.toDomainCall(isNew: Boolean): StickerMessage =
	StickerMessage(
		id = id,
		createdAt = Timestamp.parse(createdAt),
		url = url,
		userInfo = userInfo.toItemDto(),
		isShowing = isNew
	)

// The numeric phrase type is the key itself when it is a number, otherwise 0.
private fun PhraseMessage.toModelField(): PhraseMessageDto =
	PhraseMessageDto(
		phraseType = key.toIntOrNull() ?: 0,
		key = key,
		id = id,
		userInfo = userInfo.toItemBlock(),
		createdAt = createdAt.toString()
	)

// Falls back to the numeric type when no key was sent.
private fun PhraseMessageDto.toDomainField(isNew: Boolean): PhraseMessage =
	PhraseMessage(
		key = key ?: this.phraseType.toString(),
		id = id,
		userInfo = userInfo.toItemDto(),
		createdAt = Timestamp.parse(createdAt),
		isShowing = isNew
	)

/**
 * Combination types are copied as they are in both directions, and isNew becomes isShowing.
 */
private fun CombinationMessageDto.toDomainFile(isNew: Boolean): AnnouncedCombinationMessage =
	AnnouncedCombinationMessage(
		id = id,
		userInfo = this.userInfo.toItemDto(),
		combinationTypes = combinationTypes,
		isShowing = isNew,
		createdAt = Timestamp.parse(createdAt),
	)

private fun AnnouncedCombinationMessage.toModelFile(): CombinationMessageDto =
	CombinationMessageDto(
		id = id,
		userInfo = this.userInfo.toItemBlock(),
		combinationTypes = combinationTypes,
		createdAt = createdAt.toString()
	)

/**
 * The when has no else branch, so a new MessageDto subtype needs a branch here before this
 * compiles. isNew defaults to false, and the PreviousPartyPoints and Validation DTOs ignore it.
 */
internal fun MessageDto.toDomainMessage(isNew: Boolean = false): Message =
	when (this) {
		is PhraseMessageDto -> this.toDomainField(isNew)
		is StickerMessageDto -> this.toDomainCall(isNew)
		is CombinationMessageDto -> this.toDomainFile(isNew)
		is PreviousPartyPointsMessageDto -> this.toDomainTable()
		is TextMessageDto -> this.toDomainReply(isNew)
		is WinnerCombinationsMessageDto -> this.toDomainGroup(isNew)
		is ValidationMessageDto -> this.toDomainMeta()
		is EventMessageDto -> this.toEntry(isNew)
	}
