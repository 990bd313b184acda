package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One value of a subscribed stream, sent as EventSubscriptionResponseDto with discriminator "data";
 * data is null where a stream forwards a null on purpose.
 */
@Serializable
@SerialName("data")
data class DataSubscriptionResponseDto(
    val path: String,
    val data: ResponseTypeDto?
): EventSubscriptionResponseDto()
