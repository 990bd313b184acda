/*
 * Turns a wrapped action into its matching expectant. The runtime type of the wrapper's action
 * picks one private converter. That converter copies the wrapper id and the action's fields, and
 * for the bribe and winner cases also the wrapper's accepted flag. Any other action type throws.
 */
package game.expectant

import errors.CombinationNotFoundException
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.TeamsDataMechanicAction
import app.mechanics.TrumpMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction

/**
 * The result is cast unchecked to the caller-chosen T. Because of erasure, a mismatched T fails
 * where the caller uses the value, not inside this function.
 */
fun <T : Expectant> ExpectantWrapper<out ExpectantAction>.mapToExpectant(): T {
    return when (val action = this.action) {
        is RestartGameMechanicAction -> action.mapToRestartGameExpectant(this)
        is TeamsDataMechanicAction -> action.mapToTeamsDataExpectant(this)
        is TrumpMechanicAction -> action.mapToTrumpExpectant(this)
        is CombinationChoiceMechanicAction -> action.mapToCombinationChoiceExpectant(this)
        is PickUpBribeMechanicAction -> action.mapToPickUpBribeExpectant(this)
        is WinnerCombinationsMechanicAction -> action.mapToWinnerCombinationsExpectant(this)
        else -> throw CombinationNotFoundException("Can't support this action $action")
    }  as T
}

private fun RestartGameMechanicAction.mapToRestartGameExpectant(wrapper: ExpectantWrapper<*>): RestartGameExpectant {
    return RestartGameExpectant(wrapper.id, this.reason)
}

private fun TeamsDataMechanicAction.mapToTeamsDataExpectant(wrapper: ExpectantWrapper<*>): TeamsDataExpectant {
    return TeamsDataExpectant(wrapper.id, this.team1, this.team2)
}

private fun TrumpMechanicAction.mapToTrumpExpectant(wrapper: ExpectantWrapper<*>): TrumpExpectant {
    return TrumpExpectant(wrapper.id, this.suit)
}

private fun CombinationChoiceMechanicAction.mapToCombinationChoiceExpectant(wrapper: ExpectantWrapper<*>): CombinationChoiceExpectant {
    return CombinationChoiceExpectant(wrapper.id, this.currentTurnPlayerId, this.isAnnounced, this.combinations)
}

private fun PickUpBribeMechanicAction.mapToPickUpBribeExpectant(wrapper: ExpectantWrapper<*>): PickUpBribeExpectant {
    // isAccepted comes from the wrapper, not the action; the first four converters drop it.
    return PickUpBribeExpectant(wrapper.id, this.whoGotBribePlayerId, this.numberOfBribe, wrapper.isAccepted)
}

private fun WinnerCombinationsMechanicAction.mapToWinnerCombinationsExpectant(wrapper: ExpectantWrapper<*>): WinnerCombinationsExpectant {
    return WinnerCombinationsExpectant(wrapper.id, this.winnerCombinations, wrapper.isAccepted)
}
