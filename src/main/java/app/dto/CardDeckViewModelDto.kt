/*
 * Serializable card-deck view: a required size plus an optional trump card, freza card and
 * distributed flag, each null when absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CardDeckViewModelDto")
public data class CardDeckViewModelDto(
    public val size: Int,
    public val trumpCard: Int? = null,
    public val frezaCard: Int? = null,
    public val distributed: Boolean? = null
)
