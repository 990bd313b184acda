/*
 * Holds client switches; by default only scene-state and expectant-action validation are on.
 */
package app.player.view

data class ClientReduxConfig(
  val validateSceneActiveState: Boolean = true,
  val validateCardOnMove: Boolean = false,
  val validateExpectantActions: Boolean = true,
  val isAutoStepCurrentPlayer: Boolean = false,
  val areOpponentsCardsOpened: Boolean = false,
)
