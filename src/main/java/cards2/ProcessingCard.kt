/*
 * Couples a GameCard with an optional payload such as coordinates; null means no payload.
 */
package cards2

data class ProcessingCard(
    val gameCard: GameCard,
    val payload: CardPayload?,
)
