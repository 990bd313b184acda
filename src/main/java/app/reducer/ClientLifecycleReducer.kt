/*
 * Resets or prunes the client side between games and parties. reduceTable and reduceState branch
 * on the simplified-mode flag in the client config. The two message reducers first mark every
 * message as not showing through MessageNotShownUpdater, then filter by message type.
 * reduceMessages takes one of them as a function argument and rebuilds the client state around its
 * result.
 */
package app.reducer

import app.game.state.TableStateUpdater
import app.round.ClientState
import app.table.FennelioTable
import chat.message.PhraseMessage
import chat.message.TextMessage
import logging.Logger
import messages.Message
import messages.PreviousPartyPointsMessage

class ClientLifecycleReducer(
    private val logger: Logger,
    private val tableLifecycleReducer: TableStateUpdater,
) {
    fun reduceTable(table: FennelioTable, state: ClientState): FennelioTable {
        return if (state.config.isSimplifiedMode) {
            tableLifecycleReducer.resetPlayerStates(table)
        } else table
    }

    /**
     * After hiding all messages, this keeps only text messages, so phrases, stickers and
     * combination and points messages are dropped.
     */
    fun gameFinishedMessagesReducer(messages: List<Message>): List<Message> {
        val updatedMessages = MessageNotShownUpdater.updateMessagesAsNotShown(
            messages = messages,
            gameLogger = logger,
        )
        return updatedMessages.mapNotNull {
            it as? TextMessage
        }
    }

    /**
     * Like the game-finished variant, but it also keeps phrase and previous-party-points messages;
     * stickers and combination messages are still dropped.
     */
    fun partyFinishedMessagesReducer(messages: List<Message>): List<Message> {
        val updatedMessages = MessageNotShownUpdater.updateMessagesAsNotShown(
            messages = messages,
            gameLogger = logger,
        )
        return updatedMessages
            .mapNotNull {
                when (it) {
                    is TextMessage -> it
                    is PhraseMessage -> it
                    is PreviousPartyPointsMessage -> it
                    else -> null
                }
            }
    }

    /**
     * In simplified mode, the state is rebuilt from the config and the foreground and scene flags
     * alone. Otherwise messages, buffered actions, expectants, combinations, processing card and
     * error are carried over as they are.
     */
    fun reduceState(state: ClientState): ClientState {
        return if (state.config.isSimplifiedMode) {
            ClientState.createWithForeground(
                config = state.config,
                isForeground = state.isForeground,
                isSceneActive = state.isSceneActive,
            )
        } else {
            ClientState.createWithExpectants(
                config = state.config,
                isForeground = state.isForeground,
                isSceneActive = state.isSceneActive,
                messages = state.messages,
                bufferedActions = state.bufferedActions,
                expectants = state.expectants,
                combinations = state.combinations,
                processingCard = state.processingCard,
                error = state.error,
            )
        }
    }

    /**
     * Only config, flags, buffered actions, error and the reduced messages are passed on, so other
     * fields of the old state are not copied into the result.
     */
    fun reduceMessages(
        state: ClientState,
        messagesReducer: (List<Message>) -> List<Message>,
    ): ClientState {
        return ClientState.createWithError(
            config = state.config,
            isForeground = state.isForeground,
            isSceneActive = state.isSceneActive,
            bufferedActions = state.bufferedActions,
            messages = messagesReducer(state.messages),
            error = state.error,
        )
    }
}
