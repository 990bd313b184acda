/*
 * Pairs a TrumpExpectantDto with an isFirstSuitCirclePassed flag as one serializable object.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class TrumpExpectantViewModelDto(
    val expectant: TrumpExpectantDto,
    val isFirstSuitCirclePassed: Boolean
)
