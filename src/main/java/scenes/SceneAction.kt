package scenes

/**
 * An action about a scene or an act of the game (the scene lifecycle).
 */
interface SceneAction
