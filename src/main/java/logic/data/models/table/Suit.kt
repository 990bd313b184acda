package logic.data.models.table

/**
 * getIndex numbers these explicitly, so reordering them leaves card indices unchanged.
 */
enum class Suit {
    DIAMOND, SPADE, HEART, CLUB
}
