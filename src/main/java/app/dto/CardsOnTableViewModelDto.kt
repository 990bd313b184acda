/*
 * Holds the cards on the table and an optional bribe pick-up model for kotlinx serialization.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent pickUpBribeViewModel decodes as null.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CardsOnTableViewModelDto")
data class CardsOnTableViewModelDto(
    val cards: List<CardOnTableViewModelDto>,
    val pickUpBribeViewModel: PickUpBribeExpectantViewModelDto? = null
)
