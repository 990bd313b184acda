/*
 * Serializable wrapper pairing a mechanic action with a finished flag, which defaults to
 * unfinished.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.actions.MechanicActionDto
import kotlinx.serialization.Serializable

@Serializable
class ExpectantWrapperDto<T: MechanicActionDto>(val action: T, val isFinished: Boolean = false)
