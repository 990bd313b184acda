/*
 * Adds a game-creator flag to a player identity for creator lookups.
 */
package fennelio.game

import model.PlayerIdentity

interface CreatorAwarePlayer : PlayerIdentity {

    val isGameCreator: Boolean
}
