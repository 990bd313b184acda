package config.dto

import kotlinx.serialization.Serializable

/**
 * DTO for dev/test options
 *
 * All properties are optional and default to null.
 *
 * @property isAutoStepCurrentPlayer Automatically make steps for the current player.
 * @property areOpponentsCardsOpened Show opponents' cards.
 * @property validateTestMode Test mode validation flag.
 * @property cards List of cards specified by the developer.
 * @property dealer Dealer configuration.
 */
@Serializable
data class DeveloperConfigDto(
    /** Automatically make steps for the current player. */
    val isAutoStepCurrentPlayer: Boolean? = null,
    /** Show opponents' cards. */
    val areOpponentsCardsOpened: Boolean? = null,
    /** Test mode validation flag. */
    val validateTestMode: Boolean? = null,
    /** List of cards specified by the developer. */
    val cards: List<Int>? = null, // cards specified in developer options
    /** Dealer configuration. */
    val dealer: DealerConfigDto? = null // dealer settings
)
