/*
 * Picks which players' declared sequences score. Each player's collecting combinations are pooled,
 * and each player's best one is compared against the others. The result is the single winner and,
 * in team mode, the winner's partner, each with a reason.
 */
package combinations

import app.combination.CombinationModel
import app.combination.PlayerCombinations
import app.combination.WinnerCombinations
import app.combination.collectingTypes
import app.combination.toSnapshot
import app.party.Party
import app.teams.PlayerTeams
import com.fennelio.logic.data.models.messages.WinnerCombinationReason
import config.GameConfig
import fennelio.game.FennelioPlayer

/**
 * The sequences (terz, fifty, fennelio) declared in the first trick compete: the higher type wins,
 * then the higher top card, then the trump suit, then the player seated first. The winner keeps all
 * his sequences, and in the team mode his partner keeps his own too.
 */
class CombinationsByPlayerProvider(
    private val teamsLogicProvider: PlayerTeams,
) : table.combinations.WinnerCombinationProvider {

    override fun findWinnerCombinations(
        playersCombinations: List<PlayerCombinations>,
        players: List<FennelioPlayer>,
        config: GameConfig,
        party: Party
    ): List<WinnerCombinations> {
        // Groups entries by playerId and flattens each player's collectingTypes lists into one
        // list. Players with none are dropped, and a player with two entries has them merged.
        val byPlayer = playersCombinations.groupBy({ it.playerId }, { it.combinations.collectingTypes })
            .mapValues { it.value.flatten() }.filterValues { it.isNotEmpty() }
        // A seat is the player's index in players; an id that is not found gives -1, which sorts
        // before seat 0.
        val seat = { playerId: String -> players.indexOfFirst { it.playerId == playerId } }
        val type = { c: CombinationModel -> c.type.ordinal }
        // Negates the lowest rank ordinal, so a lower ordinal ranks higher. For example, lowest
        // ordinal 2 gives -2, which beats lowest ordinal 5, which gives -5.
        val topCard = { c: CombinationModel -> -c.getCardsOrEmpty().minOf { it.rank.ordinal } }
        // Scores 1 only when the first card's suit is the party's trump; no cards gives 0.
        val trump = { c: CombinationModel -> if (c.getCardsOrEmpty().firstOrNull()?.suit == party.trump) 1 else 0 }
        // Each player's best uses type, top card and trump. Players are then sorted descending on
        // those same three keys, with ascending seat as the last tie-break.
        val best = byPlayer.map { (playerId, combinations) ->
            playerId to combinations.maxWith(compareBy(type, topCard, trump))
        }.sortedWith(compareByDescending<Pair<String, CombinationModel>> { type(it.second) }
            .thenByDescending { topCard(it.second) }.thenByDescending { trump(it.second) }.thenBy { seat(it.first) })
        // When no player has collecting combinations, nothing scores.
        val (winnerId, winner) = best.firstOrNull() ?: return emptyList()
        // The reason names the first key on which winner and runner-up differ. For example, same
        // type and same top card with only the winner in trump gives REASON_TRAMP_COMBINATION; if
        // every key is equal, seat decided.
        val reason = best.getOrNull(1)?.second.let { second ->
            when {
                second == null -> WinnerCombinationReason.REASON_SINGLE_COMBINATION_TYPE
                type(winner) != type(second) -> WinnerCombinationReason.REASON_HIGHER_COMBINATION_TYPE
                topCard(winner) != topCard(second) -> WinnerCombinationReason.REASON_HIGHER_CARD_IN_SAME_COMBINATION
                trump(winner) != trump(second) -> WinnerCombinationReason.REASON_TRAMP_COMBINATION
                else -> WinnerCombinationReason.REASON_HIGHER_NUMBER_OF_PLAYER
            }
        }
        // The partner is only looked up in four-player team mode; otherwise it is null, and
        // byPlayer[null] yields no second entry.
        val partnerId = if (config.playersMode.isFourPlayersByTeam()) teamsLogicProvider.partnerOf(winnerId, players).playerId else null
        // The winner entry carries all of the winner's collecting combinations, not only the best
        // one. The partner entry appears only if the partner declared some.
        return listOfNotNull(
            WinnerCombinations(reason, winnerId, byPlayer.getValue(winnerId).map { it.toSnapshot() }),
            byPlayer[partnerId]?.let { WinnerCombinations(WinnerCombinationReason.REASON_PARTNER_COMBINATION, partnerId!!, it.map { c -> c.toSnapshot() }) },
        )
    }
}
