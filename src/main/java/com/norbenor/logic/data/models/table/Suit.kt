/*
 * Declares the four card suits used by the card encoding.
 */
package com.norbenor.logic.data.models.table

enum class Suit {
    DIAMOND, SPADE, HEART, CLUB
}
