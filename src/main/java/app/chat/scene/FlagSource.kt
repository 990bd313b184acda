/*
 * Exposes a flow telling whether controls are currently enabled.
 */
package app.chat.scene

import kotlinx.coroutines.flow.Flow

interface FlagSource {
    fun observeControlsEnabled(): Flow<Boolean>
}
