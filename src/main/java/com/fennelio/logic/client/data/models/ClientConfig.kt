/*
 * Holds client feature switches, card dimensions and a game type, from which two derived flags
 * test gameType.
 */
package com.fennelio.logic.client.data.models

data class ClientConfig(
    val isEnableCardsReboundButton: Boolean,
    val isEnableSettings: Boolean,
    val isEnableChatVoice: Boolean,
    val isEnableGameSounds: Boolean,
    val cardWidth: Double,
    val cardHeight: Double,
    val gameType: GameType
) {

    /**
     * This is computed on each read, so copy() with another gameType changes it too.
     */
    val isMultiplayer: Boolean
        get() = gameType == GameType.SERVER

    val isTutorial: Boolean
        get() = gameType == GameType.TUTORIAL

}
