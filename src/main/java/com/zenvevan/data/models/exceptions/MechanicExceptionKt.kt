/*
 * Throws MechanicException naming both ids when the actual player id differs from the expected
 * one.
 */
package com.zenvevan.data.models.exceptions

fun assertPlayerId(expectedPlayerId: String, actualPlayerId: String) {
    if (expectedPlayerId != actualPlayerId) {
        throw MechanicException("Unexpected playerId: expected = $expectedPlayerId, actual = $actualPlayerId")
    }
}
