/*
 * Wraps the list of per-hand metadata entries into one value.
 */
package app.player.view

data class PlayersHandsMetadataViewModel(
    val hands: List<PlayerHandMetadataViewModel>,
)
