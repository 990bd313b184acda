/*
 * Client-visible scene asking for a partner choice; it carries only the turn order.
 */
package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep

    @Keep
data class ChoosePartnerScene(
    override val playerTurnIds: List<String>,
) : FennelioScene(), ClientSceneData, PlayerTurnSupport {

    override val sceneId: String
        get() = "CHOOSE_PARTNER"

}
