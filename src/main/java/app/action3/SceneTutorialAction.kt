/*
 * Game action carrying a scene id; declared var, so it can be reassigned after creation.
 */
package app.action3

data class SceneTutorialAction(var sceneId: String) : GameAction()
