/*
 * Bundles winner combination view models into a Message with an id, visibility flag and creation
 * time.
 */
package app.combination2

import messages.Message
import timing.Timestamp

data class WinnerCombinationsMessage(
    val combinations: List<WinnerCombinationsViewModel>,
    override val id: String,
    override val isShowing: Boolean,
    override val createdAt: Timestamp
) : Message
