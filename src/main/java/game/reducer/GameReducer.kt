/*
 * Routes every mechanic action to the sub-reducer that handles it and returns the resulting
 * AppState. createGameReducer wraps the routing as a Reducer that accepts only MechanicAction.
 * reduce passes its arguments straight to applyAction, which does the actual dispatch. Lifecycle,
 * trading-circle, combination and card-play actions hand the whole AppState to their reducer.
 * Seating, scene, act and player-turn actions work on the table and store the result in
 * savedTable. A CombinedAction is unpacked and its parts applied in order.
 */
package game.reducer

import app.earnpoints2.CombinationsMechanicReducer
import app.earnpoints2.EarnPointsMechanicReducer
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
import app.table.act.SceneActReducer
import app.table.scene.CircleReducer
import app.table.scene.GameLifecycleReducer
import app.table.scene.PlayerTurnMechanicReducer
import app.table.scene.SeatOrderReducer
import app.table.scene.TableSceneReducer
import app.state.AppState
import redux.Action
import redux.Reducer

/**
 * Forwards its arguments to applyAction by name, so the returned state is exactly what applyAction
 * produces.
 */
fun reduce(
    gameLifecycleReducer: GameLifecycleReducer,
    seatOrderReducer: SeatOrderReducer,
    circleReducer: CircleReducer,
    combinationsReducer: CombinationsMechanicReducer,
    earnPointsReducer: EarnPointsMechanicReducer,
    tableSceneReducer: TableSceneReducer,
    sceneActReducer: SceneActReducer,
    playerTurnReducer: PlayerTurnMechanicReducer,
    appState: AppState,
    action: MechanicAction,
): AppState {
    return applyAction(
        gameLifecycleReducer = gameLifecycleReducer,
        seatOrderReducer = seatOrderReducer,
        circleReducer = circleReducer,
        combinationsReducer = combinationsReducer,
        earnPointsReducer = earnPointsReducer,
        tableSceneReducer = tableSceneReducer,
        sceneActReducer = sceneActReducer,
        playerTurnReducer = playerTurnReducer,
        appState = appState,
        action = action,
    )
}

/**
 * The factory's parameter names differ from the dispatch names. teamsMechanicReducer is passed as
 * seatOrderReducer, tradeMechanicReducer as circleReducer and sceneReducer as tableSceneReducer,
 * so a change to one naming must be mapped onto the other.
 */
fun createGameReducer(
    gameLifecycleReducer: GameLifecycleReducer,
    teamsMechanicReducer: SeatOrderReducer,
    tradeMechanicReducer: CircleReducer,
    earnPointsMechanicReducer: EarnPointsMechanicReducer,
    combinationsMechanicReducer: CombinationsMechanicReducer,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
    sceneReducer: TableSceneReducer,
    sceneActReducer: SceneActReducer,
): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean {
            return action is MechanicAction
        }

        /**
         * The cast to MechanicAction holds only when reduce is called after accepts returned true;
         * any other action would throw ClassCastException here.
         */
        override fun reduce(appState: AppState, action: Action): AppState {
            // The qualified name selects the top-level reduce function rather than this object's
            // own reduce override.
            return game.reducer.reduce(
                gameLifecycleReducer = gameLifecycleReducer,
                seatOrderReducer = teamsMechanicReducer,
                circleReducer = tradeMechanicReducer,
                combinationsReducer = combinationsMechanicReducer,
                earnPointsReducer = earnPointsMechanicReducer,
                tableSceneReducer = sceneReducer,
                sceneActReducer = sceneActReducer,
                playerTurnReducer = playerTurnMechanicReducer,
                appState = appState,
                action = action as MechanicAction
            )
        }
    }
}

fun applyAction(
    gameLifecycleReducer: GameLifecycleReducer,
    seatOrderReducer: SeatOrderReducer,
    circleReducer: CircleReducer,
    combinationsReducer: CombinationsMechanicReducer,
    earnPointsReducer: EarnPointsMechanicReducer,
    tableSceneReducer: TableSceneReducer,
    sceneActReducer: SceneActReducer,
    playerTurnReducer: PlayerTurnMechanicReducer,
    appState: AppState,
    action: MechanicAction,
): AppState {
    // A local var shadows the parameter so the CombinedAction branch can thread state through its
    // children; every other branch assigns it at most once.
    var appState: AppState = appState
    // MessageMechanicAction leaves the state untouched. For the seating, scene, act and
    // player-turn branches, the reducer reads appState.table and the result is written to
    // savedTable, with the rest of AppState copied unchanged.
    when (action) {
        is StartGameMechanicAction -> appState = gameLifecycleReducer.reduceStartGame(appState, action)
        is ContinueGameMechanicAction -> appState = gameLifecycleReducer.reduceContinueGame(appState, action)
        is FinishingGameMechanicAction -> appState = gameLifecycleReducer.reduceFinishingGame(appState, action)
        is FinishGameMechanicAction -> appState = gameLifecycleReducer.reduceFinishGame(appState, action)
        is RestartGameMechanicAction -> appState = gameLifecycleReducer.reduceRestartGame(appState, action)
        is TeamsDataMechanicAction -> appState = appState.copy(
            savedTable = appState.table.copy(
                players = seatOrderReducer.arrangeSeats(
                    appState.table.players,
                    action,
                )
            )
        )

        is SuitChoiceMechanicAction -> appState = circleReducer.reduceCircleIncrement(appState, action)
        is TrumpMechanicAction -> appState = circleReducer.reduceCircleReset(appState, action)
        is CombinationChoiceMechanicAction -> appState = combinationsReducer.reduceCombinationAnswer(appState, action)
        is PutCardMechanicAction -> appState = earnPointsReducer.reducePlayCard(appState, action)
        is PickUpBribeMechanicAction -> appState = earnPointsReducer.reducePickBribe(appState, action)
        is WinnerCombinationsMechanicAction -> appState = combinationsReducer.reduceSetCombinations(appState, action)
        is SceneMechanicAction -> appState = appState.copy(
            savedTable = tableSceneReducer.reduce(appState.table, action)
        )

        is SceneActMechanicAction -> appState = appState.copy(
            savedTable = sceneActReducer.reduce(appState.table, action)
        )

        is PlayerReadyMechanicAction -> appState = appState.copy(
            savedTable = playerTurnReducer.reducePlayerReady(appState.table, action)
        )

        is PlayerConnectionChangedMechanicAction -> appState = appState.copy(
            savedTable = playerTurnReducer.reducePlayerConnectionChanged(appState.table, action)
        )

        is MessageMechanicAction -> Unit
        is CombinedAction -> action.actions.forEach {
            // Each child is applied to the state produced by the previous one, and nested
            // CombinedActions recurse, so actions run depth-first in list order. For example, [A,
            // Combined[B, C], D] applies A, then B, C and D. An empty list returns the state
            // unchanged.
            appState = applyAction(
                gameLifecycleReducer = gameLifecycleReducer,
                seatOrderReducer = seatOrderReducer,
                circleReducer = circleReducer,
                combinationsReducer = combinationsReducer,
                earnPointsReducer = earnPointsReducer,
                tableSceneReducer = tableSceneReducer,
                sceneActReducer = sceneActReducer,
                playerTurnReducer = playerTurnReducer,
                appState = appState,
                action = it,
            )
        }
    }
    return appState
}
