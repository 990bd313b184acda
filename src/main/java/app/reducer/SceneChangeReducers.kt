/*
 * Builds a reducer that adjusts client messages when the scene changes. WAITING leaves the state
 * alone. TRADE, PREVIEW, CHOOSE_PARTNER and EARN_POINTS hide every message without removing any.
 * CALC_POINTS hides and prunes messages depending on whether a game winner exists, and any other
 * scene id throws CombinationNotFoundException.
 */
package app.reducer

import app.mechanics.SceneMechanicAction
import fennelio.game.filterByGameWinner
import app.state.AppState
import errors.CombinationNotFoundException
import game.extensions.clientState
import kotlin.jvm.Throws
import logging.Logger
import redux.Action
import redux.Reducer

object SceneChangeReducers {
    @JvmStatic
    fun create(
        logger: Logger,
        clientLifecycleReducer: ClientLifecycleReducer,
    ) = object : Reducer<AppState> {
        @Throws(CombinationNotFoundException::class)
        override fun reduce(state: AppState, action: Action): AppState {
            action as SceneMechanicAction
            return state
                .let {
                    // Scene ids are matched as exact strings, so an unlisted scene throws rather
                    // than passing through.
                    when (action.sceneId) {
                        "WAITING" -> it
                        "TRADE", "PREVIEW", "CHOOSE_PARTNER", "EARN_POINTS" -> it.copy(
                            clientState = it.clientState().copy(
                                messages = MessageNotShownUpdater.updateMessagesAsNotShown(
                                    messages = it.clientState().messages,
                                    gameLogger = logger,
                                )
                            )
                        )
                        "CALC_POINTS" -> it.copy(
                            clientState = it.table.players.filterByGameWinner().firstOrNull()
                                ?.let {
                                    // With a game winner on the table, only text messages survive.
                                    // With none, the party-finished reducer also keeps phrases and
                                    // previous-party-points messages. Both branches rebuild the
                                    // client state through reduceMessages, which copies only
                                    // config, flags, buffered actions, error and messages.
                                    clientLifecycleReducer.reduceMessages(
                                        state = state.clientState(),
                                        messagesReducer = clientLifecycleReducer::gameFinishedMessagesReducer,
                                    )
                                }
                                ?: clientLifecycleReducer.reduceMessages(
                                    state = state.clientState(),
                                    messagesReducer = clientLifecycleReducer::partyFinishedMessagesReducer,
                                )
                        )
                        else -> throw CombinationNotFoundException("Can't support this scene $action")
                    }
                }
        }

        override fun accepts(action: Action): Boolean = action is SceneMechanicAction
    }
}
