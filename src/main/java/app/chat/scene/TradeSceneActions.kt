/*
 * Combines scene actions, expectant handling and trade operations in one interface.
 */
package app.chat.scene

 interface TradeSceneActions : SceneActionsContract,
    ExpectantContract,
    TradeSceneContract
