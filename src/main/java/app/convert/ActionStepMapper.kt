/*
 * Translates expectant records between game-side classes and their DTOs. The wrapper pair converts
 * in both directions, and each concrete expectant type maps only toward its DTO. Boolean flags on
 * the DTO side are nullable: a true flag is written as true, a false flag is written as null, and
 * reading back with == true restores false.
 */
package app.convert

import game.expectant.ExpectantAction
import app.action2.MechanicActionDto
import app.convert2.unwrapStrings
import app.dto.CombinationChoiceExpectantDto
import app.dto.ExpectantWrapperDto
import app.dto.PickUpBribeExpectantDto
import app.dto.RestartGameExpectantDto
import app.dto.TeamsDataExpectantDto
import app.dto.TrumpExpectantDto
import app.dto.WinnerCombinationsExpectantDto
import app.mapper.toActionDto
import app.mapper.toExpectantBribeAction
import app.mapper.toCombinationDto
import app.mapper.toWinnerCombinationsDto
import game.expectant.CombinationChoiceExpectant
import game.expectant.ExpectantWrapper
import game.expectant.PickUpBribeExpectant
import game.expectant.RestartGameExpectant
import game.expectant.TeamsDataExpectant
import game.expectant.TrumpExpectant
import game.expectant.WinnerCombinationsExpectant

/**
 * Both flags are read with == true, so a null or false flag becomes false; the action is converted
 * by toExpectantBribeAction.
 */
fun ExpectantWrapperDto<MechanicActionDto>.toPayload(): ExpectantWrapper<ExpectantAction> {
    return ExpectantWrapper(
        id = this.id,
        action = this.action.toExpectantBribeAction(),
        isFinished = this.isFinished == true,
        isAccepted = this.isAccepted == true
    )
}

/**
 * isAnnounced is copied as it is, unlike the nullable flags elsewhere; combinations keep their
 * order.
 */
fun CombinationChoiceExpectant.toStep(): CombinationChoiceExpectantDto {
    return CombinationChoiceExpectantDto(
        id = this.id,
        playerId = this.playerId,
        isAnnounced = this.isAnnounced,
        combinations = this.combinations.map { it.toCombinationDto() }
    )
}

/**
 * For example, isFinished=false and isAccepted=true are written as isFinished=null and
 * isAccepted=true; toPayload reverses this.
 */
fun ExpectantWrapper<ExpectantAction>.toTarget(): ExpectantWrapperDto<MechanicActionDto> {
    return ExpectantWrapperDto(
        id = this.id,
        action = this.action.toActionDto(),
        isFinished = this.isFinished.takeIf { it },
        isAccepted = this.isAccepted.takeIf { it }
    )
}

/**
 * Only isAccepted is turned into null when false; the winner id and the bribe number are copied
 * unchanged.
 */
fun PickUpBribeExpectant.toItem(): PickUpBribeExpectantDto {
    return PickUpBribeExpectantDto(
        id = this.id,
        whoGotBribePlayerId = this.whoGotBribePlayerId,
        numberOfBribe = this.numberOfBribe,
        isAccepted = this.isAccepted.takeIf { it }
    )
}

fun RestartGameExpectant.toPair(): RestartGameExpectantDto {
    return RestartGameExpectantDto(
        id = this.id,
        reason = this.reason
    )
}

/**
 * Each team is passed through unwrapStrings on its own.
 */
fun TeamsDataExpectant.toTriple(): TeamsDataExpectantDto {
    return TeamsDataExpectantDto(
        id = this.id,
        team1 = this.team1.unwrapStrings(),
        team2 = this.team2.unwrapStrings(),
    )
}

fun TrumpExpectant.toSingle(): TrumpExpectantDto {
    return TrumpExpectantDto(
        id = this.id,
        suit = this.suit
    )
}

/**
 * Each winner combination maps through toWinnerCombinationsDto, and a false isAccepted becomes
 * null.
 */
fun WinnerCombinationsExpectant.toBatch(): WinnerCombinationsExpectantDto {
    return WinnerCombinationsExpectantDto(
        id = this.id,
        winnerCombinations = this.winnerCombinations.map { it.toWinnerCombinationsDto() },
        isAccepted = this.isAccepted.takeIf { it }
    )
}
