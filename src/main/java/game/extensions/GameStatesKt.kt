package game.extensions

import app.round.ClientState
import app.state.ActionPayload
import app.state.AppState
import app.table.Table
import fennelio.game.FennelioPlayer
import fennelio.game.filterPassed
import model.PlayerIdentity

/**
 * Throws IllegalArgumentException when the payload is null and ClassCastException when it is not a
 * ClientState.
 */
fun AppState.clientState(): ClientState = requireNotNull(payload).clientState()

fun ActionPayload.clientState(): ClientState = this as ClientState

fun AppState.clientStateOrNull(): ClientState? = payload.clientStateOrNull()

fun ActionPayload?.clientStateOrNull(): ClientState? = this as? ClientState

/**
 * Throws NoSuchElementException on an empty list.
 */
fun <T : PlayerIdentity> List<T>.currentPlayer(): T = first()

fun Table.currentPlayer(): FennelioPlayer = players.first<FennelioPlayer>()

/**
 * Finished only when at least one player has passed and the first player's state is finished.
 */
fun Table.isGameFinished() = players.filterPassed().isNotEmpty() && currentPlayer().state.isFinished()
