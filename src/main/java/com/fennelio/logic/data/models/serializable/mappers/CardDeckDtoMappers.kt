/*
 * Convert card decks between DTOs and domain models: the server deck holds the full card list,
 * while the client deck holds only a card count. Trump and freza cards go through the card mappers
 * from com.zenvevan.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.table.cards.CardDeckDto
import com.fennelio.logic.data.models.serializable.table.cards.ClientCardDeckDto
import com.fennelio.logic.data.models.table.cards.CardDeck
import com.fennelio.logic.data.models.table.cards.ClientCardDeck
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * trumpCard is required on both sides, while a null frezaCard stays null.
 */
fun CardDeckDto.mapFromDto() = CardDeck(
    cards = this.cards.map { it.mapFromDto() },
    trumpCard = this.trumpCard.mapFromDto(),
    frezaCard = this.frezaCard?.mapFromDto()
)

fun CardDeck.mapToDto() = CardDeckDto(
    cards = this.cards.map { it.mapToDto() },
    trumpCard = this.trumpCard.mapToDto(),
    frezaCard = this.frezaCard?.mapToDto()
)

/**
 * Only amountOfCards is copied for the remaining cards, so no card identities pass through the
 * client model.
 */
fun ClientCardDeckDto.mapFromDto() = ClientCardDeck(
    amountOfCards = this.amountOfCards,
    trumpCard = this.trumpCard.mapFromDto(),
    frezaCard = this.frezaCard?.mapFromDto()
)

fun ClientCardDeck.mapToDto() = ClientCardDeckDto(
    amountOfCards = this.amountOfCards,
    trumpCard = this.trumpCard.mapToDto(),
    frezaCard = this.frezaCard?.mapToDto()
)
