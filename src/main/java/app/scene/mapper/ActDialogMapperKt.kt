/*
 * Converts act DTOs into client dialog data by checking the subtype. Combination acts reuse
 * toDtoFullAct from the act mapper, player-turn acts use the private mapper below, and any other
 * subtype throws CombinationNotFoundException.
 */
package app.scene.mapper

import errors.CombinationNotFoundException
import app.mapper.toCombination
import app.scene2.ClientActData
import app.scene2.PlayersTurnClientActData
import game.dto.ActDataDto
import game.dto.CombinationActDataDto
import game.dto.PlayersTurnClientActDataDto

fun toDtoDialog(dto: ActDataDto): ClientActData {
  return when (dto) {
    is CombinationActDataDto -> dto.toDtoFullAct()
    is PlayersTurnClientActDataDto -> dto.toDtoDialogPartial()
    else -> throw CombinationNotFoundException("Can't support this act ${dto}")
  }
}

private fun PlayersTurnClientActDataDto.toDtoDialogPartial() = PlayersTurnClientActData(
  playerTurnIds = playerTurnIds,
  updatedCombinations = updatedCombinations?.map { it.toCombination() }?.takeIf { !it.isEmpty() }
)
