/*
 * Builds a PlayersViewModel from a scope. Seven dependencies are each looked up through
 * scope.e().b, keyed by a zo.d_2 pairing a type token's a() result, cast to zo.i_2, with the
 * matching class object, and the result is cast to that class. The player id does not come from
 * the scope but from the constructor, so each binding instance serves a single player.
 */
package app.di

import app.chat.scene.PlayersSceneContract
import app.config.ClientConfig
import app.scoring.ScoringLogic
import app.table.scene.SeatOrderReducer
import game.client.GameClient
import game.rules.ActionHandler
import game.rules.RoundController
import players.PlayersViewModel
import xo.h_2

class GameModuleBinding(private val playerId: String): Function1<h_2<out Any>, PlayersViewModel> {
  override fun invoke(scope: h_2<out Any>): PlayersViewModel {
    // Dependencies are resolved in this order, then passed in the constructor's own order
    val gameClient = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.ConfigTypeToken().a()) as zo.i_2<GameClient>, GameClient::class.java), null) as GameClient
    val clientConfig = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.ModelTypeToken().a()) as zo.i_2<ClientConfig>, ClientConfig::class.java), null) as ClientConfig
    val playersSceneContract = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.RepositoryTypeToken().a()) as zo.i_2<PlayersSceneContract>, PlayersSceneContract::class.java), null) as PlayersSceneContract
    val seatOrderReducer = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.ClientTypeToken().a()) as zo.i_2<SeatOrderReducer>, SeatOrderReducer::class.java), null) as SeatOrderReducer
    val scoringLogic = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.LoggerTypeToken().a()) as zo.i_2<ScoringLogic>, ScoringLogic::class.java), null) as ScoringLogic
    val actionHandler = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.StoreTypeToken().a()) as zo.i_2<ActionHandler>, ActionHandler::class.java), null) as ActionHandler
    val roundController = scope.e().b(zo.d_2(zo.r_2.d(
        app.di.CacheTypeToken().a()) as zo.i_2<RoundController>, RoundController::class.java), null) as RoundController
    // Arguments follow PlayersViewModel's parameter order, not the lookup order above:
    // actionHandler and roundController come right after playerId, and gameClient follows them.
    return PlayersViewModel(
      playerId,
      actionHandler,
      roundController,
      gameClient,
      clientConfig,
      playersSceneContract,
      seatOrderReducer,
      scoringLogic,
    )
  }
}
