/*
 * Converts the expectant models to and from their serializable DTO classes, in both directions,
 * through extension functions. The dispatchers on Expectant and ExpectantDto pick the concrete
 * mapper by subtype. Each concrete mapper then builds the matching class field by field, copying
 * isFinished unchanged. Nested values such as teams, combinations and the wrapped action are
 * converted by mapFromDto or mapToDto extensions from the imported packages, selected by their
 * receiver type.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.expectants.CombinationChoiceExpectant
import com.fennelio.logic.client.data.models.expectants.Expectant
import com.fennelio.logic.client.data.models.expectants.ExpectantWrapper
import com.fennelio.logic.client.data.models.expectants.PickUpBribeExpectant
import com.fennelio.logic.client.data.models.expectants.RestartGameExpectant
import com.fennelio.logic.client.data.models.expectants.TeamsDataExpectant
import com.fennelio.logic.client.data.models.expectants.TrumpExpectant
import com.fennelio.logic.client.data.models.expectants.WinnerCombinationsExpectant
import com.fennelio.logic.client.data.models.serializable.CombinationChoiceExpectantDto
import com.fennelio.logic.client.data.models.serializable.ExpectantDto
import com.fennelio.logic.client.data.models.serializable.ExpectantWrapperDto
import com.fennelio.logic.client.data.models.serializable.PickUpBribeExpectantDto
import com.fennelio.logic.client.data.models.serializable.RestartGameExpectantDto
import com.fennelio.logic.client.data.models.serializable.TeamsDataExpectantDto
import com.fennelio.logic.client.data.models.serializable.TrumpExpectantDto
import com.fennelio.logic.client.data.models.serializable.WinnerCombinationsExpectantDto
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto
import com.zenvevan.data.models.mechanic.actions.MechanicAction

fun ExpectantWrapperDto<*>.mapFromDto(): ExpectantWrapper<*> {
    // The wrapper is star-projected, so its type parameter cannot supply the action's type; the
    // explicit type argument converts the action as a MechanicAction<MechanicAction.ActionData>.
    return ExpectantWrapper(
        action.mapFromDto<MechanicAction<MechanicAction.ActionData>>(),
        isFinished
    )
}

fun ExpectantWrapper<*>.mapToDto(): ExpectantWrapperDto<*> {
    // The inverse of the wrapper reader above, using the same explicit type argument, so the DTO
    // also carries the action at that general type.
    return ExpectantWrapperDto(
        action.mapToDto<MechanicAction<MechanicAction.ActionData>>(),
        isFinished
    )
}

fun ExpectantDto.mapFromDto(): Expectant {
    // This when is an expression with no else branch, so the compiler requires one branch for
    // every subtype of ExpectantDto, and a new subtype without a branch stops the build. Inside
    // each branch the smart cast makes mapFromDto() resolve to that subtype's own overload below,
    // rather than calling this function again.
    return when(this) {
        is TeamsDataExpectantDto -> mapFromDto()
        is TrumpExpectantDto -> mapFromDto()
        is CombinationChoiceExpectantDto -> mapFromDto()
        is RestartGameExpectantDto -> mapFromDto()
        is PickUpBribeExpectantDto -> mapFromDto()
        is WinnerCombinationsExpectantDto -> mapFromDto()
    }
}

fun Expectant.mapToDto(): ExpectantDto {
    // This mirrors the DTO dispatcher under the same exhaustiveness and smart-cast rules, and both
    // whens list the same six model and DTO pairs.
    return when(this) {
        is TeamsDataExpectant -> mapToDto()
        is TrumpExpectant -> mapToDto()
        is CombinationChoiceExpectant -> mapToDto()
        is RestartGameExpectant -> mapToDto()
        is PickUpBribeExpectant -> mapToDto()
        is WinnerCombinationsExpectant -> mapToDto()
    }
}

fun TeamsDataExpectantDto.mapFromDto(): TeamsDataExpectant {
    // Each team is converted by the imported mapper for its type, and the teams are assigned by
    // name, so team1 stays team1.
    return TeamsDataExpectant(
        team1 = team1.mapFromDto(),
        team2 = team2.mapFromDto(),
        isFinished = isFinished
    )
}

fun TeamsDataExpectant.mapToDto(): TeamsDataExpectantDto {
    return TeamsDataExpectantDto(
        team1 = team1.mapToDto(),
        team2 = team2.mapToDto(),
        isFinished = isFinished
    )
}

fun TrumpExpectantDto.mapFromDto(): TrumpExpectant {
    // The suit is passed through as is, because it has the same type on both sides.
    return TrumpExpectant(
        suit = suit,
        isFinished = isFinished
    )
}

fun TrumpExpectant.mapToDto(): TrumpExpectantDto {
    return TrumpExpectantDto(
        suit = suit,
        isFinished = isFinished
    )
}

fun CombinationChoiceExpectantDto.mapFromDto(): CombinationChoiceExpectant {
    // map builds a new list in the same order, with one converted entry per combination; an empty
    // list yields an empty list.
    return CombinationChoiceExpectant(
        playerId = playerId,
        combinations = combinations.map { it.mapFromDto() },
        isFinished = isFinished
    )
}

fun CombinationChoiceExpectant.mapToDto(): CombinationChoiceExpectantDto {
    return CombinationChoiceExpectantDto(
        playerId = playerId,
        combinations = combinations.map { it.mapToDto() },
        isFinished = isFinished
    )
}

fun RestartGameExpectantDto.mapFromDto(): RestartGameExpectant {
    // The reason is copied unchanged, with no conversion.
    return RestartGameExpectant(
        reason = reason,
        isFinished = isFinished
    )
}

fun RestartGameExpectant.mapToDto(): RestartGameExpectantDto {
    return RestartGameExpectantDto(
        reason = reason,
        isFinished = isFinished
    )
}

fun PickUpBribeExpectantDto.mapFromDto(): PickUpBribeExpectant {
    // The player id and the bribe count are copied as they are, with no range check.
    return PickUpBribeExpectant(
        whoGotBribePlayerId = whoGotBribePlayerId,
        numberOfBribe = numberOfBribe,
        isFinished = isFinished
    )
}

fun PickUpBribeExpectant.mapToDto(): PickUpBribeExpectantDto {
    return PickUpBribeExpectantDto(
        whoGotBribePlayerId = whoGotBribePlayerId,
        numberOfBribe = numberOfBribe,
        isFinished = isFinished
    )
}

fun WinnerCombinationsExpectantDto.mapFromDto(): WinnerCombinationsExpectant {
    // Each winner combination is converted by its own mapper, and the list order is kept.
    return WinnerCombinationsExpectant(
        winnerCombinations = winnerCombinations.map { it.mapFromDto() },
        isFinished = isFinished
    )
}

fun WinnerCombinationsExpectant.mapToDto(): WinnerCombinationsExpectantDto {
    // The same element-wise conversion runs in the model-to-DTO direction.
    return WinnerCombinationsExpectantDto(
        winnerCombinations = winnerCombinations.map { it.mapToDto() },
        isFinished = isFinished
    )
}
