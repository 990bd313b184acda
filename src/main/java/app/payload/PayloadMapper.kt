/*
 * Translates server-to-client action DTOs into the game's mechanic actions. The public
 * mapGameAction extension checks the DTO's concrete type and hands it to one private mapper for
 * that type. Each mapper copies or renames fields and leaves nested conversions to extension
 * mappers from other packages. The PlayersCardsProvider is passed only to the mappers that build
 * tables or scene forms, and to the combined mapper, which sends each inner action back through
 * mapGameAction. No state is kept between calls.
 */
package app.payload

import app.action.PlayersCardsProvider
import app.action2.CombinationChoiceToClientActionDto
import app.action2.CombinedToClientActionDto
import app.action2.ContinueGameToClientActionDto
import app.action2.FinishGameToClientActionDto
import app.action2.FinishingGameToClientActionDto
import app.action2.MessageToClientActionDto
import app.action2.PickUpBribeToClientActionDto
import app.action2.PlayerConnectionChangedToClientActionDto
import app.action2.PlayerReadyToClientActionDto
import app.action2.PutCardToClientActionDto
import app.action2.RestartGameToClientActionDto
import app.action2.SceneActToClientActionDto
import app.action2.SceneToClientActionDto
import app.action2.StartGameToClientActionDto
import app.action2.SuitChoiceToClientActionDto
import app.action2.TeamsDataToClientActionDto
import app.action2.ToClientActionDto
import app.action2.TrumpToClientActionDto
import app.action2.WinnerCombinationsToClientActionDto
import app.mapper.toDomainMessage
import app.mapper.toCombination
import app.mapper.toGameSettings
import app.mapper.toGameState
import app.mapper.toWinnerCombinations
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
import app.scene.mapper.toDtoDialog
import app.scene.mapper.toDtoScene
import app.convert2.toItemDto
import app.convert2.toPlaceId
import mappers.toRequest
import model.Team
import scene.mapping.mapFormClientData
import scene.mapping.mapSceneDataToForm

/**
 * The optional next-turn player becomes a list: a next id of "p2" gives ["p2"] and a null gives an
 * empty list, so this field is never null.
 */
private fun mapSuitChoice(dto: SuitChoiceToClientActionDto): SuitChoiceMechanicAction {
    return SuitChoiceMechanicAction(
        currentTurnPlayerId = dto.playerId,
        nextTurnPlayerIds = listOfNotNull(dto.nextTurnPlayerId),
        suit = dto.suit,
        restartParty = dto.restartParty
    )
}

/**
 * isAccepted is carried over as isAnnounced, and each combination DTO is converted in turn,
 * keeping the list's order and size.
 */
private fun mapCombinationChoice(dto: CombinationChoiceToClientActionDto): CombinationChoiceMechanicAction {
    return CombinationChoiceMechanicAction(
        currentTurnPlayerId = dto.playerId,
        isAnnounced = dto.isAccepted,
        combinations = dto.combinations.map { it.toCombination() }
    )
}

private fun mapPlayerReady(dto: PlayerReadyToClientActionDto): PlayerReadyMechanicAction {
    return PlayerReadyMechanicAction(
        currentTurnPlayerId = dto.playerId
    )
}

/**
 * Each winner-combination entry is converted one by one, and an empty list maps to an empty list.
 */
private fun mapWinnerCombinations(dto: WinnerCombinationsToClientActionDto): WinnerCombinationsMechanicAction {
    return WinnerCombinationsMechanicAction(
        winnerCombinations = dto.winnerCombinations.map { it.toWinnerCombinations() }
    )
}

private fun mapTrump(dto: TrumpToClientActionDto): TrumpMechanicAction {
    return TrumpMechanicAction(
        suit = dto.suit
    )
}

/**
 * Unlike in the combination-choice mapper, combinations may be null here: a null list stays null
 * rather than becoming empty. The next-turn id is wrapped into a list the same way as in the
 * suit-choice mapper.
 */
private fun mapPutCard(dto: PutCardToClientActionDto): PutCardMechanicAction {
    val playerId = dto.playerId
    val card = dto.card.toPlaceId()
    val playerCards = dto.combinations?.map { it.toCombination() }
    val nextPlayerTurn = listOfNotNull(dto.nextTurnPlayerId)
    return PutCardMechanicAction(
        currentTurnPlayerId = playerId,
        nextTurnPlayerIds = nextPlayerTurn,
        card = card,
        combinations = playerCards
    )
}

private fun mapPickUpBribe(dto: PickUpBribeToClientActionDto): PickUpBribeMechanicAction {
    return PickUpBribeMechanicAction(
        whoGotBribePlayerId = dto.whoGotBribePlayerId,
        numberOfBribe = dto.bribeNumber
    )
}

/**
 * Builds the start-game action: the room id becomes id, the config is converted to game settings,
 * and each user entry goes through toItemDto in order.
 */
private fun mapLobbyState(it: StartGameToClientActionDto): StartGameMechanicAction {
    return StartGameMechanicAction(
        config = it.config.toGameSettings(),
        id = it.roomId,
        version = it.version,
        gameCreatorPlayerId = it.gameCreatorPlayerId,
        users = it.users.map { it.toItemDto() }
    )
}

/**
 * Produces a FinishGameMechanicAction that carries only the DTO's reason.
 */
private fun mapJoinParty(it: FinishGameToClientActionDto): FinishGameMechanicAction {
    return FinishGameMechanicAction(
        reason = it.reason
    )
}

/**
 * Maps an action received from the server to the matching mechanic action.
 */
fun ToClientActionDto.mapGameAction(payload: PlayersCardsProvider): MechanicAction {
    // This when is used as an expression with no else branch, so it must cover every subtype of
    // ToClientActionDto. Adding a subtype stops compilation until a branch for it is added here.
    return when (this) {
        is MessageToClientActionDto -> mapGameMessage(this)
        is SceneToClientActionDto -> mapScene(this, payload)
        is SceneActToClientActionDto -> mapActForm(this, payload)
        is StartGameToClientActionDto -> mapLobbyState(this)
        is ContinueGameToClientActionDto -> mapContinueGame(this, payload)
        is PlayerConnectionChangedToClientActionDto -> mapPlayerConnectionChange(this)
        is TeamsDataToClientActionDto -> mapTeamsDataChange(this)
        is SuitChoiceToClientActionDto -> mapSuitChoice(this)
        is PlayerReadyToClientActionDto -> mapPlayerReady(this)
        is CombinationChoiceToClientActionDto -> mapCombinationChoice(this)
        is PutCardToClientActionDto -> mapPutCard(this)
        is WinnerCombinationsToClientActionDto -> mapWinnerCombinations(this)
        is TrumpToClientActionDto -> mapTrump(this)
        is PickUpBribeToClientActionDto -> mapPickUpBribe(this)
        is FinishingGameToClientActionDto -> mapNoticeParty(this)
        is FinishGameToClientActionDto -> mapJoinParty(this)
        is RestartGameToClientActionDto -> mapReparty(this)
        is CombinedToClientActionDto -> mapCombined(this, payload)
    }
}

/**
 * Each inner action goes back through mapGameAction with the same provider, so a nested combined
 * DTO becomes a nested CombinedAction instead of being merged. Order is kept, and an empty list
 * gives an empty CombinedAction.
 */
private fun mapCombined(action: CombinedToClientActionDto, provider: PlayersCardsProvider): CombinedAction {
    return CombinedAction(
        actions = action.actions.map { it.mapGameAction(provider) }
    )
}

private fun mapReparty(action: RestartGameToClientActionDto): RestartGameMechanicAction {
    return RestartGameMechanicAction(
        reason = action.reason
    )
}

/**
 * Like the restart mapper, this keeps only the reason.
 */
private fun mapNoticeParty(action: FinishingGameToClientActionDto): FinishingGameMechanicAction {
    return FinishingGameMechanicAction(
        reason = action.reason
    )
}

private fun mapGameMessage(dto: MessageToClientActionDto): MessageMechanicAction {
    return MessageMechanicAction(
        message = dto.message.toDomainMessage(true),
    )
}

private fun mapContinueGame(
    it: ContinueGameToClientActionDto,
    provider: PlayersCardsProvider
): ContinueGameMechanicAction {
    // The table goes through two conversions in order: first to a game state, then through
    // toRequest with the card provider, called on that game state. Reason and payload are copied
    // unchanged.
    return ContinueGameMechanicAction(
        table = it.table.toGameState().toRequest(provider),
        reason = it.reason,
        payload = it.payload
    )
}

private fun mapScene(
    it: SceneToClientActionDto,
    provider: PlayersCardsProvider
): SceneMechanicAction {
    // Scene and act payloads are handled separately, and each null payload yields null without
    // calling its converters. A DTO with only an act payload therefore still gets a mapped
    // actPayload. The scene payload goes through mapFormClientData and the act payload through
    // mapSceneDataToForm.
    return SceneMechanicAction(
        sceneId = it.sceneId,
        actId = it.actId,
        scenePayload = it.clientScenePayload
            ?.let(::toDtoScene)
            ?.let { scene -> scene.mapFormClientData(provider) },
        actPayload = it.clientActPayload
            ?.let(::toDtoDialog)
            ?.let { scene -> scene.mapSceneDataToForm(provider) }
    )
}

private fun mapActForm(
    it: SceneActToClientActionDto,
    provider: PlayersCardsProvider
): SceneActMechanicAction {
    // A missing act payload yields a null actPayload without calling the form mapper.
    return SceneActMechanicAction(
        sceneId = it.sceneId,
        actId = it.actId,
        actPayload = it.clientActPayload
            ?.let(::toDtoDialog)
            ?.let { scene -> scene.mapSceneDataToForm(provider) }
    )
}

/**
 * timeToReconnect is passed through as reconnectUntilTime without conversion.
 */
private fun mapPlayerConnectionChange(it: PlayerConnectionChangedToClientActionDto): PlayerConnectionChangedMechanicAction {
    // A missing isNoneActivePlayers is read as false.
    return PlayerConnectionChangedMechanicAction(
        playerId = it.playerId,
        state = it.state,
        isNoneActivePlayers = it.isNoneActivePlayers ?: false,
        reconnectUntilTime = it.timeToReconnect
    )
}

/**
 * Each raw team value is wrapped in a Team, and team1 and team2 keep their positions.
 */
private fun mapTeamsDataChange(it: TeamsDataToClientActionDto): TeamsDataMechanicAction {
    return TeamsDataMechanicAction(
        team1 = Team(it.team1),
        team2 = Team(it.team2)
    )
}
