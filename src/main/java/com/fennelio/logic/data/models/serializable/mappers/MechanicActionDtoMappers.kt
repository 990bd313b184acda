/*
 * Converts game-mechanic actions between their serializable DTO form and their domain form, in
 * both directions, as extension functions. Two entry points, MechanicActionDto.mapFromDto and
 * MechanicAction.mapToDto, check the runtime subtype and delegate to one per-type mapper each, so
 * callers only ever hold the base types. Each per-type mapper copies scalar fields by name and
 * hands nested objects (tables, cards, messages, configs, users, teams, combinations) to their own
 * mapFromDto/mapToDto, including those imported from the zenvevan mappers package. The only state
 * involved is the optional gameCreatorId, which is passed through to message conversion and
 * nowhere else.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.actions.CombinationMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.ContinueGameMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.FinishGameMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.FinishingGameMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.MechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.MessageMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.PickUpBribeMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.PlayerReadyMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.PutCardMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.ResetPlayerTurnMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.RestartGameMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.SceneActMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.SceneMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.SetPlayerTurnMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.StartGameMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.SuitChoiceMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.TeamsDataMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.TrumpMechanicActionDto
import com.fennelio.logic.data.models.serializable.actions.WinnerCombinationsMechanicActionDto
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

import com.fennelio.logic.data.models.actions.CombinationMechanicAction
import com.fennelio.logic.data.models.actions.ContinueGameMechanicAction
import com.fennelio.logic.data.models.actions.FinishGameMechanicAction
import com.fennelio.logic.data.models.actions.FinishingGameMechanicAction
import com.fennelio.logic.data.models.actions.MechanicAction
import com.fennelio.logic.data.models.actions.MessageMechanicAction
import com.fennelio.logic.data.models.actions.PickUpBribeMechanicAction
import com.fennelio.logic.data.models.actions.PlayerReadyMechanicAction
import com.fennelio.logic.data.models.actions.PutCardMechanicAction
import com.fennelio.logic.data.models.actions.ResetPlayerTurnMechanicAction
import com.fennelio.logic.data.models.actions.RestartGameMechanicAction
import com.fennelio.logic.data.models.actions.SceneActMechanicAction
import com.fennelio.logic.data.models.actions.SceneMechanicAction
import com.fennelio.logic.data.models.actions.SetPlayerTurnMechanicAction
import com.fennelio.logic.data.models.actions.StartGameMechanicAction
import com.fennelio.logic.data.models.actions.SuitChoiceMechanicAction
import com.fennelio.logic.data.models.actions.TeamsDataMechanicAction
import com.fennelio.logic.data.models.actions.TrumpMechanicAction
import com.fennelio.logic.data.models.actions.WinnerCombinationsMechanicAction

@Throws(MechanicException::class)
fun MechanicActionDto.mapFromDto(gameCreatorId: String? = null): MechanicAction {
    // Because this when is used as an expression and has no else branch, it compiles only while it
    // covers every subtype, so a new action DTO type forces a branch here. Inside each branch,
    // `this` is smart-cast, and Kotlin picks the extension with the most specific receiver, such
    // as CombinationMechanicActionDto.mapFromDto. If that specific overload were removed, the call
    // would resolve back to this function and recurse without end.
    return when (this) {
        is CombinationMechanicActionDto -> mapFromDto()
        is ContinueGameMechanicActionDto -> mapFromDto()
        is FinishGameMechanicActionDto -> mapFromDto()
        is FinishingGameMechanicActionDto -> mapFromDto()
        is MessageMechanicActionDto -> mapFromDto(gameCreatorId)
        is PickUpBribeMechanicActionDto -> mapFromDto()
        is PlayerReadyMechanicActionDto -> mapFromDto()
        is PutCardMechanicActionDto -> mapFromDto()
        is RestartGameMechanicActionDto -> mapFromDto()
        is SceneActMechanicActionDto -> mapFromDto()
        is SceneMechanicActionDto -> mapFromDto()
        is StartGameMechanicActionDto -> mapFromDto()
        is SuitChoiceMechanicActionDto -> mapFromDto()
        is TeamsDataMechanicActionDto -> mapFromDto()
        is TrumpMechanicActionDto -> mapFromDto()
        is WinnerCombinationsMechanicActionDto -> mapFromDto()
        is SetPlayerTurnMechanicActionDto -> mapFromDto()
        is ResetPlayerTurnMechanicActionDto -> mapFromDto()
    }
}

fun MechanicAction.mapToDto(): MechanicActionDto {
    return when (this) {
        is CombinationMechanicAction -> mapToDto()
        is ContinueGameMechanicAction -> mapToDto()
        is FinishGameMechanicAction -> mapToDto()
        is FinishingGameMechanicAction -> mapToDto()
        is MessageMechanicAction -> mapToDto()
        is PickUpBribeMechanicAction -> mapToDto()
        is PlayerReadyMechanicAction -> mapToDto()
        is PutCardMechanicAction -> mapToDto()
        is RestartGameMechanicAction -> mapToDto()
        is SceneActMechanicAction -> mapToDto()
        is SceneMechanicAction -> mapToDto()
        is StartGameMechanicAction -> mapToDto()
        is SuitChoiceMechanicAction -> mapToDto()
        is TeamsDataMechanicAction -> mapToDto()
        is TrumpMechanicAction -> mapToDto()
        is WinnerCombinationsMechanicAction -> mapToDto()
        is SetPlayerTurnMechanicAction -> mapToDto()
        is ResetPlayerTurnMechanicAction -> mapToDto()
    }
}

/**
 * The combinations list is mapped element by element in order, so an empty list yields an empty
 * list and the order stays the same in both directions.
 */
fun CombinationMechanicActionDto.mapFromDto(): CombinationMechanicAction {
    return CombinationMechanicAction(
        playerId = playerId,
        combinations = combinations.map { it.mapFromDto() }
    )
}
fun CombinationMechanicAction.mapToDto(): CombinationMechanicActionDto {
    return CombinationMechanicActionDto(
        playerId = playerId,
        combinations = combinations.map { it.mapToDto() }
    )
}

/**
 * Declares MechanicException for Java callers; apart from the dispatcher, this is the only mapper
 * here that does. The table is converted by its own mapper, while reason and payload are passed
 * across unchanged.
 */
@Throws(MechanicException::class)
fun ContinueGameMechanicActionDto.mapFromDto(): ContinueGameMechanicAction {
    return ContinueGameMechanicAction(
        table = table.mapFromDto(),
        reason = reason,
        payload = payload
    )
}
fun ContinueGameMechanicAction.mapToDto(): ContinueGameMechanicActionDto {
    return ContinueGameMechanicActionDto(
        table = table.mapToDto(),
        reason = reason,
        payload = payload
    )
}

/**
 * FinishGame and FinishingGame below are distinct action types with the same single reason field,
 * and each maps only to its own counterpart. Swapping them would change which action the rest of
 * the code receives.
 */
fun FinishGameMechanicActionDto.mapFromDto(): FinishGameMechanicAction {
    return FinishGameMechanicAction(
        reason = reason
    )
}

fun FinishGameMechanicAction.mapToDto(): FinishGameMechanicActionDto {
    return FinishGameMechanicActionDto(
        reason = reason
    )
}

fun FinishingGameMechanicActionDto.mapFromDto(): FinishingGameMechanicAction {
    return FinishingGameMechanicAction(
        reason = reason
    )
}

fun FinishingGameMechanicAction.mapToDto(): FinishingGameMechanicActionDto {
    return FinishingGameMechanicActionDto(
        reason = reason
    )
}

/**
 * gameCreatorId defaults to null and is forwarded untouched to the message mapper, which is the
 * only place this argument is consumed.
 */
fun MessageMechanicActionDto.mapFromDto(gameCreatorId: String? = null): MessageMechanicAction {
    return MessageMechanicAction(
        message = message.mapFromDto(gameCreatorId)
    )
}

fun MessageMechanicAction.mapToDto(): MessageMechanicActionDto {
    return MessageMechanicActionDto(
        message = message.mapToDto()
    )
}

/**
 * Carries who took the trick and its number across unchanged in both directions.
 */
fun PickUpBribeMechanicActionDto.mapFromDto(): PickUpBribeMechanicAction {
    return PickUpBribeMechanicAction(
        whoGotBribePlayerId = whoGotBribePlayerId,
        numberOfBribe = numberOfBribe
    )
}

fun PickUpBribeMechanicAction.mapToDto(): PickUpBribeMechanicActionDto {
    return PickUpBribeMechanicActionDto(
        whoGotBribePlayerId = whoGotBribePlayerId,
        numberOfBribe = numberOfBribe
    )
}

fun PlayerReadyMechanicActionDto.mapFromDto(): PlayerReadyMechanicAction {
    return PlayerReadyMechanicAction(
        playerId = playerId
    )
}

fun PlayerReadyMechanicAction.mapToDto(): PlayerReadyMechanicActionDto {
    return PlayerReadyMechanicActionDto(
        playerId = playerId
    )
}

/**
 * combinations is nullable here, unlike in the Combination action. A null list stays null through
 * the safe call, an empty list stays empty, and otherwise each item is mapped in order.
 */
fun PutCardMechanicActionDto.mapFromDto(): PutCardMechanicAction {
    return PutCardMechanicAction(
        playerId = playerId,
        nextTurnPlayerId = nextTurnPlayerId,
        card = card.mapFromDto(),
        combinations = combinations?.map { it.mapFromDto() }
    )
}

/**
 * The named arguments make the differing order of card and nextTurnPlayerId harmless.
 */
fun PutCardMechanicAction.mapToDto(): PutCardMechanicActionDto {
    return PutCardMechanicActionDto(
        playerId = playerId,
        card = card.mapToDto(),
        nextTurnPlayerId = nextTurnPlayerId,
        combinations = combinations?.map { it.mapToDto() }
    )
}

fun RestartGameMechanicActionDto.mapFromDto(): RestartGameMechanicAction {
    return RestartGameMechanicAction(
        reason = reason
    )
}

fun RestartGameMechanicAction.mapToDto(): RestartGameMechanicActionDto {
    return RestartGameMechanicActionDto(
        reason = reason
    )
}

fun SceneActMechanicActionDto.mapFromDto(): SceneActMechanicAction {
    return SceneActMechanicAction(
        sceneId = sceneId,
        actId = actId,
        actPayload = actPayload
    )
}

fun SceneActMechanicAction.mapToDto(): SceneActMechanicActionDto {
    return SceneActMechanicActionDto(
        sceneId = sceneId,
        actId = actId,
        actPayload = actPayload
    )
}

/**
 * Unlike SceneActMechanicAction above, this action also carries scenePayload. Both payloads are
 * passed across as they are, with no conversion.
 */
fun SceneMechanicActionDto.mapFromDto(): SceneMechanicAction {
    return SceneMechanicAction(
        sceneId = sceneId,
        actId = actId,
        scenePayload = scenePayload,
        actPayload = actPayload
    )
}

fun SceneMechanicAction.mapToDto(): SceneMechanicActionDto {
    return SceneMechanicActionDto(
        sceneId = sceneId,
        actId = actId,
        scenePayload = scenePayload,
        actPayload = actPayload
    )
}

/**
 * config and each entry of users go through their own mappers, while roomId and the creator's
 * player id are copied as they are.
 */
fun StartGameMechanicActionDto.mapFromDto(): StartGameMechanicAction {
    return StartGameMechanicAction(
        roomId = roomId,
        gameCreatorPlayerId = gameCreatorPlayerId,
        config = config.mapFromDto(),
        users = users.map { it.mapFromDto() }
    )
}

fun StartGameMechanicAction.mapToDto(): StartGameMechanicActionDto {
    return StartGameMechanicActionDto(
        roomId = roomId,
        gameCreatorPlayerId = gameCreatorPlayerId,
        config = config.mapToDto(),
        users = users.map { it.mapToDto() }
    )
}

/**
 * suit and restartParty are passed across without conversion, so both sides use the same types for
 * them.
 */
fun SuitChoiceMechanicActionDto.mapFromDto(): SuitChoiceMechanicAction {
    return SuitChoiceMechanicAction(
        playerId = playerId,
        suit = suit,
        nextTurnPlayerId = nextTurnPlayerId,
        restartParty = restartParty
    )
}

fun SuitChoiceMechanicAction.mapToDto(): SuitChoiceMechanicActionDto {
    return SuitChoiceMechanicActionDto(
        playerId = playerId,
        nextTurnPlayerId = nextTurnPlayerId,
        suit = suit,
        restartParty = restartParty
    )
}

/**
 * Both teams are converted by the same team mapper; team1 and team2 keep their positions.
 */
fun TeamsDataMechanicActionDto.mapFromDto(): TeamsDataMechanicAction {
    return TeamsDataMechanicAction(
        team1 = team1.mapFromDto(),
        team2 = team2.mapFromDto()
    )
}

fun TeamsDataMechanicAction.mapToDto(): TeamsDataMechanicActionDto {
    return TeamsDataMechanicActionDto(
        team1 = team1.mapToDto(),
        team2 = team2.mapToDto()
    )
}

fun TrumpMechanicActionDto.mapFromDto(): TrumpMechanicAction {
    return TrumpMechanicAction(
        suit = suit
    )
}

fun TrumpMechanicAction.mapToDto(): TrumpMechanicActionDto {
    return TrumpMechanicActionDto(
        suit = suit
    )
}

/**
 * Maps each winner combination in list order; an empty list maps to an empty list.
 */
fun WinnerCombinationsMechanicActionDto.mapFromDto(): WinnerCombinationsMechanicAction {
    return WinnerCombinationsMechanicAction(
        winnerCombinations = winnerCombinations.map { it.mapFromDto() }
    )
}

fun WinnerCombinationsMechanicAction.mapToDto(): WinnerCombinationsMechanicActionDto {
    return WinnerCombinationsMechanicActionDto(
        winnerCombinations = winnerCombinations.map { it.mapToDto() }
    )
}

/**
 * Holds a list of player ids under a tag, whereas the reset action below carries a single playerId
 * with a tag.
 */
fun SetPlayerTurnMechanicActionDto.mapFromDto(): SetPlayerTurnMechanicAction {
    return SetPlayerTurnMechanicAction(
        tag = tag,
        playerIds = playerIds
    )
}

fun SetPlayerTurnMechanicAction.mapToDto(): SetPlayerTurnMechanicActionDto {
    return SetPlayerTurnMechanicActionDto(
        tag = tag,
        playerIds = playerIds
    )
}

/**
 * Plain field-by-field copy of playerId and tag, mirrored by the function below.
 */
fun ResetPlayerTurnMechanicActionDto.mapFromDto(): ResetPlayerTurnMechanicAction {
    return ResetPlayerTurnMechanicAction(
        playerId = playerId,
        tag = tag
    )
}

fun ResetPlayerTurnMechanicAction.mapToDto(): ResetPlayerTurnMechanicActionDto {
    return ResetPlayerTurnMechanicActionDto(
        playerId = playerId,
        tag = tag
    )
}
