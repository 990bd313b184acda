/*
 * Pairs the cards on the table with an optional bribe-pickup expectant view.
 */
package app.player.view

data class CardsOnTableViewModel(
  val cards: List<CardOnTableViewModel>,
  val pickUpBribeViewModel: PickUpBribeExpectantViewModel?
)
