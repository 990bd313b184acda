/*
 * Expectant payload tagged "trump" that pairs an id with a Suit value.
 */
package app.dto

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trump")
data class TrumpExpectantDto(
    val id: String,
    val suit: Suit,
) : ExpectantDto()
