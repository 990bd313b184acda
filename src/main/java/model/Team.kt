/*
 * Identifies a team only by its players' ids, in the given order.
 */
package model

data class Team(val playerIds: List<String>)
