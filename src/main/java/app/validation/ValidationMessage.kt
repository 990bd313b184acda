/*
 * A Message carrying a ValidationCode; isShowing defaults to true, while id and createdAt must be
 * supplied.
 */
package app.validation

import messages.Message
import timing.Timestamp

data class ValidationMessage(
    val validationCode: ValidationCode,
    override val id: String,
    override val isShowing: Boolean = true,
    override val createdAt: Timestamp
) : Message
