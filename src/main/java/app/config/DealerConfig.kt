/*
 * Holds dealer settings: the card distribution mode and a flag about bots.
 */
package app.config

import card.distribution.DistributionMode

data class DealerConfig(
    val dealerStrategy: DistributionMode = DistributionMode.EQUAL_HAND_BY_VALUE,
    val isBotsAreHappy: Boolean = false,
)
