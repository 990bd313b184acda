package game.extensions

import app.round.ClientState
import app.action.ActionPayload
import app.state.AppState
import app.table.FennelioTable
import fennelio.game.FennelioPlayer
import fennelio.game.filterByGameWinner
import model.PlayerIdentity

/**
 * Throws IllegalArgumentException when the client state is null and ClassCastException when it is not a
 * ClientState.
 */
fun AppState.clientState(): ClientState = requireNotNull(clientState).clientState()

fun ActionPayload.clientState(): ClientState = this as ClientState

fun AppState.clientStateOrNull(): ClientState? = clientState.clientStateOrNull()

fun ActionPayload?.clientStateOrNull(): ClientState? = this as? ClientState

/**
 * Throws NoSuchElementException on an empty list.
 */
fun <T : PlayerIdentity> List<T>.currentPlayer(): T = first()

fun FennelioTable.currentPlayer(): FennelioPlayer = players.first<FennelioPlayer>()

/**
 * Finished when at least one player has passed (player states carry no finished state).
 */
fun FennelioTable.isGameFinished() = players.filterByGameWinner().isNotEmpty()
