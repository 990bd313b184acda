package core.logic.client.game.state.client

import app.round.ClientState
import app.state.AppState
import game.extensions.clientState
import game.extensions.clientStateOrNull

/** The engine's client state of the game's state: it throws when there is none. */
fun AppState.requireClientState(): ClientState = clientState()

fun AppState.findClientState(): ClientState? = clientStateOrNull()
