/*
 * Adds and removes expectant entries, each identified by a string id.
 */
package app.chat.scene

interface ExpectantContract {
    fun addExpectant(id: String)
    fun removeExpectant(id: String)
}
