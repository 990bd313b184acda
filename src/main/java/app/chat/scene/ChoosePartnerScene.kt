/*
 * Combines scene actions, expectant handling and card-scene behaviour into one contract.
 */
package app.chat.scene

interface ChoosePartnerScene :
    SceneActionsContract,
    ExpectantContract,
    CardScene
