/*
 * Holds one immutable snapshot of the client side of a round: messages, expectants, buffered
 * actions, foreground and scene flags, open panels and optional sub-states for combinations, last
 * bribe, game info, the card in process and an error. Being an ActionPayload, it travels with
 * actions, and the companion factories build snapshots that set only some fields and leave the
 * rest at defaults.
 */
package app.round

import app.action.ActionPayload
import app.action.BaseAction
import app.config.ClientConfig
import cards2.ProcessingCard
import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper
import messages.Message

/**
 * As a data class it gets equals, hashCode and copy over the constructor properties only, so the
 * computed isSceneInactive and isPaused never affect equality; every property is a val, so a
 * change means a copy.
 */
data class ClientState(
    val config: ClientConfig,
    val messages: List<Message> = emptyList(),
    val infoMessage: Message? = null,
    override val expectants: List<ExpectantWrapper<ExpectantAction>> = emptyList(),
    override val bufferedActions: List<BaseAction> = emptyList(),
    val isForeground: Boolean = true,
    val isSceneActive: Boolean = true,
    val chatOpened: Boolean = false,
    val settingsOpened: Boolean = false,
    val combinations: CombinationToAnnounceState? = null,
    val lastBribe: LastBribeState? = null,
    val gameInfo: GameInfoState? = null,
    val processingCard: ProcessingCard? = null,
    val error: ErrorState? = null,
    val tutorial: String? = null
) : ActionPayload {
    val isSceneInactive: Boolean
        get() = !isSceneActive

    /** The screens' pause is the game's background state (ForegroundAction). */
    val isPaused: Boolean
        get() = !isForeground

    companion object {
        /**
         * Keeps expectants, combinations, processing card and error, while infoMessage, lastBribe,
         * gameInfo, tutorial and both panel flags fall back to defaults, so an open chat or
         * settings panel comes back closed.
         */
        fun createWithExpectants(
            config: ClientConfig,
            isForeground: Boolean,
            isSceneActive: Boolean,
            messages: List<Message>,
            bufferedActions: List<BaseAction>,
            expectants: List<ExpectantWrapper<ExpectantAction>>,
            combinations: CombinationToAnnounceState?,
            processingCard: ProcessingCard?,
            error: ErrorState?
        ) = ClientState(
            config = config,
            messages = messages,
            expectants = expectants,
            bufferedActions = bufferedActions,
            isForeground = isForeground,
            isSceneActive = isSceneActive,
            combinations = combinations,
            processingCard = processingCard,
            error = error
        )

        /**
         * Everything else stays at its default: empty lists, foreground and an active scene.
         */
        fun createWithCombinations(
            config: ClientConfig,
            combinations: CombinationToAnnounceState? = null
        ) = ClientState(
            config = config,
            combinations = combinations
        )

        fun createWithForeground(
            config: ClientConfig,
            isForeground: Boolean,
            isSceneActive: Boolean
        ) = ClientState(
            config = config,
            isForeground = isForeground,
            isSceneActive = isSceneActive
        )

        /**
         * Like createWithExpectants but with no expectants, combinations or processing card, so
         * only messages, buffered actions, flags and error carry over.
         */
        fun createWithError(
            config: ClientConfig,
            isForeground: Boolean,
            isSceneActive: Boolean,
            messages: List<Message>,
            bufferedActions: List<BaseAction>,
            error: ErrorState?
        ) = ClientState(
            config = config,
            messages = messages,
            bufferedActions = bufferedActions,
            isForeground = isForeground,
            isSceneActive = isSceneActive,
            error = error
        )
    }
}
