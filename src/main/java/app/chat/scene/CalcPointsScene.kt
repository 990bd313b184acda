/*
 * Joins the scene actions contract and the calc-points controls into one scene interface.
 */
package app.chat.scene

interface CalcPointsScene : SceneActionsContract, CalcPointsSceneControls
