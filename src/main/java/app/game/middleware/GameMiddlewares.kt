/*
 * Builds a store middleware that turns game mechanic actions into player-facing messages and lets
 * each action continue afterwards. Each handled action reads the table from the state held before
 * the action is reduced, looks players up by id, asks the message factory for content and
 * dispatches it as a MessageMechanicAction or an InfoMessageAction. The points-calculation scene
 * also dispatches a PartyEndedAction built from the scene data. If a payload or act has the wrong
 * type, a CombinationNotFoundException is thrown and the action never reaches next. Actions that
 * match no branch pass straight through.
 */
package app.game.middleware

import app.action3.ExpectantCreatedClientAction
import app.action3.InfoMessageAction
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.MessageMechanicAction
import app.mechanics.PutCardMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.SceneMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.scene2.CalcPointsSceneData
import app.scene2.CombinationActData
import app.scene2.PreviewSceneData
import app.scoring.ScoringLogic
import app.state.AppState
import errors.CombinationNotFoundException
import game.messages.MessageFactory
import model.findById
import party.action.PartyEndedAction
import redux.Middleware
import redux.createMiddleware

/**
 * messageFactory builds every message here; pointsInteractor is used only on the CALC_POINTS scene
 * to turn the scene's points into per-player points.
 */
fun createGameMiddleware(
    messageFactory: MessageFactory,
    pointsInteractor: ScoringLogic
): Middleware<AppState> = createMiddleware<AppState> { store, next, action ->
    val state = store.state

    when (action) {
        is SceneMechanicAction -> {
            // Scene ids are matched as strings; any other id dispatches nothing.
            when (action.sceneId) {
                "PREVIEW" -> {
                    val table = state.table
                    val scene = action.scenePayload
                    // This check enables the smart cast below; a different payload type throws
                    // before next runs.
                    if (scene !is PreviewSceneData) {
                        throw CombinationNotFoundException(
                            "Required " + PreviewSceneData::class.simpleName + ", current scene is " + scene
                        )
                    }
                    // The default message is about the player who won the card lot.
                    val player = table.players.findById(scene.whoWonCardLotPlayerId)
                    store.dispatch(
                        MessageMechanicAction(messageFactory.createDefaultMessage(player.userInfo))
                    )
                }

                "CALC_POINTS" -> {
                    val scene = action.scenePayload
                    if (scene !is CalcPointsSceneData) {
                        throw CombinationNotFoundException(
                            "Required " + CalcPointsSceneData::class.simpleName + ", current scene is " + scene
                        )
                    }
                    // The points message is dispatched before PartyEndedAction, so it is handled
                    // first.
                    store.dispatch(
                        MessageMechanicAction(
                            messageFactory.createPartyPointsMessage(
                                party = state.table.gameInfo.party,
                                points = pointsInteractor.buildPlayerPoints(state.table.players, scene.points)
                            )
                        )
                    )
                    // The party ends here: the store's statistics and saved-game middlewares take
                    // it from this action; the game's losers and winners only when it is finished.
                    store.dispatch(
                        state.table.run {
                            // Committed players are those with isChoseSuit set. Losers are all
                            // table players minus the winners, e.g. players A, B and C with
                            // winners [B] give losers [A, C]. Both are null while gameWinners is
                            // null, and luckyFactors is always null here.
                            PartyEndedAction(
                                roomId = id,
                                partyNumber = gameInfo.party.partyNumber,
                                earnedBiggestPointPlayerId = scene.earnedBiggestPointPlayerId,
                                partyCommitted = players.filter { it.options.isChoseSuit }.map { it.playerId }.toTypedArray(),
                                partyWinners = scene.partyWinners.toTypedArray(),
                                gameLosers = scene.gameWinners?.let { winners -> players.map { it.playerId }.minus(winners).toTypedArray() },
                                gameWinners = scene.gameWinners?.toTypedArray(),
                                luckyFactors = null
                            )
                        }
                    )
                }
            }
        }

        is SuitChoiceMechanicAction ->
            state.table.run {
                // The message is about the player whose turn the action names.
                val player = players.findById(action.currentTurnPlayerId)
                store.dispatch(
                    MessageMechanicAction(
                        messageFactory.createRoundMessage(
                            // The state is read before this choice is reduced: the message names
                            // the circle the player passes now.
                            roundNumber = player.options.nextCircleOrNull() ?: player.options.numberOfCircle,
                            isChoseSuit = action.suit != null,
                            userInfo = player.userInfo
                        )
                    )
                )
            }

        is ExpectantCreatedClientAction -> {
            with(state.table) {
                // The expectant wraps another action; only the three types below produce a
                // message, and any other is ignored.
                val expectantAction = action.expectant.action

                when (expectantAction) {
                    is CombinationChoiceMechanicAction -> {
                        // An unannounced choice sends nothing; an announced one takes its
                        // combinations from the scene's current act, not from the action.
                        if (expectantAction.isAnnounced) {
                            val act = sceneInfo.actData
                            if (act !is CombinationActData) {
                                throw CombinationNotFoundException(
                                    "Required " + CombinationActData::class.simpleName + ", current act is " + act
                                )
                            }
                            val player = players.findById(expectantAction.currentTurnPlayerId)
                            store.dispatch(
                                InfoMessageAction(
                                    messageFactory.createCombinationsMessage(
                                        combinations = act.combinations.map { it.type },
                                        userInfo = player.userInfo
                                    )
                                )
                            )
                        }
                    }

                    is RestartGameMechanicAction ->
                        store.dispatch(
                            InfoMessageAction(
                                message = messageFactory.createRestartEventMessage(
                                    eventId = "GAME_RESTART_EVENT_ID"
                                )
                            )
                        )

                    is WinnerCombinationsMechanicAction ->
                        messageFactory.createWinnersMessage(
                            winnerCombinations = expectantAction.winnerCombinations,
                            players = players
                        ).also { store.dispatch(InfoMessageAction(it)) }
                }
            }
        }

        is PutCardMechanicAction ->
            with(state.table) {
                // Null combinations send nothing, but an empty list still produces a message.
                action.combinations?.let { combinations ->
                    val player = players.findById(action.currentTurnPlayerId)
                    store.dispatch(
                        MessageMechanicAction(
                            messageFactory.createCombinationsMessage(
                                combinations = combinations.map { it.type },
                                userInfo = player.userInfo
                            )
                        )
                    )
                }
            }

        is WinnerCombinationsMechanicAction -> {
            // This path dispatches a MessageMechanicAction, while the expectant path above sends
            // the same winners message as an InfoMessageAction, which the start-timer middleware
            // picks up.
            messageFactory.createWinnersMessage(
                winnerCombinations = action.winnerCombinations,
                players = state.table.players
            ).also { store.dispatch(MessageMechanicAction(it)) }
        }
    }

    // Because next runs last, every message dispatched above is handled before this action reaches
    // the rest of the chain.
    next(action)
}
