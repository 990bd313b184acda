/*
 * Turns each GameAction into a new AppState, mostly by copying the client state with one field
 * changed and leaving the rest as it was. The chat, settings, last-bribe and game-info panels are
 * toggled by their actions. The tutorial and combination state are set or cleared, and expectants
 * are marked accepted. ErrorAction and ResetErrorAction also move the game lifecycle to FINISHED
 * or back to CREATING. UpdateConfigAction and NoOpAction change the stored table rather than the
 * client state. ErrorAction reads the client state through clientStateOrNull and keeps it null
 * when it is absent, while the other branches read it through clientState().
 */
package app.reducer

import app.action3.AcceptWinnerCombinationsAction
import app.action3.AnnouncedCombinationAction
import app.action3.CardPutAction
import app.action3.CombinationToAnnounceAction
import app.action3.DisabledCardAction
import app.action3.ErrorAction
import app.action3.ForegroundAction
import app.action3.GameAction
import app.action3.InfoMessageAction
import app.action3.InitClientStateAction
import app.action3.NoOpAction
import app.action3.ResetErrorAction
import app.action3.SceneActivationAction
import app.action3.SceneTutorialAction
import app.action3.SwitchChatAction
import app.action3.SwitchGameInfoAction
import app.action3.SwitchLastBribeAction
import app.action3.SwitchSettingAction
import app.action3.ThrowBribeAction
import app.action3.TutorialPassedAction
import app.action3.UpdateConfigAction
import app.round.ClientState
import app.round.CombinationToAnnounceState
import app.round.GameInfoState
import app.round.LastBribeState
import game.extensions.clientStateOrNull
import game.extensions.clientState
import app.config.GameLifecycleState
import logging.Logger
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import model.filterById
import fennelio.game.findOnlyGotBribe
import redux.Action
import redux.Reducer
import app.state.AppState

/**
 * currentPlayerId is used only by NoOpAction, whose voice counter it decrements through
 * setPlayerTurn. clientLifecycleReducer is applied to the client state only when an ErrorAction
 * arrives.
 */
fun createGameReducer(
    currentPlayerId: String,
    clientLifecycleReducer: ClientLifecycleReducer,
    logger: Logger
): Reducer<AppState> =
    object : Reducer<AppState> {
        // reduce casts to GameAction without a check, so it must only be called for actions this
        // method admits; any other action would throw ClassCastException.
        override fun accepts(action: Action): Boolean = action is GameAction

        // The when is an expression with no else branch, so it compiles only while its branches
        // cover every GameAction subtype, and a new subtype will not build until it gets a branch
        // here.
        override fun reduce(state: AppState, action: Action): AppState =
            when (val gameAction = action as GameAction) {
                is SwitchChatAction ->
                    state.copy(clientState = state.clientState().copy(chatOpened = gameAction.open))
                is SwitchSettingAction ->
                    state.copy(clientState = state.clientState().copy(settingsOpened = gameAction.open))
                is SceneTutorialAction ->
                    state.copy(clientState = state.clientState().copy(tutorial = gameAction.sceneId))
                // Passed or skipped alike, the tutorial is no longer shown.
                is TutorialPassedAction ->
                    state.copy(clientState = state.clientState().copy(tutorial = null))
                is SceneActivationAction ->
                    state.copy(clientState = state.clientState().copy(isSceneActive = gameAction.isActive))
                is CombinationToAnnounceAction ->
                    state.copy(
                        clientState = state.clientState().copy(
                            combinations = CombinationToAnnounceState(
                                combinations = gameAction.combinations,
                                acceptedCombinations = gameAction.acceptedCombinations,
                                declinedCombinations = gameAction.declinedCombinations
                            )
                        )
                    )
                is SwitchLastBribeAction ->
                    state.copy(
                        clientState = state.clientState().run {
                            // Opening needs at least one bribe on the table and at least one card
                            // in it, because last() and first() throw NoSuchElementException on an
                            // empty list; closing sets lastBribe to null.
                            copy(
                                lastBribe = when {
                                    // The snapshot is taken from the newest bribe only, and its
                                    // first card decides who led it.
                                    gameAction.open -> state.table.bribes.last().cards.let {
                                        LastBribeState(
                                            whoPutFirstCardPlayerId = it.first().playerId,
                                            whoGotBribePlayerId = state.table.players.findOnlyGotBribe().playerId,
                                            cards = it
                                        )
                                    }
                                    else -> null
                                }
                            )
                        }
                    )
                is SwitchGameInfoAction ->
                    state.copy(
                        clientState = state.clientState().run {
                            // Opening copies the trump suit and the two player ids at that moment,
                            // so later table changes do not show until the panel is opened again.
                            copy(
                                gameInfo = when {
                                    // When no player matches, the shuffler or the suit chooser stays null.
                                    // When several match, the first in player order wins.
                                    gameAction.open -> GameInfoState(
                                        trump = state.table.trumpSuit,
                                        whoShuffleCardsPlayerId = state.table.players
                                            .firstOrNull { it.options.isShuffleCards }?.playerId,
                                        whoChoseSuitPlayerId = state.table.players
                                            .firstOrNull { it.options.isChoseSuit }?.playerId
                                    )
                                    else -> null
                                }
                            )
                        }
                    )
                is AnnouncedCombinationAction ->
                    state.copy(clientState = state.clientState().copy(combinations = null))
                is ForegroundAction ->
                    state.copy(clientState = state.clientState().copy(isForeground = gameAction.isForeground))
                is InitClientStateAction ->
                    state.copy(clientState = ClientState.createWithCombinations(gameAction.clientConfig))
                is UpdateConfigAction ->
                    state.run {
                        // newPlayers is null when the action has no users, and the player list is
                        // then kept. Otherwise each player takes the first user with its id, and
                        // one without a match keeps its old userInfo; for example, users holding
                        // only "a" leave player "b" unchanged.
                        val newPlayers = gameAction.users?.let { users ->
                            table.players.map { player ->
                                player.copy(
                                    userInfo = users.filterById(player.playerId).firstOrNull() ?: player.userInfo
                                )
                            }
                        }

                        // Each null field in the action means keep the current value, so one
                        // action can update rules alone and leave the set type and options
                        // untouched.
                        val updatedRulesSetType = gameAction.rulesSetType ?: table.config.rulesSetType
                        val updatedRules = gameAction.rules ?: table.config.rules
                        val updatedOptions = gameAction.options ?: table.config.options
                        val updatedConfig = table.config.copy(
                            rules = updatedRules,
                            rulesSetType = updatedRulesSetType,
                            options = updatedOptions
                        )

                        // Only config and players are replaced; every other table field is carried
                        // over by copy.
                        val updatedTable = table.copy(
                            config = updatedConfig,
                            players = newPlayers ?: table.players
                        )
                        // The table is read from table above but written to savedTable, the same
                        // field NoOpAction writes. A null clientConfig keeps the current client
                        // config.
                        val newState = copy(
                            savedTable = updatedTable,
                            clientState = clientState().copy(
                                config = gameAction.clientConfig ?: clientState().config
                            )
                        )
                        newState
                    }
                is CardPutAction ->
                    state.copy(clientState = state.clientState().copy(processingCard = gameAction.card))
                is InfoMessageAction ->
                    state.copy(clientState = state.clientState().copy(infoMessage = gameAction.message))
                is NoOpAction ->
                    state.copy(savedTable = setPlayerTurn(state.table, currentPlayerId))
                is ResetErrorAction -> state.copy(
                    clientState = state.clientState().copy(error = null),
                    lifecycleState = GameLifecycleState.CREATING,
                    errorMessage = null
                )
                is ErrorAction ->
                    state.run {
                        // An error pushes the client state through the lifecycle reducer and then
                        // stores the error on it. It also marks the game FINISHED with the error's
                        // message, which ResetErrorAction later clears by going back to CREATING.
                        copy(
                            clientState = clientStateOrNull()?.run {
                                // reduceState runs before the error is set, so whatever it returns
                                // cannot overwrite the error; with no client state, both steps are
                                // skipped and clientState stays null.
                                clientLifecycleReducer.reduceState(this)
                            }?.run { copy(error = gameAction.error) },
                            lifecycleState = GameLifecycleState.FINISHED,
                            errorMessage = gameAction.error.message
                        )
                    }
                is DisabledCardAction -> state
                AcceptWinnerCombinationsAction -> {
                    // Replaces the pending expectant with an accepted copy at the end of the list
                    state.clientState().let { clientState ->
                        val currentExpectant = clientState.expectants.filter {
                            // first() throws NoSuchElementException when no expectant carries a
                            // WinnerCombinationsMechanicAction; with several, only the first is
                            // taken.
                            it.action is WinnerCombinationsMechanicAction
                        }.first()
                        // The filter drops every expectant equal to the one found, not just that
                        // single entry.
                        val tail = clientState.expectants.filter { it != currentExpectant }
                        // Worked example: [W, B] where W is the winner-combinations expectant
                        // becomes [B, W accepted], so the accepted copy always ends up last.
                        val newExpectants = tail + currentExpectant.copy(isAccepted = true)
                        state.copy(
                            clientState = clientState.copy(
                                expectants = newExpectants
                            )
                        )
                    }
                }
                // Same replace-and-append steps as AcceptWinnerCombinationsAction, but keyed on
                // the PickUpBribeMechanicAction expectant, and first() throws when there is none.
                ThrowBribeAction -> {
                    state.clientState().let { clientState ->
                        val currentExpectant = clientState.expectants.filter {
                            it.action is PickUpBribeMechanicAction
                        }.first()
                        val tail = clientState.expectants.filter { it != currentExpectant }
                        val newExpectants = tail + currentExpectant.copy(isAccepted = true)
                        state.copy(
                            clientState = clientState.copy(
                                expectants = newExpectants
                            )
                        )
                    }
                }
            }
    }
