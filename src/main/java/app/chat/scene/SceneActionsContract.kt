/*
 * Enables or disables scene actions through a single boolean flag.
 */
package app.chat.scene

interface SceneActionsContract {
    fun setActionsEnabled(enabled: Boolean)
}
