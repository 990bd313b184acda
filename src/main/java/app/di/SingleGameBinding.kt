/*
 * Builds a GameClientImpl from a scope. It passes scope.a(), the fixed name "Single game", a
 * SceneModule looked up with EntityTypeToken's a() result, and the reducer and middleware lists
 * held since construction. Each call constructs a new client, and every client from one binding
 * shares those same lists.
 */
package app.di

import app.state.AppState
import game.client.GameClientImpl
import redux.Middleware
import redux.Reducer
import xo.h_2

class SingleGameBinding(private val reducers: List<Reducer<AppState>>, private val middlewares: List<Middleware<AppState>>): Function1<h_2<out Any>, GameClientImpl> {
  override fun invoke(scope: h_2<out Any>): GameClientImpl {
    return GameClientImpl(
      scope.a(),
      "Single game",
      scope.e().b(zo.d_2(zo.r_2.d(EntityTypeToken().a()) as zo.i_2<app.game.turns.SceneModule>, app.game.turns.SceneModule::class.java), null) as app.game.turns.SceneModule,
      reducers = reducers,
      middlewares = middlewares,
    )
  }
}
