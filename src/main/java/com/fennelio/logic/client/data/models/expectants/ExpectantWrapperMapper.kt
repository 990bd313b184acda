/*
 * Converts in both directions between the mechanic actions held in an ExpectantWrapper and the
 * matching Expectant subclasses. Each direction has a dispatch function that checks the concrete
 * type and calls a per-type extension, and that extension copies the fields across. The finished
 * flag is supplied by the caller when mapping to an Expectant and is dropped when mapping back to
 * an action.
 */
package com.fennelio.logic.client.data.models.expectants

import com.zenvevan.data.models.exceptions.MechanicException

import game.mechanic.logic.data.models.actions.CombinationChoiceAction
import game.mechanic.logic.data.models.actions.MechanicAction
import game.mechanic.logic.data.models.actions.PickUpBribeAction
import game.mechanic.logic.data.models.actions.RestartGameAction
import game.mechanic.logic.data.models.actions.TeamsDataAction
import game.mechanic.logic.data.models.actions.TrumpAction
import game.mechanic.logic.data.models.actions.WinnerCombinationsAction

/**
 * The isFinished argument is used, not the wrapper's own isFinished. Any action outside the six
 * listed types throws MechanicException.
 */
@Throws(MechanicException::class)
fun ExpectantWrapper<*>.mapToExpectant(isFinished: Boolean): Expectant {
    return when (val action = this.action) {
        is TeamsDataAction -> action.mapToExpectant(isFinished)
        is TrumpAction -> action.mapToExpectant(isFinished)
        is CombinationChoiceAction -> action.mapToExpectant(isFinished)
        is RestartGameAction -> action.mapToExpectant(isFinished)
        is PickUpBribeAction -> action.mapToExpectant(isFinished)
        is WinnerCombinationsAction -> action.mapToExpectant(isFinished)
        else -> throw MechanicException("Can't support this action ${this.action}")
    }
}

/**
 * No else branch is needed because Expectant is sealed. A new Expectant subclass will not compile
 * until it gets a branch here.
 */
fun Expectant.mapFromExpectant(): MechanicAction {
    return when (val e = this) {
        is TeamsDataExpectant -> e.mapFromExpectant()
        is TrumpExpectant -> e.mapFromExpectant()
        is CombinationChoiceExpectant -> e.mapFromExpectant()
        is RestartGameExpectant -> e.mapFromExpectant()
        is PickUpBribeExpectant -> e.mapFromExpectant()
        is WinnerCombinationsExpectant -> e.mapFromExpectant()
    }
}

/**
 * team1 and team2 keep their order, which mapFromExpectant below relies on when it rebuilds the
 * action.
 */
fun TeamsDataAction.mapToExpectant(isFinished: Boolean) =
    TeamsDataExpectant(this.team1, this.team2, isFinished)

fun TrumpAction.mapToExpectant(isFinished: Boolean) = TrumpExpectant(this.suit, isFinished)

fun CombinationChoiceAction.mapToExpectant(isFinished: Boolean) =
    CombinationChoiceExpectant(this.playerId, this.combinations, isFinished)

fun RestartGameAction.mapToExpectant(isFinished: Boolean) =
    RestartGameExpectant(this.reason, isFinished)

fun PickUpBribeAction.mapToExpectant(isFinished: Boolean) =
    PickUpBribeExpectant(whoGotBribePlayerId, numberOfBribe, isFinished)

fun WinnerCombinationsAction.mapToExpectant(isFinished: Boolean) =
    WinnerCombinationsExpectant(this.winnerCombinations, isFinished)

/**
 * The reverse mappings keep only the data fields. A round trip through these functions loses the
 * finished state unless mapToExpectant is given it again.
 */
fun TeamsDataExpectant.mapFromExpectant() = TeamsDataAction(this.team1, this.team2)

fun TrumpExpectant.mapFromExpectant() = TrumpAction(this.suit)

fun CombinationChoiceExpectant.mapFromExpectant() =
    CombinationChoiceAction(this.playerId, this.combinations)

fun RestartGameExpectant.mapFromExpectant() = RestartGameAction(this.reason)

fun PickUpBribeExpectant.mapFromExpectant() =
    PickUpBribeAction(this.whoGotBribePlayerId, this.numberOfBribe)

fun WinnerCombinationsExpectant.mapFromExpectant() =
    WinnerCombinationsAction(winnerCombinations)
