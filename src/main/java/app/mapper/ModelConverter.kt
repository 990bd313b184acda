package app.mapper

import app.action2.CombinationMechanicActionDto
import app.action2.CombinedActionDto
import app.action2.ContinueGameMechanicActionDto
import app.action2.FinishGameMechanicActionDto
import app.action2.FinishingGameMechanicActionDto
import app.action2.MechanicActionDto
import app.action2.MessageMechanicActionDto
import app.action2.PickUpBribeMechanicActionDto
import app.action2.PlayerConnectionChangedMechanicActionDto
import app.action2.PlayerReadyMechanicActionDto
import app.action2.PutCardMechanicActionDto
import app.action2.RestartGameMechanicActionDto
import app.action2.SceneActMechanicActionDto
import app.action2.SceneMechanicActionDto
import app.action2.StartGameMechanicActionDto
import app.action2.SuitChoiceMechanicActionDto
import app.action2.TeamsDataMechanicActionDto
import app.action2.TrumpMechanicActionDto
import app.action2.WinnerCombinationsMechanicActionDto
import app.convert2.placeIdValue
import app.convert2.toItemDto
import app.convert2.toItemBlock
import app.convert2.toPlaceId
import app.convert2.unwrapStrings
import app.convert2.wrapStrings
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.CombinedAction
import app.mechanics.ContinueGameMechanicAction
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.MechanicAction
import app.mechanics.MessageMechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PlayerConnectionChangedMechanicAction
import app.mechanics.PlayerReadyMechanicAction
import app.mechanics.PutCardMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.SceneActMechanicAction
import app.mechanics.SceneMechanicAction
import app.mechanics.StartGameMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.TeamsDataMechanicAction
import app.mechanics.TrumpMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.scene.mapper.mapSceneFromDto
import app.scene.mapper.mapSceneToDto
import app.scene.mapper.toDomainAct
import app.scene.mapper.toDtoAct
import app.combination.Combination
import app.combination.WinnerCombinations
import app.combination.dto.CombinationDto
import app.combination.dto.WinnerCombinationsDto
import app.player.dto.GameUserInfoDto
import model.GameUserInfo

/**
 * Builds the outgoing DTO positionally from whoGotBribePlayerId, then numberOfBribe.
 * toProtoAddress is its inverse.
 */
private fun PickUpBribeMechanicAction.toDomainAddress(): PickUpBribeMechanicActionDto =
	PickUpBribeMechanicActionDto(whoGotBribePlayerId, numberOfBribe)

/**
 * Builds the outgoing DTO for a restart; only the reason is carried. toProtoSignal reverses it.
 */
private fun RestartGameMechanicAction.toDomainSignal(): RestartGameMechanicActionDto =
	RestartGameMechanicActionDto(reason)

/**
 * Only the reason is carried; toProtoCancel reverses it.
 */
private fun FinishingGameMechanicAction.toModelCancel(): FinishingGameMechanicActionDto =
	FinishingGameMechanicActionDto(reason)

/**
 * The when has no else branch, so each new MechanicAction subtype needs a branch here before this
 * compiles. Nested CombinedAction values come back through this same function, so their inner
 * actions use the same per-type converters.
 */
internal fun MechanicAction.toModelOperation(): MechanicActionDto =
	when (this) {
		is CombinationChoiceMechanicAction -> this.toModelRequest()
		is ContinueGameMechanicAction -> this.toModelStamp()
		is FinishGameMechanicAction -> this.toModelAbort()
		is FinishingGameMechanicAction -> this.toModelCancel()
		is PickUpBribeMechanicAction -> this.toDomainAddress()
		is PlayerConnectionChangedMechanicAction -> this.toModelFlag()
		is PlayerReadyMechanicAction -> this.toModelCount()
		is PutCardMechanicAction -> this.toModelRecord()
		is RestartGameMechanicAction -> this.toDomainSignal()
		is CombinedAction -> this.toModelGroupList()
		is MessageMechanicAction -> this.toModelPayload()
		is SceneMechanicAction -> this.toModelBundle()
		is SceneActMechanicAction -> this.toModelLink()
		is StartGameMechanicAction -> this.toModelEvent()
		is SuitChoiceMechanicAction -> this.toModelNote()
		is TeamsDataMechanicAction -> this.toModelRange()
		is TrumpMechanicAction -> this.toModelToken()
		is WinnerCombinationsMechanicAction -> this.toModelBatch()
	}

private fun FinishGameMechanicAction.toModelAbort(): FinishGameMechanicActionDto =
	FinishGameMechanicActionDto(reason)

/**
 * The table is converted with toTableDto, and the payload is copied unchanged. toProtoStamp
 * reverses this with toTable.
 */
private fun ContinueGameMechanicAction.toModelStamp(): ContinueGameMechanicActionDto =
	ContinueGameMechanicActionDto(
		table = table.toTableDto(),
		reason = reason,
		payload = payload
	)

private fun ContinueGameMechanicActionDto.toProtoStamp(): ContinueGameMechanicAction =
	ContinueGameMechanicAction(
		table = table.toTable(),
		reason = reason,
		payload = payload
	)

/**
 * The domain id is sent as roomId, config goes through toGameSettingsDto, and each user goes
 * through toItemBlock.
 */
private fun StartGameMechanicAction.toModelEvent(): StartGameMechanicActionDto =
	StartGameMechanicActionDto(
		config = config.toGameSettingsDto(),
		roomId = id,
		version = version,
		users = users.map(GameUserInfo::toItemBlock),
		gameCreatorPlayerId = gameCreatorPlayerId
	)

/**
 * The embedded message goes through toModelMessage, so a message type that function does not
 * handle throws CombinationNotFoundException here too.
 */
private fun MessageMechanicAction.toModelPayload(): MessageMechanicActionDto =
	MessageMechanicActionDto(this.message.toModelMessage())

/**
 * Incoming messages are always rebuilt with isNew set to true, so message types that carry
 * isShowing arrive with it set.
 */
private fun MessageMechanicActionDto.toProtoPayload(): MessageMechanicAction =
	MessageMechanicAction(message.toDomainMessage(isNew = true))

/**
 * Each inner DTO goes back through toProtoOperation, so a combined action can hold other combined
 * actions. An empty list gives an empty CombinedAction, and the order of the actions is kept.
 */
private fun CombinedActionDto.toProtoGroup(): CombinedAction =
	CombinedAction(
		this.actions.map(MechanicActionDto::toProtoOperation)
	)

/**
 * Outgoing counterpart of toProtoGroup. Each inner action goes back through toModelOperation in
 * its original order.
 */
private fun CombinedAction.toModelGroupList(): CombinedActionDto =
	CombinedActionDto(
		actions.map(MechanicAction::toModelOperation)
	)

/**
 * Has no else branch, like toModelOperation. Each branch here has its counterpart there, and
 * CombinedActionDto recurses into this function.
 */
internal fun MechanicActionDto.toProtoOperation(): MechanicAction =
	when (this) {
		is CombinationMechanicActionDto -> this.toProtoRequest()
		is ContinueGameMechanicActionDto -> this.toProtoStamp()
		is FinishGameMechanicActionDto -> this.toProtoAbort()
		is FinishingGameMechanicActionDto -> this.toProtoCancel()
		is PickUpBribeMechanicActionDto -> this.toProtoAddress()
		is PlayerConnectionChangedMechanicActionDto -> this.toProtoFlag()
		is PlayerReadyMechanicActionDto -> this.toProtoCount()
		is PutCardMechanicActionDto -> this.toProtoRecord()
		is RestartGameMechanicActionDto -> this.toProtoSignal()
		is CombinedActionDto -> this.toProtoGroup()
		is MessageMechanicActionDto -> this.toProtoPayload()
		is SceneMechanicActionDto -> this.toProtoBundle()
		is SceneActMechanicActionDto -> this.toProtoLink()
		is StartGameMechanicActionDto -> this.toProtoEvent()
		is SuitChoiceMechanicActionDto -> this.toProtoNote()
		is TeamsDataMechanicActionDto -> this.toProtoRange()
		is TrumpMechanicActionDto -> this.toProtoToken()
		is WinnerCombinationsMechanicActionDto -> this.toProtoBatch()
	}

/**
 * The domain flag isAnnounced is sent as isAccepted, and toProtoRequest maps it back.
 */
private fun CombinationChoiceMechanicAction.toModelRequest(): CombinationMechanicActionDto =
	CombinationMechanicActionDto(
		currentTurnPlayerId = currentTurnPlayerId,
		combinations = combinations.map(Combination::toCombinationDto),
		isAccepted = isAnnounced
	)

/**
 * All four fields are copied unchanged.
 */
private fun PlayerConnectionChangedMechanicAction.toModelFlag(): PlayerConnectionChangedMechanicActionDto =
	PlayerConnectionChangedMechanicActionDto(
		playerId = playerId,
		state = state,
		isNoneActivePlayers = isNoneActivePlayers,
		reconnectUntilTime = reconnectUntilTime
	)

// Only the first of the next players is sent.
private fun PutCardMechanicAction.toModelRecord(): PutCardMechanicActionDto =
	PutCardMechanicActionDto(
		currentTurnPlayerId = currentTurnPlayerId,
		card = this.card.placeIdValue(),
		nextTurnPlayerId = this.nextTurnPlayerIds.firstOrNull(),
		combinations = this.combinations?.map(Combination::toCombinationDto),
	)

private fun PickUpBribeMechanicActionDto.toProtoAddress(): PickUpBribeMechanicAction =
	PickUpBribeMechanicAction(
		whoGotBribePlayerId = this.whoGotBribePlayerId,
		numberOfBribe = this.numberOfBribe,
	)

/**
 * Each entry is converted with toWinnerCombinationsDto; toProtoBatch reverses this with
 * toWinnerCombinations.
 */
private fun WinnerCombinationsMechanicAction.toModelBatch(): WinnerCombinationsMechanicActionDto =
	WinnerCombinationsMechanicActionDto(
		winnerCombinations = this.winnerCombinations.map(WinnerCombinations::toWinnerCombinationsDto)
	)

/**
 * As with PutCard, only the first of nextTurnPlayerIds is sent. An empty list sends a null
 * nextTurnPlayerId.
 */
private fun SuitChoiceMechanicAction.toModelNote(): SuitChoiceMechanicActionDto =
	SuitChoiceMechanicActionDto(
		currentTurnPlayerId = this.currentTurnPlayerId,
		suit = this.suit,
		nextTurnPlayerId = nextTurnPlayerIds.firstOrNull(),
		restartParty = restartParty
	)

private fun PlayerReadyMechanicAction.toModelCount(): PlayerReadyMechanicActionDto =
	PlayerReadyMechanicActionDto(
		currentTurnPlayerId = this.currentTurnPlayerId,
	)

/**
 * isNoneActivePlayers may be null in the DTO and becomes false when absent. The other fields are
 * copied.
 */
private fun PlayerConnectionChangedMechanicActionDto.toProtoFlag(): PlayerConnectionChangedMechanicAction =
	PlayerConnectionChangedMechanicAction(
		playerId = playerId,
		state = state,
		isNoneActivePlayers = isNoneActivePlayers ?: false,
		reconnectUntilTime = reconnectUntilTime
	)

private fun CombinationMechanicActionDto.toProtoRequest(): CombinationChoiceMechanicAction =
	CombinationChoiceMechanicAction(
		currentTurnPlayerId = this.currentTurnPlayerId,
		combinations = this.combinations.map(CombinationDto::toCombination),
		isAnnounced = this.isAccepted
	)

private fun TrumpMechanicActionDto.toProtoToken(): TrumpMechanicAction =
	TrumpMechanicAction(suit = suit)

private fun WinnerCombinationsMechanicActionDto.toProtoBatch(): WinnerCombinationsMechanicAction =
	WinnerCombinationsMechanicAction(winnerCombinations = this.winnerCombinations.map(WinnerCombinationsDto::toWinnerCombinations))

/**
 * Inverse of toModelRecord. A null nextTurnPlayerId gives an empty nextTurnPlayerIds list, otherwise a
 * single element, so [p1, p2] sent out comes back as [p1].
 */
private fun PutCardMechanicActionDto.toProtoRecord(): PutCardMechanicAction =
	PutCardMechanicAction(
		currentTurnPlayerId = this.currentTurnPlayerId,
		card = this.card.toPlaceId(),
		nextTurnPlayerIds = listOfNotNull(this.nextTurnPlayerId),
		combinations = this.combinations?.map(CombinationDto::toCombination),
	)

/**
 * Team members are unwrapped to plain strings with unwrapStrings, and toProtoRange wraps them
 * again with wrapStrings.
 */
private fun TeamsDataMechanicAction.toModelRange(): TeamsDataMechanicActionDto =
	TeamsDataMechanicActionDto(
		team1 = this.team1.unwrapStrings(),
		team2 = this.team2.unwrapStrings()
	)

private fun TeamsDataMechanicActionDto.toProtoRange(): TeamsDataMechanicAction =
	TeamsDataMechanicAction(
		team1 = this.team1.wrapStrings(),
		team2 = this.team2.wrapStrings()
	)

private fun FinishGameMechanicActionDto.toProtoAbort(): FinishGameMechanicAction =
	FinishGameMechanicAction(this.reason)

/**
 * roomId becomes the domain id, and config goes through toGameSettings, the counterpart of
 * toGameSettingsDto in toModelEvent.
 */
private fun StartGameMechanicActionDto.toProtoEvent(): StartGameMechanicAction =
	StartGameMechanicAction(
		config = config.toGameSettings(),
		id = this.roomId,
		version = this.version,
		gameCreatorPlayerId = this.gameCreatorPlayerId,
		users = this.users.map(GameUserInfoDto::toItemDto)
	)

private fun PlayerReadyMechanicActionDto.toProtoCount(): PlayerReadyMechanicAction =
	PlayerReadyMechanicAction(
		currentTurnPlayerId = currentTurnPlayerId
	)

private fun RestartGameMechanicActionDto.toProtoSignal(): RestartGameMechanicAction =
	RestartGameMechanicAction(this.reason)

private fun SceneMechanicActionDto.toProtoBundle(): SceneMechanicAction =
	SceneMechanicAction(
		sceneId = this.sceneId,
		actId = actId,
		scenePayload = scenePayload?.mapSceneFromDto(),
		actPayload = this.actPayload?.let(::toDtoAct)
	)

/**
 * Same act handling as toProtoBundle, but with no scene payload.
 */
private fun SceneActMechanicActionDto.toProtoLink(): SceneActMechanicAction =
	SceneActMechanicAction(
		sceneId = sceneId,
		actId = actId,
		actPayload = actPayload?.let(::toDtoAct)
	)

/**
 * A null nextTurnPlayerId becomes an empty nextTurnPlayerIds list, otherwise a list of that one id.
 */
private fun SuitChoiceMechanicActionDto.toProtoNote(): SuitChoiceMechanicAction =
	SuitChoiceMechanicAction(
		currentTurnPlayerId = this.currentTurnPlayerId,
		suit = this.suit,
		nextTurnPlayerIds = listOfNotNull(this.nextTurnPlayerId),
		restartParty = restartParty
	)

/**
 * scenePayload goes out through mapSceneToDto, the counterpart of mapSceneFromDto in
 * toProtoBundle.
 */
private fun SceneMechanicAction.toModelBundle(): SceneMechanicActionDto =
	SceneMechanicActionDto(
		sceneId = this.sceneId,
		actId = this.actId,
		scenePayload = this.scenePayload?.mapSceneToDto(),
		actPayload = this.actPayload?.let(::toDomainAct)
	)

private fun TrumpMechanicAction.toModelToken(): TrumpMechanicActionDto =
	TrumpMechanicActionDto(suit)

private fun SceneActMechanicAction.toModelLink(): SceneActMechanicActionDto =
	SceneActMechanicActionDto(
		sceneId = this.sceneId,
		actId = this.actId,
		actPayload = this.actPayload?.let(::toDomainAct)
	)

/**
 * Inverse of toModelCancel; only the reason is carried.
 */
private fun FinishingGameMechanicActionDto.toProtoCancel(): FinishingGameMechanicAction =
	FinishingGameMechanicAction(reason)
