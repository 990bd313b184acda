/*
 * Converts error state between its DTO and the client model, with userInfo mapped by the
 * extensions imported from the zenvevan mappers package.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.ClientError
import com.fennelio.logic.client.data.models.serializable.ErrorStateDto
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

fun ErrorStateDto.mapFromDto(): ClientError {
    // The first argument is passed as null because mapToDto never writes this value, so it is
    // always null after a round trip.
    return ClientError(
        null,
        userInfo = this.userInfo?.mapFromDto(),
        terminationGameReason = this.terminationGameReason,
    )
}

fun ClientError.mapToDto(): ErrorStateDto {
    return ErrorStateDto(
        userInfo = this.userInfo?.mapToDto(),
        terminationGameReason = this.terminationGameReason,
    )
}
