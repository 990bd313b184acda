/*
 * Sealed set of control-panel states for a player, so a when over it must cover every variant and
 * needs no else branch. Every variant except HiddenControlsViewModel carries a mode and an enabled
 * flag. The teams and points-calculation variants also report whether the game is finished and
 * whether actions are supported.
 */
package app.player.view

import app.controls.modes.CalcPointsControlsMode
import app.controls.modes.EarnPointsControlsMode
import app.controls.modes.SelectSuitControlsMode
import app.controls.modes.TeamsControlsMode
import cards2.Suit

sealed interface PlayerControlsViewModel {

    data class HiddenControlsViewModel(
        val isActionsSupported: Boolean = false
    ) : PlayerControlsViewModel

    data class TeamsControlsViewModel(
        val mode: TeamsControlsMode,
        val isGameFinished: Boolean = false,
        val isActionsSupported: Boolean = false,
        val enabled: Boolean = false
    ) : PlayerControlsViewModel

    data class TradeControlsViewModel(
        val mode: SelectSuitControlsMode,
        val trump: Suit,
        val enabled: Boolean
    ) : PlayerControlsViewModel

    data class EarnPointsControlsViewModel(
        val mode: EarnPointsControlsMode,
        val enabled: Boolean
    ) : PlayerControlsViewModel

    /**
     * Unlike TeamsControlsViewModel, this variant has no defaults, so every field must be passed.
     */
    data class CalcPointsControlsViewModel(
        val mode: CalcPointsControlsMode,
        val isGameFinished: Boolean,
        val isActionsSupported: Boolean,
        val enabled: Boolean
    ) : PlayerControlsViewModel

}
