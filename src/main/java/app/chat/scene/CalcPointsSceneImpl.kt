/*
 * Runs the calc-points scene on top of a GameClient. Every property reads the client's current
 * state when accessed, so the screen state and winner lists always follow the live table. Scene
 * data is used as is when it is client-side data, or mapped from server SceneData. The getters
 * throw if neither fits, while the controls flow only logs a warning. The action, player and
 * progress contracts are delegated to the constructor arguments, and this class adds the screen
 * state, the ready action and the controls flow.
 */
package app.chat.scene

import app.action.PlayerReadyFromClientAction
import app.combination.CombinationState
import app.combination.filterByType
import app.combination.allDefaultTypes
import app.combination.toSnapshot
import app.controls.modes.CalcPointsControlsMode
import app.payload.UserAction
import app.status.isFinished
import app.players.scene.GameEngineSceneContract
import app.player.view.CombinationPointClause
import app.player.view.PlayerControlsViewModel
import app.player.view.PointsContentViewModel
import app.player.view.PointsSource
import app.player.view.ValuePointClause
import app.player.view.toResultViewModel
import app.scene2.CalcPointsSceneData
import app.scene2.SceneData
import config.PlayersMode
import fennelio.game.FennelioPlayer
import errors.CombinationNotFoundException
import game.client.GameClient
import game.extensions.currentPlayer
import game.extensions.clientState
import game.points.PointsCell
import game.reason.GameErrorReason
import game.reason.GameFinishedReason
import game.reason.PlayerExitReason
import game.reason.PlayerLostConnectionReason
import game.reason.PlayerTimeoutReason
import game.reason.ProcessingReason
import game.reason.WaitingForConnectionReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import logging.Logger
import scene.mapping.mapToClientData

internal class CalcPointsSceneImpl(
   override val gameClient: GameClient,
   sceneActionsContract: SceneActionsContract,
   playersSceneContract: PlayersSceneContract,
   progressContract: ProgressContract,
   private val logger: Logger
) : CalcPointsScene,
   GameEngineSceneContract,
   ProgressContract by progressContract,
   SceneActionsContract by sceneActionsContract,
   PlayersSceneContract by playersSceneContract {

   /**
    * Rebuilt on each read from the table's config and players. It throws whatever the sceneData
    * getter throws when the scene is not calc points.
    */
   override val screenState: PointsContentViewModel
      get() {
         val table = gameClient.state.table
         val sceneData = this.sceneData
         return sceneData.buildScreenState(
            playersMode = table.config.playersMode,
            players = table.players
         )
      }

   /**
    * Returns the scene's gameWinners, while playerIds returns partyWinners. Both resolve the scene
    * data again on every read.
    */
   override val controlIds: List<String>?
      get() = this.sceneData.gameWinners

   override val playerIds: List<String>
      get() = this.sceneData.partyWinners

   /**
    * Sends a ready action for whichever player table.currentPlayer() returns at the moment of the
    * call.
    */
   override fun sendNextAction() {
      val state = gameClient.state
      val playerState = state.table.currentPlayer()
      gameClient.dispatch(
         PlayerReadyFromClientAction(
            playerId = playerState.playerId
         )
      )
   }

   /**
    * Only states whose scene id is "CALC_POINTS" pass the filter. An inactive scene hides the
    * controls. A reason on a finished game picks an exit or hidden mode. Any other state shows
    * ready controls. distinctUntilChanged drops any emission equal to the previous one.
    */
   override fun observeControlsModeCalcPoints(): Flow<PlayerControlsViewModel> {
      return gameClient.observeAppState()
         .filter { state -> state.table.sceneInfo.sceneId == "CALC_POINTS" }
         .map { state ->
            val controlsModeCalcPoints = if (state.clientState().isSceneActive) {
               // A server reason only matters while the game can be terminated
               val network = state.reason?.takeIf { state.isFinished }
               // This when has no else branch, so it compiles only if the listed reason classes
               // cover every type the reason can have. Exit or game-finished reasons mark the game
               // finished, timeout and lost connection do not, and the remaining reasons hide the
               // controls.
               if (network != null) {
                  when (network) {
                     is PlayerExitReason,
                     is GameFinishedReason ->
                        PlayerControlsViewModel.CalcPointsControlsViewModel(
                           mode = CalcPointsControlsMode.EXIT,
                           isGameFinished = true,
                           isActionsSupported = false,
                           enabled = true,
                        )

                     is PlayerTimeoutReason,
                     is PlayerLostConnectionReason ->
                        PlayerControlsViewModel.CalcPointsControlsViewModel(
                           mode = CalcPointsControlsMode.EXIT,
                           isGameFinished = false,
                           isActionsSupported = false,
                           enabled = true,
                        )

                     is GameErrorReason,
                     is WaitingForConnectionReason ->
                        PlayerControlsViewModel.HiddenControlsViewModel()

                     is ProcessingReason -> {
                        PlayerControlsViewModel.HiddenControlsViewModel()
                     }
                  }
               } else {
                  val currentPlayer = state.table.currentPlayer()
                  // The ready controls are enabled only while the current player's state reports
                  // isInProgress.
                  val isCurrentTurn = currentPlayer.state.isInProgress()
                  // This repeats the resolution done by the sceneData getter but yields null
                  // instead of throwing, so the flow keeps emitting when the scene data does not
                  // fit.
                  val sceneData = state.table.run {
                     when (val scene = sceneInfo.sceneData) {
                        is CalcPointsSceneData -> scene
                        is SceneData -> scene.mapToClientData(
                           payload = UserAction.UserActionPayload(
                              table = this,
                              playerId = currentPlayer().playerId
                           )
                        ) as CalcPointsSceneData
                        else -> null
                     }
                  }
                  // A null here is only logged. The controls are still built, and isGameFinished
                  // comes out false because the null-safe chain compared with true gives false.
                  if (sceneData == null) {
                     logger.warn(message = "observeControlsModeCalcPoints: Scene data can't be null")
                  }
                  // isGameFinished is true only when gameWinners exists and has at least one
                  // entry.
                  PlayerControlsViewModel.CalcPointsControlsViewModel(
                     mode = CalcPointsControlsMode.READY_CONTROLS,
                     isGameFinished = sceneData?.gameWinners?.isNotEmpty() == true,
                     isActionsSupported = true,
                     enabled = isCurrentTurn,
                  )
               }
            } else {
               PlayerControlsViewModel.HiddenControlsViewModel()
            }
            return@map controlsModeCalcPoints
         }
         .distinctUntilChanged()
   }

   /**
    * Pairs the score summary with one result view model per points cell, passing gameWinners to
    * each cell.
    */
   private fun CalcPointsSceneData.buildScreenState(
      playersMode: PlayersMode,
      players: List<FennelioPlayer>
   ): PointsContentViewModel {
      val summary = this.points.buildScoreSummary(playersMode)
      val points = this.points.map { cell ->
         cell.toResultViewModel(
            players = players,
            gameWinner = gameWinners
         )
      }
      return PointsContentViewModel(
         partyPoints = summary,
         cells = points
      )
   }

   private fun List<PointsCell>.buildScoreSummary(
      playersMode: PlayersMode,
   ): PointsSource {
      // With four players the total is fixed at 162. Otherwise it is every player's
      // earnedCardsPoints across all cells plus 10, so cells earning 70 and 82 give 162.
      val totalPoints = if (playersMode.playerCount == 4) {
         162
      } else {
         this.sumOf { cell -> cell.playersPoints.sumOf { it.earnedCardsPoints } } + 10
      }
      val total = ValuePointClause(value = totalPoints)
      // Gathers the combinations of every player in every cell, with a null list read as empty. It
      // keeps the default types in ACCEPTED or CANCELED state and sums their clauses. reduceOrNull
      // returns null when no combination remains.
      val pointsItems = this
         .map(PointsCell::playersPoints)
         .flatten()
         .map { playerPoints -> playerPoints.combinations.orEmpty() }
         .flatten()
         .allDefaultTypes
         .filterByType(
            types = arrayOf(CombinationState.ACCEPTED, CombinationState.CANCELED)
         )
         .map { combination ->
            CombinationPointClause(
               combination = combination.toSnapshot(),
               points = combination.points
            )
         }
         .reduceOrNull { total: PointsSource, type: PointsSource -> total.plus(type) }

      // The combined combination clauses, or null if there were none, are added onto the total
      // value clause.
      return total.plus(pointsItems)
   }

   /**
    * Accepts client-side CalcPointsSceneData as is and maps server SceneData; any other scene
    * throws CombinationNotFoundException.
    */
   private val sceneData: CalcPointsSceneData
      get() {
         // Server data is mapped with the table itself and the current player's id as payload. The
         // as cast throws ClassCastException if the mapping returns a different type.
         return gameClient.state.table.run {
            when (val scene = sceneInfo.sceneData) {
               is CalcPointsSceneData -> scene
               is SceneData -> scene.mapToClientData(
                  payload = UserAction.UserActionPayload(
                     table = this,
                     playerId = currentPlayer().playerId
                  )
               ) as CalcPointsSceneData
               else -> null
            } ?: throw CombinationNotFoundException(
               "Required ${CalcPointsSceneData::class.simpleName}, current scene is ${sceneInfo.sceneData}"
            )
         }
      }
}
