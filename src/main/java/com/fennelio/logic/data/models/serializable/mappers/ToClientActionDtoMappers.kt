/*
 * Converts actions sent to clients between their in-memory action types and serializable DTOs, in
 * both directions. Two dispatchers, ToClientActionDto.mapFromDto and ClientAction.mapToDto,
 * smart-cast their input to pick a per-type mapper. Each per-type pair copies its fields one to
 * one and hands nested values (cards, combinations, scene payloads, messages, config, users,
 * table) to imported mapFromDto/mapToDto overloads, chosen by receiver type. The DTO direction
 * writes no gameId or clientActionId. The reverse direction takes them from the
 * ClientActionContext, so any code that reads a DTO back must supply that context.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.actions.CombinationChoiceToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.ContinueGameToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.FinishGameToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.FinishingGameToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.MessageToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.PickUpBribeToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.PlayerReadyToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.PutCardToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.ResetPlayerTurnToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.RestartGameToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.SceneActToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.SceneToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.SetPlayerTurnToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.StartGameToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.SuitChoiceToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.TeamsDataToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.ToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.TrumpToClientActionDto
import com.fennelio.logic.data.models.serializable.actions.WinnerCombinationsToClientActionDto
import com.fennelio.logic.data.models.serializable.mappers.scenes.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.scenes.mapToDto
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

import h.b.a.i.b.j.b.a as CombinationChoiceAction
import h.b.a.i.b.j.b.b as ContinueGameAction
import h.b.a.i.b.j.b.c as FinishGameAction
import h.b.a.i.b.j.b.d as FinishingGameAction
import h.b.a.i.b.j.b.e as MessageAction
import h.b.a.i.b.j.b.f as PickUpBribeAction
import h.b.a.i.b.j.b.g as PlayerReadyAction
import h.b.a.i.b.j.b.h_2 as PutCardAction
import h.b.a.i.b.j.b.i as ResetPlayerTurnAction
import h.b.a.i.b.j.b.j as RestartGameAction
import h.b.a.i.b.j.b.k as SceneActAction
import h.b.a.i.b.j.b.l_2 as SceneAction
import h.b.a.i.b.j.b.m_2 as SetPlayerTurnAction
import h.b.a.i.b.j.b.n as StartGameAction
import h.b.a.i.b.j.b.o as SuitChoiceAction
import h.b.a.i.b.j.b.p as TeamsDataAction
import h.b.a.i.b.j.b.q as ClientAction
import h.b.a.i.b.j.b.r as ClientActionContext
import h.b.a.i.b.j.b.s_2 as TrumpAction
import h.b.a.i.b.j.b.t_2 as WinnerCombinationsAction

/**
 * Only reason goes into the DTO; gameId and clientActionId are written back from the context by
 * the matching mapFromDto below.
 */
fun mapToDto(restartGame: RestartGameAction) = RestartGameToClientActionDto(
    reason = restartGame.reason
)

@Throws(MechanicException::class)
fun mapToDto(scene: SceneAction) = SceneToClientActionDto(
    sceneId = scene.sceneId,
    actId = scene.actId,
    clientScenePayload = scene.scenePayload?.mapToDto(),
    clientActPayload = scene.actPayload?.mapToDto()
)

/**
 * Same as the scene mapper but with the act part only; sceneId and actId are copied unchanged.
 */
@Throws(MechanicException::class)
fun mapToDto(sceneAct: SceneActAction) = SceneActToClientActionDto(
    sceneId = sceneAct.sceneId,
    actId = sceneAct.actId,
    clientActPayload = sceneAct.actPayload?.mapToDto()
)

/**
 * gameId and clientActionId come from clientAction rather than the DTO, because mapToDto above
 * writes only reason into it.
 */
fun mapFromDto(restartGame: RestartGameToClientActionDto, clientAction: ClientActionContext) = RestartGameAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    reason = restartGame.reason
)

/**
 * Nullable payloads map back through safe calls, so a DTO without a scene or act payload gives an
 * action whose payload is null, not an error.
 */
@Throws(MechanicException::class)
fun mapFromDto(scene: SceneToClientActionDto, clientAction: ClientActionContext) = SceneAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    sceneId = scene.sceneId,
    actId = scene.actId,
    scenePayload = scene.clientScenePayload?.mapFromDto(),
    actPayload = scene.clientActPayload?.mapFromDto()
)

/**
 * The act payload follows the same null rule as in the scene mapper above; ids come from the
 * context.
 */
@Throws(MechanicException::class)
fun mapFromDto(sceneAct: SceneActToClientActionDto, clientAction: ClientActionContext) = SceneActAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    sceneId = sceneAct.sceneId,
    actId = sceneAct.actId,
    actPayload = sceneAct.clientActPayload?.mapFromDto()
)

/**
 * Entry point for incoming DTOs. Each branch smart-casts this, so the call resolves to the
 * top-level overload for that exact DTO type. The when is an expression with no else branch, so it
 * must cover every subtype: a new DTO type needs both its own mapper and a branch here before the
 * code compiles.
 */
@Throws(MechanicException::class)
fun ToClientActionDto.mapFromDto(clientAction: ClientActionContext): ClientAction = when(this) {
    is StartGameToClientActionDto -> mapFromDto(this, clientAction)
    is ContinueGameToClientActionDto -> mapFromDto(this, clientAction)
    is FinishGameToClientActionDto -> mapFromDto(this, clientAction)
    is RestartGameToClientActionDto -> mapFromDto(this, clientAction)
    is FinishingGameToClientActionDto -> mapFromDto(this, clientAction)
    is TeamsDataToClientActionDto -> mapFromDto(this, clientAction)
    is SuitChoiceToClientActionDto -> mapFromDto(this, clientAction)
    is TrumpToClientActionDto -> mapFromDto(this, clientAction)
    is CombinationChoiceToClientActionDto -> mapFromDto(this, clientAction)
    is PutCardToClientActionDto -> mapFromDto(this, clientAction)
    is PickUpBribeToClientActionDto -> mapFromDto(this, clientAction)
    is WinnerCombinationsToClientActionDto -> mapFromDto(this, clientAction)
    is MessageToClientActionDto -> mapFromDto(this, clientAction)
    is SetPlayerTurnToClientActionDto -> mapFromDto(this, clientAction)
    is ResetPlayerTurnToClientActionDto -> mapFromDto(this, clientAction)
    is SceneActToClientActionDto -> mapFromDto(this, clientAction)
    is SceneToClientActionDto -> mapFromDto(this, clientAction)
    is PlayerReadyToClientActionDto -> mapFromDto(this, clientAction)
}

/**
 * Reverse dispatcher. Most branches call the subtype's own extension mapToDto(), which wins
 * overload resolution because its receiver is more specific than ClientAction. A subtype without
 * its own extension would resolve back to this function and recurse. RestartGame, SceneAct and
 * Scene only have top-level mappers, so those branches pass this explicitly.
 */
@Throws(MechanicException::class)
fun ClientAction.mapToDto(): ToClientActionDto = when(this) {
    is StartGameAction -> mapToDto()
    is ContinueGameAction -> mapToDto()
    is FinishGameAction -> mapToDto()
    is RestartGameAction -> mapToDto(this)
    is FinishingGameAction -> mapToDto()
    is TeamsDataAction -> mapToDto()
    is SuitChoiceAction -> mapToDto()
    is TrumpAction -> mapToDto()
    is CombinationChoiceAction -> mapToDto()
    is PutCardAction -> mapToDto()
    is PickUpBribeAction -> mapToDto()
    is WinnerCombinationsAction -> mapToDto()
    is MessageAction -> mapToDto()
    is ResetPlayerTurnAction -> mapToDto()
    is SetPlayerTurnAction -> mapToDto()
    is SceneActAction -> mapToDto(this)
    is SceneAction -> mapToDto(this)
    is PlayerReadyAction -> mapToDto()
}

/**
 * The DTO parameter is named restartGame here and in the PlayerReady mapper, but it holds the
 * teams DTO; team1 and team2 are passed through unchanged.
 */
fun mapFromDto(restartGame: TeamsDataToClientActionDto, clientAction: ClientActionContext) = TeamsDataAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    team1 = restartGame.team1,
    team2 = restartGame.team2
)

/**
 * Drops gameId and clientActionId like every other mapToDto here; only the two teams are sent.
 */
fun TeamsDataAction.mapToDto() = TeamsDataToClientActionDto(
    team1 = team1,
    team2 = team2
)

/**
 * Only playerId is carried; both ids come from the context.
 */
fun mapFromDto(restartGame: PlayerReadyToClientActionDto, clientAction: ClientActionContext) = PlayerReadyAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    playerId = restartGame.playerId
)

fun PlayerReadyAction.mapToDto() = PlayerReadyToClientActionDto(
    playerId = playerId
)

/**
 * FinishingGame and FinishGame are separate types, but both carry just reason.
 */
fun mapFromDto(finishingGame: FinishingGameToClientActionDto, clientAction: ClientActionContext) = FinishingGameAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    reason = finishingGame.reason
)

fun FinishingGameAction.mapToDto() = FinishingGameToClientActionDto(
    reason = reason
)

fun mapFromDto(finishGame: FinishGameToClientActionDto, clientAction: ClientActionContext) = FinishGameAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    reason = finishGame.reason
)

fun FinishGameAction.mapToDto() = FinishGameToClientActionDto(
    reason = reason
)

/**
 * All four DTO fields, restartParty included, are copied straight across.
 */
fun mapFromDto(suitChoice: SuitChoiceToClientActionDto, clientAction: ClientActionContext) = SuitChoiceAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    suit = suitChoice.suit,
    playerId = suitChoice.playerId,
    nextTurnPlayerId = suitChoice.nextTurnPlayerId,
    restartParty = suitChoice.restartParty
)

fun SuitChoiceAction.mapToDto() = SuitChoiceToClientActionDto(
    playerId = playerId,
    suit = suit,
    nextTurnPlayerId = nextTurnPlayerId,
    restartParty = restartParty
)

/**
 * The parameter is named suitChoice but holds the trump DTO; only suit is copied.
 */
fun mapFromDto(suitChoice: TrumpToClientActionDto, clientAction: ClientActionContext) = TrumpAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    suit = suitChoice.suit
)

fun TrumpAction.mapToDto() = TrumpToClientActionDto(
    suit = suit
)

/**
 * Combinations are mapped one by one with map, so order and count are kept; an empty list gives an
 * empty list.
 */
fun mapFromDto(suitChoice: CombinationChoiceToClientActionDto, clientAction: ClientActionContext) = CombinationChoiceAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    playerId = suitChoice.playerId,
    combinations = suitChoice.combinations.map { it.mapFromDto() }
)

fun CombinationChoiceAction.mapToDto() = CombinationChoiceToClientActionDto(
    playerId = playerId,
    combinations = combinations.map { it.mapToDto() }
)

/**
 * Same element-by-element mapping as the combination choice: order and size of winnerCombinations
 * are kept.
 */
fun mapFromDto(winnerCombinations: WinnerCombinationsToClientActionDto, clientAction: ClientActionContext) = WinnerCombinationsAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    winnerCombinations = winnerCombinations.winnerCombinations.map { it.mapFromDto() },
)

fun WinnerCombinationsAction.mapToDto() = WinnerCombinationsToClientActionDto(
    winnerCombinations = winnerCombinations.map { it.mapToDto() }
)

/**
 * whoGotBribePlayerId and bribeNumber are copied unchanged; no range check is made on bribeNumber.
 */
fun mapFromDto(pickUpBribe: PickUpBribeToClientActionDto, clientAction: ClientActionContext) = PickUpBribeAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    whoGotBribePlayerId = pickUpBribe.whoGotBribePlayerId,
    bribeNumber = pickUpBribe.bribeNumber
)

fun PickUpBribeAction.mapToDto() = PickUpBribeToClientActionDto(
    bribeNumber = bribeNumber,
    whoGotBribePlayerId = whoGotBribePlayerId
)

/**
 * card is required and always mapped. combinations is nullable: null stays null and is not turned
 * into an empty list, so the two cases stay distinct.
 */
fun mapFromDto(putCard: PutCardToClientActionDto, clientAction: ClientActionContext) = PutCardAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    playerId = putCard.playerId,
    card = putCard.card.mapFromDto(),
    nextTurnPlayerId = putCard.nextTurnPlayerId,
    combinations = putCard.combinations?.map { it.mapFromDto() },
)

fun PutCardAction.mapToDto() = PutCardToClientActionDto(
    playerId = playerId,
    card = card.mapToDto(),
    nextTurnPlayerId = nextTurnPlayerId,
    combinations = combinations?.map { it.mapToDto() }
)

/**
 * Unlike the other nested mappers, the message mapper also receives the game id from the context.
 */
fun mapFromDto(message: MessageToClientActionDto, clientAction: ClientActionContext) = MessageAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    message = message.message.mapFromDto(clientAction.gameId)
)

fun MessageAction.mapToDto() = MessageToClientActionDto(
    message = message.mapToDto()
)

/**
 * playerIds is passed on as the same list reference, since no copy is made.
 */
fun mapFromDto(setPlayerTurn: SetPlayerTurnToClientActionDto, clientAction: ClientActionContext) = SetPlayerTurnAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    tag = setPlayerTurn.tag,
    playerIds = setPlayerTurn.playerIds
)

fun SetPlayerTurnAction.mapToDto() = SetPlayerTurnToClientActionDto(
    tag = tag,
    playerIds = playerIds
)

fun mapFromDto(resetPlayerTurn: ResetPlayerTurnToClientActionDto, clientAction: ClientActionContext) = ResetPlayerTurnAction(
    gameId = clientAction.gameId,
    clientActionId = clientAction.actionId(),
    playerId = resetPlayerTurn.playerId,
    receiverId = resetPlayerTurn.playerId
)

fun ResetPlayerTurnAction.mapToDto() = ResetPlayerTurnToClientActionDto(
    playerId = playerId,
    receiverId = playerId
)

/**
 * Only gameId is read from the context here; StartGameAction receives no clientActionId. Config
 * and each user go through their own overloads, and the users keep their order.
 */
fun mapFromDto(startGame: StartGameToClientActionDto, clientAction: ClientActionContext) = StartGameAction(
    gameId = clientAction.gameId,
    roomId = startGame.roomId,
    config = startGame.config.mapFromDto(),
    gameCreatorPlayerId = startGame.gameCreatorPlayerId,
    users = startGame.users.map { it.mapFromDto() }
)

/**
 * roomId and gameCreatorPlayerId are copied unchanged; config and users are mapped back through
 * their overloads.
 */
fun StartGameAction.mapToDto() = StartGameToClientActionDto(
    roomId = roomId,
    config = config.mapToDto(),
    gameCreatorPlayerId = gameCreatorPlayerId,
    users = users.map { it.mapToDto() }
)

@Throws(MechanicException::class)
fun mapFromDto(continueGame: ContinueGameToClientActionDto, clientAction: ClientActionContext) = ContinueGameAction(
    gameId = clientAction.gameId,
    table = continueGame.table.mapFromDto(),
    reason = continueGame.reason,
    payload = continueGame.payload
)

/**
 * Mirrors the reverse mapping: table goes through its mapper, and reason and payload are copied as
 * they are.
 */
@Throws(MechanicException::class)
fun ContinueGameAction.mapToDto() = ContinueGameToClientActionDto(
    table = table.mapToDto(),
    reason = reason,
    payload = payload
)
