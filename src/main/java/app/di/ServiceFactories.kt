/*
 * Supplies factory objects that Kodein runs as no-argument binding blocks; each receives the
 * binding context and returns a game store, a game client or an online mechanic. Constructor
 * arguments such as names, epics and middlewares are captured once when the factory is created.
 * Everything else is pulled from the container when the factory runs, so those dependencies must
 * already be bound there.
 */
package app.di

import game.client.GameClient
import game.client.GameClientImpl
import config.ClientConfig
import app.game.turns.SceneModule
import logging.Logger
import onlinegame.ClientEventSource
import onlinegame.OnlineGameMechanic
import onlinegame.OnlineMechanic
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.table.scene.SeatOrderReducer
import redux.Epic
import redux.Middleware
import app.chat.scene.PlayersSceneContract
import app.scoring.ScoringLogic
import app.state.AppState
import game.scene.store.OnlineGameStore

object ServiceFactories {

    /**
     * Gives each store its own name while every store shares the container's DI.
     */
    class NamedConfigFactory(private val name: String) : (NoArgBindingDI<*>) -> OnlineGameStore {
        override fun invoke(singleton: NoArgBindingDI<*>): OnlineGameStore {
            return OnlineGameStore(singleton.di, name)
        }
    }

    class ServerGameFactory(private val epics: List<Epic<AppState>>, private val middlewares: List<Middleware<AppState>>) : (NoArgBindingDI<*>) -> GameClientImpl {
        override fun invoke(singleton: NoArgBindingDI<*>): GameClientImpl {
            // The client label is fixed, so factory instances differ only in the epic and
            // middleware lists they pass on.
            return GameClientImpl(singleton.di, "Server game", singleton.instance<SceneModule>(), epics = epics, middlewares = middlewares)
        }
    }

    class ServiceContainerFactory(private val name: String) : (NoArgBindingDI<*>) -> OnlineGameMechanic {
        override fun invoke(singleton: NoArgBindingDI<*>): OnlineGameMechanic {
            // Dependencies are resolved in this order before the mechanic is built
            val logger: Logger = singleton.instance()
            val api: GameClient = singleton.instance()
            val config: ClientConfig = singleton.instance()
            val players: PlayersSceneContract = singleton.instance()
            val clientEvents: ClientEventSource = singleton.instance()
            val seatOrder: SeatOrderReducer = singleton.instance()
            val scoring: ScoringLogic = singleton.instance()
            return OnlineGameMechanic(name, clientEvents, logger, api, config, players, seatOrder, scoring)
        }
    }

    class ProviderLookup : (NoArgBindingDI<*>) -> OnlineMechanic {
        companion object {
            val instance = ProviderLookup()
        }

        override fun invoke(singleton: NoArgBindingDI<*>): OnlineMechanic {
            // Returns whatever the container binds for OnlineMechanic, so another binding can
            // reuse that object through this factory.
            return singleton.instance<OnlineMechanic>()
        }
    }

}
