package config.dto

import card.distribution.DistributionMode
import kotlinx.serialization.Serializable

/**
 * DTO for dealer settings
 *
 * @property dealerStrategy Dealer card distribution strategy.
 * @property isBotsAreHappy Optional "bots are happy" flag; null when not set.
 */
@Serializable
data class DealerConfigDto (
    /** Dealer card distribution strategy. */
    val dealerStrategy: DistributionMode,
    /** Optional "bots are happy" flag; null when not set. */
    val isBotsAreHappy: Boolean? = null
)
