/*
 * Carries a validation result as a message, with a code in place of a sender.
 */
package app.dto2

import app.validation.ValidationCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged VALIDATION, and unlike text and sticker messages it has no userInfo field.
 */
@Serializable
@SerialName("VALIDATION")
data class ValidationMessageDto(
    override val id: String,
    override val createdAt: String,
    val validationCode: ValidationCode,
) : MessageDto()
