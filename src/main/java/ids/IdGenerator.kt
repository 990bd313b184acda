package ids

import java.util.UUID

/**
 * Random ids for new parties; usable wherever an [IdsProvider] is taken.
 */
object IdGenerator : IdsProvider {
    override fun next(): String = UUID.randomUUID().toString()
}
