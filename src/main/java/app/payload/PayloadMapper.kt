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
import app.mapper.MessageConverter
import app.mapper.toCombination
import app.mapper.toGameConfig
import app.mapper.toGameState
import app.mapper.toWinnerCombinations
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.CombinedMechanicAction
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
import app.state.mapGameState
import mappers.toGameCard
import mappers.toGameUserInfo
import model.Team
import scene.mapping.SceneFormMapper
import scene.mapping.SceneStateMapper

/**
 * A null nextTurnPlayerId becomes an empty list and a set one becomes a one-element list, so the
 * mechanic action never holds a null next player.
 */
private fun mapSuitChoice(dto: SuitChoiceToClientActionDto): SuitChoiceMechanicAction {
    return SuitChoiceMechanicAction(
        playerId = dto.playerId,
        nextTurnPlayerId = listOfNotNull(dto.nextTurnPlayerId),
        suit = dto.suit,
        restartParty = dto.restartParty
    )
}

/**
 * Combinations are converted one by one in their original order. An empty list stays empty.
 */
private fun mapCombinationChoice(dto: CombinationChoiceToClientActionDto): CombinationChoiceMechanicAction {
    return CombinationChoiceMechanicAction(
        playerId = dto.playerId,
        accepted = dto.accepted,
        combinations = dto.combinations.map { it.toCombination() }
    )
}

private fun mapPlayerReady(dto: PlayerReadyToClientActionDto): PlayerReadyMechanicAction {
    return PlayerReadyMechanicAction(
        playerId = dto.playerId
    )
}

private fun mapWinnerCombinations(dto: WinnerCombinationsToClientActionDto): WinnerCombinationsMechanicAction {
    return WinnerCombinationsMechanicAction(
        winnerCombinations = dto.winnerCombinations.map { it.toWinnerCombinations() }
    )
}

private fun mapTrump(dto: TrumpToClientActionDto): TrumpMechanicAction {
    return TrumpMechanicAction(
        trumpSuit = dto.suit
    )
}

private fun mapPutCard(dto: PutCardToClientActionDto): PutCardMechanicAction {
    val playerId = dto.playerId
    val card = dto.card.toGameCard()
    // Unlike nextTurnPlayerId, absent combinations stay null rather than becoming an empty list,
    // so "none sent" stays distinct from "sent but empty".
    val playerCards = dto.combinations?.map { it.toCombination() }
    val nextPlayerTurn = listOfNotNull(dto.nextTurnPlayerId)
    return PutCardMechanicAction(
        playerId = playerId,
        nextPlayerId = nextPlayerTurn,
        playerPutCard = card,
        playerPutCardCombinations = playerCards
    )
}

private fun mapPickUpBribe(dto: PickUpBribeToClientActionDto): PickUpBribeMechanicAction {
    return PickUpBribeMechanicAction(
        bribeWinnerPlayerId = dto.whoGotBribePlayerId,
        newBribeNumber = dto.bribeNumber
    )
}

private fun mapLobbyState(it: StartGameToClientActionDto): StartGameMechanicAction {
    return StartGameMechanicAction(
        gameConfig = it.config.toGameConfig(),
        roomId = it.roomId,
        version = it.version,
        gameCreatorPlayerId = it.gameCreatorPlayerId,
        players = it.users.map { it.toGameUserInfo() }
    )
}

private fun mapJoinParty(it: FinishGameToClientActionDto): FinishGameMechanicAction {
    return FinishGameMechanicAction(
        reason = it.reason
    )
}

/**
 * Maps an action received from the server to the matching mechanic action.
 */
fun ToClientActionDto.mapGameAction(payload: PlayersCardsProvider): MechanicAction {
    // This `when` is used as an expression and has no else branch, so it must cover every
    // ToClientActionDto subtype. A new subtype will not compile until it gets a branch here.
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

private fun mapCombined(action: CombinedToClientActionDto, provider: PlayersCardsProvider): CombinedMechanicAction {
    // Each nested action goes back through mapGameAction with the same provider, so combined
    // actions inside combined actions are mapped recursively and keep their order.
    return CombinedMechanicAction(
        batch = action.actions.map { it.mapGameAction(provider) }
    )
}

/**
 * Only the reason is carried over.
 */
private fun mapReparty(action: RestartGameToClientActionDto): RestartGameMechanicAction {
    return RestartGameMechanicAction(
        reason = action.reason
    )
}

private fun mapNoticeParty(action: FinishingGameToClientActionDto): FinishingGameMechanicAction {
    return FinishingGameMechanicAction(
        reason = action.reason
    )
}

private fun mapGameMessage(dto: MessageToClientActionDto): MessageMechanicAction {
    return MessageMechanicAction(
        data = MessageConverter.toDomainMessage(dto.message, true),
    )
}

private fun mapContinueGame(
    it: ContinueGameToClientActionDto,
    provider: PlayersCardsProvider
): ContinueGameMechanicAction {
    // The wire state is first turned into a game state, then resolved against the provider's
    // player cards.
    return ContinueGameMechanicAction(
        state = mapGameState(it.state.toGameState(), provider),
        roomId = it.roomId,
        playerId = it.playerId
    )
}

private fun mapScene(
    it: SceneToClientActionDto,
    provider: PlayersCardsProvider
): SceneMechanicAction {
    // Either payload may be absent independently. A null payload gives a null field, and its
    // mapper is not called.
    return SceneMechanicAction(
        sceneId = it.sceneId,
        actId = it.actId,
        scene = it.clientScenePayload
            ?.toDtoScene()
            ?.let { scene -> SceneStateMapper.mapFormClientData(scene, provider) },
        clientAct = it.clientActPayload
            ?.toDtoDialog()
            ?.let { scene -> SceneFormMapper.mapSceneDataToForm(scene, provider) }
    )
}

private fun mapActForm(
    it: SceneActToClientActionDto,
    provider: PlayersCardsProvider
): SceneActMechanicAction {
    // A missing act payload yields a null clientAct without calling the form mapper.
    return SceneActMechanicAction(
        sceneId = it.sceneId,
        actId = it.actId,
        clientAct = it.clientActPayload
            ?.toDtoDialog()
            ?.let { scene -> SceneFormMapper.mapSceneDataToForm(scene, provider) }
    )
}

private fun mapPlayerConnectionChange(it: PlayerConnectionChangedToClientActionDto): PlayerConnectionChangedMechanicAction {
    // A connection change from the server always starts with timeoutFinished set to false.
    return PlayerConnectionChangedMechanicAction(
        playerId = it.playerId,
        state = it.state,
        timeoutFinished = false,
        timeToReconnect = it.timeToReconnect
    )
}

private fun mapTeamsDataChange(it: TeamsDataToClientActionDto): TeamsDataMechanicAction {
    // Team order is kept as sent: team1 maps to team1 and team2 maps to team2.
    return TeamsDataMechanicAction(
        team1 = Team(it.team1),
        team2 = Team(it.team2)
    )
}
