/*
 * Builds the action a bot sends for the table's current scene and act, so a bot goes through the
 * same client-action types as any player. createBotAction dispatches on sceneId and then on actId.
 * It hands suit and card choices to the BotCardPicker, takes combination answers from
 * isCombinationAllowed, and attaches to each played card the combinations found by
 * findEarnableCards. Any scene, act or combination type it does not handle ends in
 * CombinationNotFoundException rather than a default action.
 */
package bot.logic

import app.action.BaseClientAction
import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.ExitFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.combination.CombinationDetails
import app.combination.CombinationType
import app.combination.toSnapshot
import app.config.BotReduxConfig
import app.table.FennelioTable
import app.teams.PlayerTeams
import cards2.GameCard
import app.scene2.CalcPointsSceneData
import app.scene2.CombinationActData
import fennelio.game.FennelioPlayer
import errors.CombinationNotFoundException
import rules.Rules
import model.findById
import table.combinations.CombinationCheckerProvider

class DefaultBotActionFactory(
    private val botLogicInteractor: BotCardPicker,
    private val teamsLogicProvider: PlayerTeams,
    private val combinationCheckerProvider: CombinationCheckerProvider,
) : BotActionFactory {
    /**
     * Reads the combination under decision from the act data, so it may run only while actData is
     * a CombinationActData; any other act data throws ClassCastException. SEVEN_TRUMP is always
     * accepted. FOUR_SEVENS is accepted outside team mode, but in four-player team mode only when
     * the partner is not a bot. For example, a bot with a human partner accepts, while two bot
     * partners both decline.
     */
    private fun isCombinationAllowed(playerId: String, table: FennelioTable, teamsLogicProvider: PlayerTeams): Boolean {
        val combinationActData = (table.sceneInfo.actData as CombinationActData)

        return when (combinationActData.firstCombinationType) {
            CombinationType.FOUR_SEVENS -> {
                if (table.config.playersMode.isFourPlayersByTeam()) {
                    val partner = teamsLogicProvider.partnerOf(playerId, table.players)

                    partner.userInfo.isBot.not()
                } else {
                    true
                }
            }

            CombinationType.SEVEN_TRUMP -> true
            else -> throw CombinationNotFoundException("Can't support this type ${combinationActData.firstCombinationType}")
        }
    }

    override fun createBotAction(playerId: String, table: FennelioTable, botConfig: BotReduxConfig): BaseClientAction {
        when (table.sceneInfo.sceneId) {
            "TRADE" -> {
                return when (table.sceneInfo.actId) {
                    "COMBINATION" -> {
                        val isCombinationAllowed: Boolean =
                            isCombinationAllowed(playerId, table, teamsLogicProvider)

                        CombinationChoiceFromClientAction(
                            playerId = playerId,
                            isAccepted = isCombinationAllowed,
                        )
                    }
                    "PLAYER_TURN" -> {
                        val player = table.players.findById(playerId)
                        // The picker may return null, and that null is passed on as the suit
                        // choice.
                        val random = botLogicInteractor.pickCard(player, table)

                        SuitChoiceFromClientAction(
                            playerId = playerId,
                            suit = random
                        )
                    }
                    else -> throw CombinationNotFoundException("Can't support this act ${table.sceneInfo.actId}")
                }
            }
            "EARN_POINTS" -> {
                return when (table.sceneInfo.actId) {
                    "COMBINATION" -> {
                        val isCombinationAllowed: Boolean =
                            isCombinationAllowed(playerId, table, teamsLogicProvider)
                        CombinationChoiceFromClientAction(playerId, isCombinationAllowed)
                    }
                    "PLAYER_TURN" -> {
                        val player = table.players.findById(playerId)
                        // pickRequiredCard throws when no card can be chosen, so a card action
                        // always carries a concrete card.
                        val random = botLogicInteractor.pickRequiredCard(player, table)
                        // Looks the player up again inside findEarnableCards. When nothing is
                        // found, combinations stays null rather than becoming an empty list.
                        val combinationDetailsList =
                            findEarnableCards(playerId, random, table.players, table.config.rules)

                        CardFromClientAction(
                            playerId = playerId,
                            card = random,
                            combinations = combinationDetailsList?.map { it.toSnapshot() }
                        )
                    }
                    else -> throw CombinationNotFoundException("Bot can't support this act ${table.sceneInfo}")
                }
            }
            "PREVIEW" -> {
                return PlayerReadyFromClientAction(playerId)
            }
            "CHOOSE_PARTNER" -> {
                // The bot always picks the player in the third seat.
                val choiceplayer = table.players[2]

                return PartnerSelectedFromClientAction(
                    playerId = playerId, partnerId = choiceplayer.playerId
                )
            }
            "CALC_POINTS" -> {
                val every = botConfig.botExitsWhenNGameNumberIsFinished

                // The bot exits only when the game number equals botExitsWhenNGameNumberIsFinished and
                // the game has winners. Every other case just marks the bot ready.
                if (every == table.gameInfo.gameNumber) {
                    val sceneData = table.sceneInfo.sceneData
                    // The scene data is inspected only when the game number matches. If it is not
                    // a CalcPointsSceneData there, the call throws instead of marking the bot
                    // ready.
                    val calcPointsSceneData = sceneData as? CalcPointsSceneData ?: throw CombinationNotFoundException(
                        message = "Required ${CalcPointsSceneData::class.simpleName}, current scene is $sceneData")

                    // A null winners list counts as no winners, so the bot stays and reports
                    // ready.
                    if (calcPointsSceneData.gameWinners.orEmpty().isNotEmpty()) {
                        return ExitFromClientAction(playerId = playerId)
                    }
                }

                return PlayerReadyFromClientAction(playerId = playerId)
            }
            else -> throw CombinationNotFoundException("Bot can't support this scene ${table.sceneInfo}")
        }
    }

    /**
     * Collects the combinations to send with a card. These are the player's combinations that the
     * checker filters as not verified, plus the combination containing the played card if the
     * checker finds one. protectBella is passed through to that lookup.
     */
    private fun findEarnableCards(
        playerId: String,
        card: GameCard,
        players: List<FennelioPlayer>,
        rules: Rules,
    ): List<CombinationDetails>? {
        val player = players.findById(playerId)
        val playerCombinations = player.points.combinations
        val notVerified = combinationCheckerProvider.filterNotVerified(playerCombinations)

        val combinations = notVerified + listOfNotNull(
            combinationCheckerProvider.findCombinationWithCard(
                card,
                playerCombinations,
                rules.protectBella
            )
        )

        // Returns null instead of an empty list. For example, no unverified combinations and no
        // match for the card gives null.
        return combinations.takeIf { it.isNotEmpty() }
    }
}
