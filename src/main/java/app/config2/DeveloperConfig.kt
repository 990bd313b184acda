/*
 * Developer-only game options; flags default off except test-mode validation, and preset cards and
 * dealer default to null.
 */
package app.config2

import app.config.DealerConfig
import cards2.GameCard

data class DeveloperConfig(
  val isAutoStepCurrentPlayer: Boolean = false,
  val areOpponentsCardsOpened: Boolean = false,
  val validateTestMode: Boolean = true,
  val cards: List<GameCard>? = null,
  val dealer: DealerConfig? = null,
)
