/*
 * Builds a TradeSceneImpl from a provider by fetching seven dependencies through provider.e().b.
 * Each lookup passes a d_2 made from a token's a() result and the expected Class. Three of the
 * fetched values go into a TableSceneContractImpl made on the spot, which then joins the rest in
 * the constructor call. Every invoke repeats all the lookups.
 */
package app.di

import app.chat.scene.ExpectantContract
import app.chat.scene.PlayersSceneContract
import app.chat.scene.ProgressContract
import app.chat.scene.SceneActionsContract
import app.chat.scene.TradeSceneContract
import app.chat.scene.TradeSceneImpl
import app.earnpoints.scene.TableSceneContractImpl
import game.client.GameClient
import game.play.TableViewMapper
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

/**
 * Because this object implements the function type, it can be passed wherever a (h_2<*>) ->
 * TradeSceneImpl is expected.
 */
object AlphaBundleProvider : (h_2<*>) -> TradeSceneImpl {
  override fun invoke(provider: h_2<*>): TradeSceneImpl {
    // Each dependency is resolved by its generic type token, in binding order.
    val gameClient = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenA().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val expectant = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenB().a()) as i_2<ExpectantContract>, ExpectantContract::class.java),
        null,
    ) as ExpectantContract
    val tradeSceneContract = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenC().a()) as i_2<TradeSceneContract>, TradeSceneContract::class.java),
        null,
    ) as TradeSceneContract
    // This is a second GameClient lookup, made with token D instead of token A. Only the
    // TableSceneContractImpl below receives this one.
    val tableGameClient = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenD().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val progress = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenE().a()) as i_2<ProgressContract>, ProgressContract::class.java),
        null,
    ) as ProgressContract
    val tableViewMapper = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenF().a()) as i_2<TableViewMapper>, TableViewMapper::class.java),
        null,
    ) as TableViewMapper
    // This is constructed rather than looked up, so it must come after its three inputs, and each
    // call gets a new instance.
    val tableSceneContract = TableSceneContractImpl(tableGameClient, progress, tableViewMapper)
    val players = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenG().a()) as i_2<PlayersSceneContract>, PlayersSceneContract::class.java),
        null,
    ) as PlayersSceneContract
    val sceneActions = provider.e().b(
        d_2(r_2.d(AlphaDependencyTokenH().a()) as i_2<SceneActionsContract>, SceneActionsContract::class.java),
        null,
    ) as SceneActionsContract
    // The constructor's argument order differs from the lookup order, so moving a lookup never
    // changes this call.
    return TradeSceneImpl(
        gameClient,
        expectant,
        tradeSceneContract,
        sceneActions,
        tableSceneContract,
        players,
    )
  }
}
