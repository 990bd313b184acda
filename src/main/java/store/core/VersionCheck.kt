/*
 * Accepts only version numbers above five, so 5 fails and 6 passes.
 */
package store.core

object VersionCheck {
    fun isSupportedVersion(version: Int): Boolean = version > 5
}
