/*
 * Carries x and y float coordinates as one kind of CardPayload.
 */
package cards2

data class CardCoordinatesPayload(
    val x: Float,
    val y: Float,
) : CardPayload()
