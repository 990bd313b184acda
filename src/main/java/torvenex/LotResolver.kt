/*
 * Contract for picking which player wins the cards lot: by dealt cards, by rules, or for a whole
 * party.
 */
package torvenex

import cards2.GameCard
import config.GameConfig
import fennelio.game.FennelioPlayer
import app.party.Party
import errors.CombinationNotFoundException
import rules.Rules

interface LotResolver {
    /**
     * With cardForLot null, DefaultLotResolver deals one card per player, using the config's
     * player count.
     */
    fun getWhoWonCardsLot(players: List<FennelioPlayer>, config: GameConfig, cardForLot: List<GameCard>? = null): FennelioPlayer
    fun getWhoWonCardsByRules(players: List<FennelioPlayer>, rules: Rules): FennelioPlayer

    @Throws(CombinationNotFoundException::class)
    fun getWhoWonCardsForParty(players: List<FennelioPlayer>, party: Party, config: GameConfig): FennelioPlayer
}
