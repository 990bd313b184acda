/*
 * Exposes the controls-enabled stream of a FlagSource as a flow of ResponseTypeDto.
 */
package app.players

import app.chat.scene.FlagSource
import config.dto.BooleanEvent
import config.dto.ResponseTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ControlsContractService(
    private val contract: FlagSource,
) {
    /**
     * Each emitted value becomes one BooleanEvent through a cold map.
     */
    fun observeControlsEnabled(): Flow<ResponseTypeDto> = contract.observeControlsEnabled().map { BooleanEvent(it) }
}
