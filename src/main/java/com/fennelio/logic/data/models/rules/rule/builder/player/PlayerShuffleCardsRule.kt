/*
 * Rule whose result is the player's shuffle choice from the given options. validate reads
 * isShuffleCards on each call instead of storing a copy.
 */
package com.fennelio.logic.data.models.rules.rule.builder.player

import com.fennelio.logic.data.models.player.options.PlayerOptions
import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController

/**
 * Checks if the Player has chosen to shuffle the cards
 */
internal class PlayerShuffleCardsRule(
    private val option: PlayerOptions
) :
    CheckRule {

    override fun <R> validate(controller: ResultController<R>): Boolean {
        return option.isShuffleCards
    }
}
