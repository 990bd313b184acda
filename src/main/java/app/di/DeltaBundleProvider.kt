/*
 * Resolves ten dependencies from the provider and builds a TableSceneImpl from nine values. One of
 * those values is a TableSceneContractImpl constructed locally from the second GameClient, the
 * progress contract and the mapper. The lookups run with tokens C through K first and then A and
 * B, so token letters do not match lookup order. Each lookup pairs a token's a() result with the
 * expected Class inside a d_2.
 */
package app.di

import app.chat.scene.CalcPointsScene
import app.chat.scene.CardScene
import app.chat.scene.ChatScene
import app.chat.scene.ExpectantContract
import app.chat.scene.FlagSource
import app.chat.scene.ProgressContract
import app.chat.scene.SceneActionsContract
import app.chat.scene.TableSceneImpl
import app.chat.scene.TradeSceneContract
import app.earnpoints.scene.TableSceneContractImpl
import game.client.GameClient
import game.play.TableViewMapper
import xo.h_2
import zo.d_2
import zo.i_2
import zo.r_2

/**
 * This is a function object, and every invoke performs all ten lookups afresh and returns a new
 * TableSceneImpl.
 */
object DeltaBundleProvider : (h_2<*>) -> TableSceneImpl {
  override fun invoke(provider: h_2<*>): TableSceneImpl {
    // Each dependency is resolved by its generic type token, in binding order.
    val gameClient = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenC().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val flagSource = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenD().a()) as i_2<FlagSource>, FlagSource::class.java),
        null,
    ) as FlagSource
    val expectant = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenE().a()) as i_2<ExpectantContract>, ExpectantContract::class.java),
        null,
    ) as ExpectantContract
    // Token F fetches a second GameClient, separate from the one fetched with token C, and it is
    // used only for the table contract.
    val tableGameClient = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenF().a()) as i_2<GameClient>, GameClient::class.java),
        null,
    ) as GameClient
    val progress = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenG().a()) as i_2<ProgressContract>, ProgressContract::class.java),
        null,
    ) as ProgressContract
    val tableViewMapper = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenH().a()) as i_2<TableViewMapper>, TableViewMapper::class.java),
        null,
    ) as TableViewMapper
    // This is created directly after its three inputs, and moving it above any of them would not
    // compile.
    val tableSceneContract = TableSceneContractImpl(tableGameClient, progress, tableViewMapper)
    val tradeSceneContract = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenI().a()) as i_2<TradeSceneContract>, TradeSceneContract::class.java),
        null,
    ) as TradeSceneContract
    val cardScene = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenJ().a()) as i_2<CardScene>, CardScene::class.java),
        null,
    ) as CardScene
    val sceneActions = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenK().a()) as i_2<SceneActionsContract>, SceneActionsContract::class.java),
        null,
    ) as SceneActionsContract
    // Tokens A and B are used last, for the chat scene and the points scene.
    val chatScene = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenA().a()) as i_2<ChatScene>, ChatScene::class.java),
        null,
    ) as ChatScene
    val calcPointsScene = provider.e().b(
        d_2(r_2.d(DeltaDependencyTokenB().a()) as i_2<CalcPointsScene>, CalcPointsScene::class.java),
        null,
    ) as CalcPointsScene
    // These are nine positional arguments, ordered by the constructor rather than by the lookups
    // above.
    return TableSceneImpl(
        gameClient,
        expectant,
        flagSource,
        tableSceneContract,
        sceneActions,
        calcPointsScene,
        chatScene,
        tradeSceneContract,
        cardScene,
    )
  }
}
