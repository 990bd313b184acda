/*
 * Groups fifteen on/off game-rule switches and one integer fine amount into a single value that
 * kotlinx.serialization can encode and decode as one object.
 */
package rules2

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name as its key, so renaming a property breaks
 * decoding of data already stored. No property has a default, so decoding input that lacks any key
 * fails.
 */
@Serializable
data class RulesDto(
  val needToPutHigherTrump : Boolean,
  val distributePoints : Boolean,
  val protectBella : Boolean,
  val enableFourSevensCombination : Boolean,
  val enableTrumpSevenCombination : Boolean,
  val enableTrumpSevenCombinationAfterDistribution : Boolean,
  val playerWhoChooseSuitGoFirst : Boolean,
  val winnerShuffleCards : Boolean,
  val playWithoutLiabilities : Boolean,
  val trumpCardGoToPlayerWhoShuffleCards : Boolean,
  val enableFineIfNoBribes : Boolean,
  val fineIfNoBribes : Int,
  val enableFineAfterThirdByte : Boolean,
  val checkTrumpCombination : Boolean,
  val checkOnlyTrumpFennelio : Boolean,
  val tenCardsInHand : Boolean
)
