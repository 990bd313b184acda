package cards2

import kotlinx.serialization.Serializable

/**
 * Card indices follow this order: a suit's index is its ordinal (card index = suit * 13 + rank).
 */
@Serializable
enum class Suit {
    DIAMOND, SPADE, HEART, CLUB
}
