/*
 * Sealed base for message DTOs; kotlinx.serialization selects each subclass by its SerialName
 * discriminator.
 */
package com.fennelio.logic.data.models.serializable.messages

import kotlinx.serialization.Serializable

@Serializable
sealed class MessageDto
