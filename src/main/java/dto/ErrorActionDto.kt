/*
 * Serializable action DTO that carries an error state, using "error" as its serial name.
 */
package dto

import app.dto.ErrorStateDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("error")
data class ErrorActionDto(
    val error: ErrorStateDto
) : ActionDto()
