/*
 * Exception raised when a game-mechanic rule or expected state is broken.
 */
package com.zenvevan.data.models.exceptions

class MechanicException(message: String) : Exception(message)
