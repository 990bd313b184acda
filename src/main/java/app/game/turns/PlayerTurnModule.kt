/*
 * Supplies the player-turn epics, both built from the same injected action resolver and mechanic
 * reducer, and adds no middlewares. The update epic exists only when supportPlayerTurnActions is
 * on, giving one or two epics.
 */
package app.game.turns

import app.config.LogicReduxConfig
import app.table.scene.PlayerTurnMechanicReducer
import app.turn.ActionResolver
import app.state.AppState
import game.turn.createPlayerTurnReducer
import game.turn.createPlayerTurnUpdateReducer
import org.kodein.di.DI
import org.kodein.di.instance
import redux.Epic
import redux.Middleware

class PlayerTurnModule(di: DI) : SceneModule {

    val playerTurnInteractor: ActionResolver by di.instance()

    val playerTurnMechanicReducer: PlayerTurnMechanicReducer by di.instance()

    val logicConfig: LogicReduxConfig by di.instance()

    override val middlewares: List<Middleware<AppState>> get() = emptyList()

    override val epics: List<Epic<AppState>>
        get() = listOfNotNull(
            createPlayerTurnReducer(playerTurnInteractor, playerTurnMechanicReducer),
            if (logicConfig.supportPlayerTurnActions) createPlayerTurnUpdateReducer(
                playerTurnInteractor,
                playerTurnMechanicReducer
            ) else null
        )
}
