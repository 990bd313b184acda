/*
 * Merges the scene-actions, expectant and chat-output contracts into one chat scene type.
 */
package app.chat.scene

interface ChatScene : SceneActionsContract, ExpectantContract, ChatSceneOutput
