package app.scene2

/**
 * Act data that the client handles itself, e.g. CombinationActData.
 */
sealed interface ClientActData : ActData
