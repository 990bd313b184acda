package core.platform.game.feature.presentation.ui.screens.game

import core.logic.client.game.GameClient
import onlinegame.ClientEventSource
import org.kodein.di.DI

/** The game session that the screen shows: its client, its client events and the engine's bindings, which the scenes read. */
class GameSessionInitializer private constructor(val client: GameClient, val eventSource: ClientEventSource, val di: DI) {
    companion object {
        var session: GameSessionInitializer? = null
            private set

        fun create(client: GameClient, eventSource: ClientEventSource, di: DI) = GameSessionInitializer(client, eventSource, di).also { session = it }
    }
}
