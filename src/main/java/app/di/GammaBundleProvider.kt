/*
 * Builds a CalcPointsSceneImpl from five dependencies, one of them a Logger. Each dependency is
 * fetched from the provider with a d_2 made from a Gamma token's a() result and the target Class.
 * No TableSceneContractImpl is built here, so every constructor argument comes straight from a
 * lookup.
 */
package app.di

import app.chat.scene.CalcPointsSceneImpl
import app.chat.scene.PlayersSceneContract
import app.chat.scene.ProgressContract
import app.chat.scene.SceneActionsContract
import game.client.GameClient
import logging.Logger
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

object GammaBundleProvider : (h_2<*>) -> CalcPointsSceneImpl {
  override fun invoke(provider: h_2<*>): CalcPointsSceneImpl {
    // Each dependency is resolved by its generic type token, in binding order.
    val gameClient = provider.e().b(
        d_2(r_2.d(GammaDependencyTokenA().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val players = provider.e().b(
        d_2(r_2.d(GammaDependencyTokenB().a()) as i_2<PlayersSceneContract>, PlayersSceneContract::class.java),
        null,
    ) as PlayersSceneContract
    // This is looked up after players but passed to the constructor before it, because only the
    // constructor's parameter order decides argument order.
    val sceneActions = provider.e().b(
        d_2(r_2.d(GammaDependencyTokenC().a()) as i_2<SceneActionsContract>, SceneActionsContract::class.java),
        null,
    ) as SceneActionsContract
    val progress = provider.e().b(
        d_2(r_2.d(GammaDependencyTokenD().a()) as i_2<ProgressContract>, ProgressContract::class.java),
        null,
    ) as ProgressContract
    // A wrong or absent Logger binding makes this cast throw before the scene is created.
    val logger = provider.e().b(
        d_2(r_2.d(GammaDependencyTokenE().a()) as i_2<Logger>, Logger::class.java),
        null,
    ) as Logger
    return CalcPointsSceneImpl(
        gameClient,
        sceneActions,
        players,
        progress,
        logger,
    )
  }
}
