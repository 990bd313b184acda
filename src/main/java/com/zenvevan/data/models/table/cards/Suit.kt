/*
 * The four card suits, which GameCard matches to blocks of 13 indices.
 */
package com.zenvevan.data.models.table.cards

enum class Suit {
    DIAMOND, SPADE, HEART, CLUB
}
