/*
 * Checks scene actions that carry cards while a game is running and logs a warning when the card
 * counts or combinations do not add up. The type of the scene payload picks the rule. Server trade
 * and earn-points scenes count distinct cards across all players, while client scenes check a
 * single hand. The when expression yields null for a valid scene, or else a value whose text is
 * logged, and the action is passed on in every case.
 */
package app.middleware3

import app.mechanics.SceneMechanicAction
import app.scene2.EarnPointsClientScene
import app.scene2.EarnPointsScene
import app.scene2.TradeClientScene
import app.scene2.TradeScene
import app.sceneinfo.isSceneWithCards
import app.state.AppState
import redux.Action
import redux.Middleware
import redux.Store
import app.params.GameParamsProvider
import logging.Logger
import model.findById

/**
 * Создает middleware для проверки количества карт в сценах торговли и набора очков
 */
fun createCardCountValidation(logger: Logger, paramsProvider: GameParamsProvider): Middleware<AppState> =
    object : Middleware<AppState> {
        override fun canHandle(action: Action): Boolean = action is SceneMechanicAction

        override fun handle(
            store: Store<AppState>,
            next: (Action) -> Unit,
            action: Action
        ) {
            val sceneAction = action as SceneMechanicAction
            val state = store.state
            if (state.isGameStarted && sceneAction.sceneId.isSceneWithCards()) {
                // null - ошибок нет, иначе сообщение для лога
                val error: Any? = when (val scene = sceneAction.scenePayload) {
                    is TradeScene -> {
                        val playersCards = scene.playersCards
                        // Trade scenes expect six cards per player key, so 4 players give an
                        // expected total of 24.
                        val cardsCount = scene.playersCards.keys.size * 6
                        // toSet counts distinct cards, so a card held twice lowers the total: 24
                        // cards with one repeat give 23 and fail the check.
                        if (playersCards.map { it.value }.flatten().toSet().size != cardsCount) {
                            "Not valid cards count for TradeSceneData, count: $cardsCount${playersCards.mapValues { it.value.map { card -> card.index } }}"
                        } else {
                            null
                        }
                    }
                    is TradeClientScene -> {
                        val cards = scene.playerCards
                        // A client trade scene holds one hand, which must have exactly six cards;
                        // this counts list entries, not distinct cards.
                        if (cards.size != 6) {
                            "Not valid cards count for TradeClientScene, count: 6, ${cards.map { it.index }}"
                        } else {
                            null
                        }
                    }
                    is EarnPointsScene -> {
                        // Each player's cards are added to their hand before counting. findById
                        // looks the player up by the map key.
                        val playersCards = scene.playersCards
                            .mapValues { it.value + state.table.players.findById(it.key).cards }
                        // The expected total is cardsPerPlayer for the table config times the
                        // number of players in the scene, so 9 per player and 3 players give 27
                        // distinct cards.
                        val cardsCount = paramsProvider.cardsPerPlayer(state.table.config) * scene.playersCards.keys.size
                        if (playersCards.map { it.value }.flatten().toSet().size != cardsCount) {
                            "Not valid cards count for EarnPointsSceneData, count: $cardsCount${playersCards.mapValues { it.value.map { card -> card.index } }}"
                        } else {
                            null
                        }
                    }
                    is EarnPointsClientScene -> {
                        // The cards of the first player in state.table.players are added to this
                        // hand.
                        val cards = scene.playerCards + state.table.players.first().cards
                        // A null combinations list, or a combination whose cards are null,
                        // contributes no cards.
                        val combinations = scene.combinations?.map { it.cards ?: emptyList() }?.flatten() ?: emptyList()
                        // Every combination card must be in the combined hand; with no combination
                        // cards this check passes and only the count is tested.
                        if (combinations.all { cards.contains(it) }) {
                            val cardsCount = paramsProvider.cardsPerPlayer(state.table.config)
                            if (cards.size != cardsCount) {
                                "Not valid cards count for EarnPointsClientScene, count: $cardsCount, ${cards.map { it.index }}"
                            } else {
                                null
                            }
                        } else {
                            "Not valid combinations for EarnPointsClientScene, $combinations"
                        }
                    }
                    else -> true
                }
                // Any non-null result is logged as a warning through its toString.
                error?.let {
                    logger.warn("Validation", it.toString())
                }
            }
            next(sceneAction)
        }
    }
