/*
 * Assembles a CompositeSceneFacade by looking up seven dependencies from the provider, each
 * through a d_2 that pairs a token's a() result with the expected Class. In between, a
 * TableSceneContractImpl is built from the second GameClient, the progress contract and the
 * mapper, and it is passed last to the facade.
 */
package app.di

import app.chat.scene.CardScene
import app.chat.scene.CompositeSceneFacade
import app.chat.scene.ExpectantContract
import app.chat.scene.PlayersSceneContract
import app.chat.scene.ProgressContract
import app.chat.scene.SceneActionsContract
import app.earnpoints.scene.TableSceneContractImpl
import game.client.GameClient
import game.play.TableViewMapper
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

/**
 * This object serves as a plain function value, and each call yields a separately constructed
 * facade.
 */
object BetaBundleProvider : (h_2<*>) -> CompositeSceneFacade {
  override fun invoke(provider: h_2<*>): CompositeSceneFacade {
    // Each dependency is resolved by its generic type token, in binding order.
    val gameClient = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenA().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    // Each as cast throws when the lookup returns null or an object of another type, so a missing
    // binding fails at that step.
    val expectant = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenB().a()) as i_2<ExpectantContract>, ExpectantContract::class.java),
        null,
    ) as ExpectantContract
    val cardScene = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenC().a()) as i_2<CardScene>, CardScene::class.java),
        null,
    ) as CardScene
    // GameClient is requested again here with token D, and this copy serves only the table
    // contract.
    val tableGameClient = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenD().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val progress = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenE().a()) as i_2<ProgressContract>, ProgressContract::class.java),
        null,
    ) as ProgressContract
    val tableViewMapper = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenF().a()) as i_2<TableViewMapper>, TableViewMapper::class.java),
        null,
    ) as TableViewMapper
    // This line must stay after the three lookups it reads.
    val tableSceneContract = TableSceneContractImpl(tableGameClient, progress, tableViewMapper)
    val players = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenG().a()) as i_2<PlayersSceneContract>, PlayersSceneContract::class.java),
        null,
    ) as PlayersSceneContract
    val sceneActions = provider.e().b(
        d_2(r_2.d(BetaDependencyTokenH().a()) as i_2<SceneActionsContract>, SceneActionsContract::class.java),
        null,
    ) as SceneActionsContract
    return CompositeSceneFacade(
        gameClient,
        sceneActions,
        players,
        expectant,
        cardScene,
        tableSceneContract,
    )
  }
}
