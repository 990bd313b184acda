/*
 * Contract for turning a JSON string into a ClientAppSavedState.
 */
package app.json

import app.player.view.ClientAppSavedState

interface JsonDecoder {
    fun decode(json: String): ClientAppSavedState
}
