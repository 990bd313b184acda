/*
 * Pairs a path with a factory for response flows; matches compares an incoming path exactly by
 * default, or by prefix.
 */
package app.config2

import config.dto.ResponseTypeDto
import kotlinx.coroutines.flow.Flow

data class EventSubscribe(
    private val path: String,
    val createFlow: (Any) -> Flow<ResponseTypeDto?>,
    private val equalsStrategy: MatchStrategy = MatchStrategy.EQUALS
) {
    fun matches(path: String): Boolean {
        return when (equalsStrategy) {
            MatchStrategy.EQUALS -> path == this.path
            // A stored path "game/" matches "game/42" here, but not under EQUALS.
            MatchStrategy.START_WITH -> path.startsWith(this.path)
        }
    }

}
