/*
 * Wraps one mechanic action of type T with an id and two optional Boolean flags that are null when
 * absent.
 */
package app.dto

import app.action2.MechanicActionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ExpectantWrapperDto")
class ExpectantWrapperDto<T : MechanicActionDto>(
    val id: String,
    val action: T,
    val isFinished: Boolean? = null,
    val isAccepted: Boolean? = null,
)
