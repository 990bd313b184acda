/*
 * Pairs a points total with the ids of the players who share it.
 */
package com.fennelio.logic.data.models.messages

data class PointItem constructor(val playersIds: List<String>, val points: Int)
