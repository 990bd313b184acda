/*
 * Wraps a trump expectant with whether the first suit circle has already passed.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.client.data.models.expectants.TrumpExpectant

data class TrumpExpectantViewModel(
    val expectant: TrumpExpectant,
    val isFirstSuitCirclePassed: Boolean
)
