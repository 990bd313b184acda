/*
 * Converts card decks between DTO and state forms.
 */
package app.mapper

import app.convert2.placeIdValue
import app.convert2.toPlaceId
import cards.CardDeck
import cards.ClientCardDeck
import cards3.CardDeckDto
import cards3.ClientCardDeckDto

/**
 * The card values are collected into a new mutable list for the deck, and a null frezaCard stays
 * null in every mapping here.
 */
fun CardDeckDto.toRoundState() = CardDeck(
    cards = cards.map { it.toPlaceId() }.toMutableList(),
    trumpCard = trumpCard.toPlaceId(),
    frezaCard = frezaCard?.toPlaceId(),
)

fun ClientCardDeckDto.toBidState() = ClientCardDeck(
    amountOfCards = amountOfCards,
    trumpCard = trumpCard.toPlaceId(),
    frezaCard = frezaCard?.toPlaceId()
)

fun CardDeck.toRoundDto() = CardDeckDto(
    cards = cards.map { it.placeIdValue() },
    trumpCard = trumpCard.placeIdValue(),
    frezaCard = frezaCard?.placeIdValue()
)
