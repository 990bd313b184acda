/*
 * Maps act data between its DTO and domain forms in both directions, choosing the mapper by
 * subtype. Full combination acts map their whole combinations list. Player-turn acts map a keyed
 * map of combination lists. Any other subtype throws CombinationNotFoundException.
 */
package app.scene.mapper

import errors.CombinationNotFoundException
import app.mapper.toCombinationDto
import app.mapper.toCombination
import app.scene2.ActData
import app.scene2.CombinationActData
import app.scene2.PlayersTurnActData
import game.dto.CombinationActDataDto
import game.dto.PlayersTurnActDataDto
import game.dto.SceneData

fun toDtoAct(scene: SceneData): ActData {
  return when (scene) {
    is CombinationActDataDto -> scene.toDtoFullAct()
    is PlayersTurnActDataDto -> scene.toDtoPartialAct()
    else -> throw CombinationNotFoundException("Can't support this act ${scene}")
  }
}

/**
 * This is public because the dialog mapper also calls it for combination acts.
 */
fun CombinationActDataDto.toDtoFullAct(): CombinationActData {
  return CombinationActData(
      playerTurnIds = playerTurnIds,
      combinations = combinations
        .map { it.toCombination() }
    )
}


private fun PlayersTurnActDataDto.toDtoPartialAct(): PlayersTurnActData {
  return PlayersTurnActData(
    playerTurnIds = playerTurnIds,
    updatedCombinations = updatedCombinations
      ?.mapValues { it.value.map { combination -> combination.toCombination() } }
      ?.takeIf { it.isNotEmpty() }
  )
}

fun toDomainAct(act: ActData): SceneData {
  return when (act) {
    is CombinationActData -> act.toDomainFullAct()
    is PlayersTurnActData -> act.toDomainPartialAct()
    else -> throw CombinationNotFoundException("Can't support this act ${act}")
  }
}

/**
 * This is the inverse of toDtoFullAct, converting each combination back with toCombinationDto.
 */
fun CombinationActData.toDomainFullAct(): CombinationActDataDto {
  return CombinationActDataDto(
      playerTurnIds = playerTurnIds,
      combinations = combinations.map { it.toCombinationDto() }
    )
}


private fun PlayersTurnActData.toDomainPartialAct(): PlayersTurnActDataDto {
  return PlayersTurnActDataDto(
    playerTurnIds = playerTurnIds,
    updatedCombinations = updatedCombinations
      ?.mapValues { it.value.map { combination -> combination.toCombinationDto() } }
      ?.takeIf { it.isNotEmpty() }
  )
}
