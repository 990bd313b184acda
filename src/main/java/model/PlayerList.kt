/*
 * Extension helpers for lists of players and groups. Every id-based lookup builds its matcher from
 * one shared predicate factory comparing playerId by equality. filterActive keeps groups whose
 * state reports in progress.
 */
package model

import errors.CombinationNotFoundException
import utils.getMatching
import utils.indexOfMatching

/**
 * Builds a fresh predicate for each id. filterById, findById, indexOfById and getById all match
 * through it, so they agree on what counts as the same player.
 */
val idPredicateFactory: (String) -> (PlayerIdentity) -> Boolean = { id -> { it.playerId == id } }

private val activePredicate: (PlayerGroup) -> Boolean = { it.state.isInProgress() }

fun <T : PlayerIdentity> List<T>.filterById(id: String): List<T> =
    filter(idPredicateFactory(id))

fun <T : PlayerGroup> List<T>.filterActive(): List<T> =
    filter(activePredicate)

// Throws when no player or more than one player has the given id.
fun <T : PlayerIdentity> List<T>.findById(id: String): T =
    singleOrNull(idPredicateFactory(id))
        ?: throw CombinationNotFoundException("Can't find player by id:$id, in $this")

fun <T : PlayerIdentity> List<T>.indexOfById(playerId: String): Int =
    indexOfMatching(idPredicateFactory(playerId))

/**
 * Each index is the player's position in this list, so [a, b] gives (a, 0) and (b, 1). Reordering
 * the list changes the indices.
 */
fun List<PlayerIdentity>.toPlayerIndices(): List<PlayerIndex> =
    mapIndexed { index, playerIdentity -> PlayerIndex(playerIdentity.playerId, index) }

fun <T : PlayerIdentity> List<T>.getById(playerId: String): T =
    getMatching(idPredicateFactory(playerId))
