/*
 * Decides which scene and which act come next in a round, working from scene ids, game config and
 * the current table. Scenes run from WAITING to an initial scene, then TRADE, EARN_POINTS and
 * CALC_POINTS, then back to TRADE, or to a fresh initial scene once a winner exists. Inside TRADE
 * and EARN_POINTS, nextActOrNull picks the opening act and nextAct picks each follow-up. Both ask
 * gameLogicProvider whether a combination check is allowed and combinationsInteractor who wins it.
 * Any scene, act or combination type outside these cases raises CombinationNotFoundException.
 */
package app.scene.flow

import app.combination.CombinationType
import app.combination.toSnapshot
import app.scene2.CombinationActData
import app.scene2.EarnPointsScene
import app.scene2.SceneData
import app.scene2.TradeScene
import app.table.FennelioTable as Table
import cards2.GameCard
import config.GameConfig
import errors.CombinationNotFoundException
import app.logic.GameLogicProvider
import table.combinations.RoundCombinationsProvider

class SceneTransitionResolver(
    private val gameLogicProvider: GameLogicProvider,
    private val combinationsInteractor: RoundCombinationsProvider
) : MoveResolver {

    /**
     * Example: CALC_POINTS with a null winner gives TRADE, and with a winner it restarts from
     * initialScene; PREVIEW always goes on to TRADE because it passes a null winner.
     */
    override fun nextScene(previousSceneId: String, gameWinnerPlayerId: String?, config: GameConfig): MoveScene =
        when (previousSceneId) {
            "TRADE" -> MoveScene.MoveSceneNext("EARN_POINTS")
            "CHOOSE_PARTNER" -> MoveScene.MoveSceneNext(resolveTradeOrPreviewScene(config))
            "PREVIEW" -> sceneOnGameEnd(null, config)
            "EARN_POINTS" -> MoveScene.MoveSceneNext("CALC_POINTS")
            "CALC_POINTS" -> sceneOnGameEnd(gameWinnerPlayerId, config)
            "WAITING" -> initialScene(config)
            else -> throw CombinationNotFoundException("Can't support this scene $previousSceneId")
        }

    /**
     * Team mode with the partner screen enabled starts at CHOOSE_PARTNER; otherwise the start is
     * PREVIEW if that screen is enabled, else TRADE.
     */
    override fun initialScene(config: GameConfig): MoveScene.MoveSceneNext =
        MoveScene.MoveSceneNext(
            if (config.playersMode.isFourPlayersByTeam()) {
                resolveTradeScene(config)
            } else {
                resolveTradeOrPreviewScene(config)
            }
        )

    /**
     * Chooses a scene's opening act from the hands recorded in sceneData, and returns null for
     * scenes other than TRADE and EARN_POINTS. A TRADE or EARN_POINTS id carried by the wrong
     * SceneData subtype throws.
     */
    override fun nextActOrNull(sceneData: SceneData, table: Table): MoveAct.MoveActNext? =
        when (sceneData.sceneType) {
            "TRADE" -> {
                if (sceneData !is TradeScene) {
                    throw CombinationNotFoundException(
                        "Required ${TradeScene::class.simpleName}, current scene is $sceneData"
                    )
                }
                resolveTradeAct(sceneData, table)
            }
            "EARN_POINTS" -> {
                if (sceneData !is EarnPointsScene) {
                    throw CombinationNotFoundException(
                        "Required ${EarnPointsScene::class.simpleName}, current scene is $sceneData"
                    )
                }
                resolveEarnPointsAct(sceneData, table)
            }
            else -> null
        }

    /**
     * Branches on table.sceneInfo.sceneId, and reads current hands from table.players.
     */
    override fun nextAct(previousActId: String, table: Table, sceneData: SceneData): MoveAct =
        when (table.sceneInfo.sceneId) {
            "TRADE" -> resolveTradeAction(table)
            "EARN_POINTS" -> resolveEarnPointsAction(table)
            else -> throw CombinationNotFoundException("Can't support this scene ${table.sceneInfo.sceneId}")
        }

    /**
     * A winner restarts the flow from initialScene; without one the next round goes straight to
     * TRADE, skipping the partner and preview screens.
     */
    override fun sceneOnGameEnd(gameWinnerPlayerId: String?, config: GameConfig): MoveScene.MoveSceneNext =
        if (gameWinnerPlayerId != null) {
            initialScene(config)
        } else {
            MoveScene.MoveSceneNext("TRADE")
        }

    /**
     * Called only from the team branch of initialScene; when the partner screen is off it falls
     * back to the PREVIEW/TRADE choice.
     */
    private fun resolveTradeScene(config: GameConfig): String =
        if (config.options.isEnableChoosePartnerScreen) "CHOOSE_PARTNER" else resolveTradeOrPreviewScene(config)

    /**
     * Four sevens is checked before seven trump, so when both are present the four-sevens act
     * comes first, and seven trump is checked again afterwards in resolveEarnPointsAction.
     */
    private fun resolveEarnPointsAct(sceneData: EarnPointsScene, table: Table): MoveAct.MoveActNext {
        val playersCards = sceneData.playersCards

        resolveFourSevensCombination(playersCards, table)?.let { return it }
        resolveSevenTrumpCombination("EARN_POINTS", playersCards, table)?.let { return it }

        return MoveAct.MoveActNext("PLAYER_TURN")
    }

    /**
     * Trade opens with a combination only for four sevens; seven trump in trade is checked later,
     * after PLAYER_TURN, in resolveTradeAction.
     */
    private fun resolveTradeAct(sceneData: TradeScene, table: Table): MoveAct.MoveActNext =
        resolveFourSevensCombination(sceneData.playersCards, table) ?: MoveAct.MoveActNext("PLAYER_TURN")

    /**
     * Returns null unless the rules allow the check and a winner is found; the payload wraps that
     * single winner and its combination snapshot in one-element lists.
     */
    private fun resolveFourSevensCombination(
        playersCards: Map<String, List<GameCard>>,
        table: Table
    ): MoveAct.MoveActNext? {
        if (!gameLogicProvider.canCheckFourSevens(table.players, table.config)) {
            return null
        }

        val winnerToCombinations = combinationsInteractor.findWinnerByType(
            CombinationType.FOUR_SEVENS,
            playersCards,
            table.gameInfo.party
        ) ?: return null

        return MoveAct.MoveActNext(
            actId = "COMBINATION",
            payload = CombinationActPayload(
                listOf(winnerToCombinations.first),
                listOf(winnerToCombinations.second).map { it.toSnapshot() }
            )
        )
    }

    private fun resolveSevenTrumpCombination(
        currentSceneId: String,
        playersCards: Map<String, List<GameCard>>,
        table: Table
    ): MoveAct.MoveActNext? {
        // All three gates must pass: the rules allow seven trump in this scene with this trump
        // suit and deck, a winner exists, and that winner may declare it; a failure at any gate
        // gives null.
        if (!gameLogicProvider.canCheckSevenTrump(
                currentSceneId,
                table.players,
                table.config,
                table.trumpSuit,
                table.cardDeck
            )
        ) {
            return null
        }

        val winnerToCombinations = combinationsInteractor.findWinnerByType(
            CombinationType.SEVEN_TRUMP,
            playersCards,
            table.gameInfo.party
        ) ?: return null

        if (!gameLogicProvider.canPlayerDeclareSevenTrump(
                winnerToCombinations.first as String,
                table.players,
                table.config
            )
        ) {
            return null
        }

        return MoveAct.MoveActNext(
            actId = "COMBINATION",
            payload = CombinationActPayload(
                listOf(winnerToCombinations.first),
                listOf(winnerToCombinations.second).map { it.toSnapshot() }
            )
        )
    }

    /**
     * After a four-sevens act, seven trump is checked on the players' current hands, falling back
     * to PLAYER_TURN; after a seven-trump act, play moves to PLAYER_TURN; after PLAYER_TURN the
     * result is EmptyMoveAct.
     */
    private fun resolveEarnPointsAction(table: Table): MoveAct =
        when (table.sceneInfo.actId) {
            "COMBINATION" -> {
                val combination = table.sceneInfo.actData
                if (combination !is CombinationActData) {
                    throw CombinationNotFoundException(
                        "Required ${CombinationActData::class.simpleName}, current act is $combination"
                    )
                }

                // Only the first combination type in the act data decides the next act.
                when (combination.firstCombinationType) {
                    CombinationType.FOUR_SEVENS ->
                        resolveSevenTrumpCombination(
                            "EARN_POINTS",
                            table.players.associate { it.playerId to it.cards },
                            table
                        ) ?: MoveAct.MoveActNext("PLAYER_TURN")

                    CombinationType.SEVEN_TRUMP -> MoveAct.MoveActNext("PLAYER_TURN")

                    else -> throw CombinationNotFoundException("Can't support this combination $combination")
                }
            }

            "PLAYER_TURN" -> MoveAct.EmptyMoveAct

            else -> throw CombinationNotFoundException("Can't support this act ${table.sceneInfo.actId}")
        }

    /**
     * Example for trade: with four sevens and no seven-trump winner, the acts go COMBINATION, then
     * PLAYER_TURN, then EmptyMoveAct; a seven-trump COMBINATION found after PLAYER_TURN leads
     * straight to EmptyMoveAct.
     */
    private fun resolveTradeAction(table: Table): MoveAct =
        when (table.sceneInfo.actId) {
            "COMBINATION" -> {
                val combination = table.sceneInfo.actData
                if (combination !is CombinationActData) {
                    throw CombinationNotFoundException(
                        "Required ${CombinationActData::class.simpleName}, current act is $combination"
                    )
                }

                when (combination.firstCombinationType) {
                    CombinationType.FOUR_SEVENS -> MoveAct.MoveActNext("PLAYER_TURN")

                    CombinationType.SEVEN_TRUMP -> MoveAct.EmptyMoveAct

                    else -> throw CombinationNotFoundException("Can't support this combination $combination")
                }
            }

            "PLAYER_TURN" ->
                resolveSevenTrumpCombination(
                    "TRADE",
                    table.players.associate { it.playerId to it.cards },
                    table
                ) ?: MoveAct.EmptyMoveAct

            else -> throw CombinationNotFoundException("Can't support this act ${table.sceneInfo.actId}")
        }

    /**
     * Shared by initialScene, resolveTradeScene and the CHOOSE_PARTNER transition.
     */
    private fun resolveTradeOrPreviewScene(config: GameConfig): String =
        if (config.options.isEnablePreviewScreen) "PREVIEW" else "TRADE"
}
