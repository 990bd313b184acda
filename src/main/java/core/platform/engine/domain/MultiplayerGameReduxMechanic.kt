package core.platform.engine.domain

import onlinegame.OnlineMechanic

/** The mechanic of a server game (the engine's OnlineMechanic) that reconnects to its game. */
interface MultiplayerGameReduxMechanic : OnlineMechanic {
    fun reconnect()
}
