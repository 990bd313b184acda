/*
 * Declares what a game screen observes and what it can call. Commands open or close the chat,
 * settings, game-info and last-bribe panels, record errors, foreground state and tutorial
 * completion, reset to the initial state, and send redux Actions through submit. Flow properties
 * stream the state slices the screen renders. Implementers must also satisfy PlayersSceneContract
 * and ReduxConfig.
 */
package app.game.mechanic

import app.chat.scene.PlayersSceneContract
import app.config.ClientConfig
import app.player.view.GameInfoViewModel
import app.player.view.GameLifecycleViewModel
import app.player.view.LastBribeViewModel
import app.player.view.PlayersHandsMetadataViewModel
import app.round.ErrorState
import config.GameConfig
import game.expectant.RestartGameExpectant
import kotlinx.coroutines.flow.Flow
import messages.Message
import model.GameUserInfo
import redux.Action
import store.core.ReduxConfig

interface GameViewModel : PlayersSceneContract, ReduxConfig {
  fun setInitialState()
  fun setError(error: ErrorState?)
  fun switchChat(open: Boolean)
  fun switchSetting(open: Boolean)
  fun tutorialPassed(skipped: Boolean)
  fun switchGameInfo(open: Boolean)
  fun switchLastBribe(open: Boolean)
  fun setForeground(isForeground: Boolean)

  val restartExpectant: Flow<RestartGameExpectant?>
  val state2: Flow<ClientConfig>
  val session: GameConfig
  val scenes: Flow<GameInfoViewModel?>
  val actions: Flow<PlayersHandsMetadataViewModel>
  val settings2: Flow<LastBribeViewModel?>
  val status: Flow<GameLifecycleViewModel>
  val playerLists: Flow<List<GameUserInfo>>
  val notifications: Flow<ErrorState?>
  val base: Flow<GameConfig>
  val events: Flow<Message?>
  val title: Flow<String>
  val online: Flow<Boolean>
  val connected: Flow<Boolean>
  val ready: Flow<Boolean>
  /**
   * currentState and session are plain values rather than Flows, so reading them gives a snapshot
   * at the moment of the call instead of a stream of updates.
   */
  val currentState: ClientConfig

  fun submit(actionValue: Action)
  fun onCreate()
}
