/*
 * Serializable hand snapshot recording which suits and trump the hand lacks, plus optional
 * lucky-factor and combination records.
 */
package app.hand

import app.combination.dto.CombinationRecordDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.hand.PlayerHandDto")
data class PlayerHandDto(
    val hasNoTrump: Boolean,
    val hasNoDiamond: Boolean,
    val hasNoSpade: Boolean,
    val hasNoHeart: Boolean,
    val hasNoClub: Boolean,
    val luckyFactors: List<LuckyFactorRecordDto>? = null,
    val combinationRecords: List<CombinationRecordDto>? = null
)
