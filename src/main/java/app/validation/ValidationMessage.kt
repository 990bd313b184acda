package app.validation

import messages.Message
import vn.c_2

/**
 * isShowing defaults to true; createdAt has no default and must always be supplied.
 */
data class ValidationMessage(
    val validationCode: ValidationCode,
    val id: String,
    override val isShowing: Boolean = true,
    val createdAt: c_2
) : Message
