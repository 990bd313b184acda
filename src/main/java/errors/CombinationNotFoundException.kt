package errors

/**
 * Thrown when a lookup by id (player, combination, card) finds nothing, or more than one match.
 */
class CombinationNotFoundException(message: String) : RuntimeException(message)
