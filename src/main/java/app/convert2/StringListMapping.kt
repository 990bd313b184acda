/*
 * Wraps a string list in a Team and reads it back as playerIds.
 */
package app.convert2

import model.Team

fun List<String>.wrapStrings() = Team(this)
fun Team.unwrapStrings() = playerIds
