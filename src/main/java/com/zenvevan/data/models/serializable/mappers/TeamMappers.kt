/*
 * A Team is serialized as its plain list of player ids, in both directions.
 */
package com.zenvevan.data.models.serializable.mappers

import com.zenvevan.data.models.player.Team

fun List<String>.mapFromDto() = Team(this)
fun Team.mapToDto() = this.playerIds
