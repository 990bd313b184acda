/*
 * Wraps a list of Combination objects in a single data class value.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.table.combinations.Combination

data class CombinationsViewModel(val combinations: List<Combination>)
