package bridge

import action.createGameState
import actiondto.ToClientActionDto
import x5.ConfigDto
import convert.toDetailModel
import convert.toDto
import convert.toErrorStateDto
import convert.toFlags
import convert.toJsonSession
import convert.toListWrapperDto
import convert.toModel
import convert.toPair
import convert.toPairDto
import convert.toRecordDto
import convert.toSummaryDto
import decoder.ClientPluginDecoderProvider
import app.dto.ClientConfigDto
import app.dto.ErrorStateDto
import app.dto.GameInfoViewModelDto
import app.dto.GameLifecycleViewModelDto
import app.dto.LastBribeViewModelDto
import app.dto.PlayersHandsMetadataViewModelDto
import app.dto.RestartGameExpectantDto
import app.dto.UpdateConfigModelDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mapper.toActionDtoState
import mapper.toGameSettingsDto
import mapper.toModelMessage
import app.game.mechanic.GameViewModel
import app.dto2.MessageDto
import onlinegame.OnlineMechanic
import config.dto.BooleanEvent
import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import players.PlayersViewModel
import users.toItemBlock

/**
 * Forwards client commands to the game mechanic and exposes the mechanic's state
 * as serialized responses for the client plugin.
 */
class MechanicService(
    private val mechanic: GameViewModel,
    private val json: Json,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
) {

    fun setMusicEnabled(value: Boolean) {
        mechanic.setMuted(value)
    }

    fun setSoundEnabled(value: Boolean) {
        mechanic.setSoundOn(value)
    }

    fun setVibrationEnabled(value: Boolean) {
        mechanic.setDebugVisible(value)
    }

    fun setAutoPlay(value: Boolean) {
        mechanic.setAnimating(value)
    }

    fun setTutorialEnabled(value: Boolean) {
        mechanic.setVisible(value)
    }

    /**
     * Decoding fails before submit, so an invalid config never reaches the mechanic.
     */
    fun applyClientConfig(config: String) {
        val dto = json.decodeFromString<UpdateConfigModelDto>(config).toDetailModel()
        mechanic.submit(dto)
    }

    /**
     * A null input is passed to setError as null rather than decoded. Malformed JSON throws and
     * leaves the error unchanged.
     */
    fun setServerConfig(serialized: String?) {
        val error = serialized?.let {
            json.decodeFromString<ErrorStateDto>(it).toModel()
        }
        mechanic.setError(error)
    }

    fun setDebugMode(value: Boolean) {
        mechanic.setFullscreen(value)
    }

    /**
     * The cast throws ClassCastException at once if the mechanic is not also a PlayersViewModel.
     */
    fun finishRound() {
        (mechanic as PlayersViewModel).sendCurrentPlayer()
    }

    fun getSerializedPlayerState(): String {
        val state = mechanic.getCurrentState().toDto()
        return json.encodeToString(state)
    }

    fun getSerializedGameInfo(): String {
        val gameInfo = mechanic.getSession().toGameSettingsDto()
        return json.encodeToString(gameInfo)
    }

    /**
     * Throws ClassCastException unless the mechanic is also an OnlineMechanic. Malformed JSON
     * throws before anything is dispatched. The player id and the target both come from that same
     * instance.
     */
    fun sendClientAction(action: String) {
        val onlineMechanic = mechanic as OnlineMechanic
        val item = json.decodeFromString<ToClientActionDto>(action)
        onlineMechanic.dispatchAction(createGameState(item, onlineMechanic.getPlayerId(), onlineMechanic))
    }

    fun resetSession() {
        mechanic.reset()
    }

    fun observeScene(): Flow<ResponseTypeDto> {
        return mechanic.getTitle().map { StringResponseTypeDto(it) }
    }

    /**
     * A null scene is emitted as null rather than filtered out, so the client still gets an
     * emission for that update.
     */
    fun observeGameInfo(): Flow<ResponseTypeDto?> {
        return mechanic.getScenes().map { it?.let { clientPluginDecoderProvider.decode(GameInfoViewModelDto::class, it.toRecordDto()) } }
    }

    fun observeConfig(): Flow<ResponseTypeDto> {
        return mechanic.getBoard().map { data -> clientPluginDecoderProvider.decode(ConfigDto::class, data.toGameSettingsDto()) }
    }

    fun observeClientConfig(): Flow<ResponseTypeDto> {
        return mechanic.getState2().map { it.toDto().let { value2 -> clientPluginDecoderProvider.decode(ClientConfigDto::class, value2) } }
    }

    /**
     * A null notification is emitted as null rather than skipped.
     */
    fun observeError(): Flow<ResponseTypeDto?> {
        return mechanic.getNotifications().map { it?.toErrorStateDto()?.let { value2 -> clientPluginDecoderProvider.decode(ErrorStateDto::class, value2) } }
    }

    /**
     * The cast runs when this method is called, not when the flow is collected, so a mechanic of
     * the wrong type fails here.
     */
    fun observePersistentEvents(): Flow<ResponseTypeDto> {
        return (mechanic as PlayersViewModel).getAppStateFlow()
            .mapNotNull {
                val state = it.toJsonSession(json)
                json.encodeToString(state)
            }.map { StringResponseTypeDto(it) }
    }

    fun observeShowTutorial(): Flow<ResponseTypeDto> {
        return mechanic.getOnline().map { BooleanEvent(it) }
    }

    fun observeChatOpened(): Flow<ResponseTypeDto> {
        return mechanic.getReady().map { BooleanEvent(it) }
    }

    fun observeSettingsOpened(): Flow<ResponseTypeDto> {
        return mechanic.getConnected().map { BooleanEvent(it) }
    }

    fun observePlayersHandsMetadata(): Flow<ResponseTypeDto> {
        return mechanic.getActions().map { it.toListWrapperDto().let { value2 -> clientPluginDecoderProvider.decode(PlayersHandsMetadataViewModelDto::class, value2) } }
    }

    /**
     * Each emitted list is converted element by element, then sent as one JSON array string.
     */
    fun observeUsers(): Flow<ResponseTypeDto> {
        return mechanic.getPlayerLists()
            .map { pair -> pair.map { value -> value.toItemBlock() } }
            .map { StringResponseTypeDto(json.encodeToString(it)) }
    }

    /**
     * A null upstream value is forwarded as null.
     */
    fun observeLastBribe(): Flow<ResponseTypeDto?> {
        return mechanic.getSettings2().map { it?.toPairDto()?.let { value2 -> clientPluginDecoderProvider.decode(LastBribeViewModelDto::class, value2) } }
    }

    fun observeGameLifecycle(): Flow<ResponseTypeDto> {
        return mechanic.getStatus().map { clientPluginDecoderProvider.decode(GameLifecycleViewModelDto::class, it.toSummaryDto()) }
    }

    fun observeInfoMessage(): Flow<ResponseTypeDto?> {
        return mechanic.getEvents().map { it?.toModelMessage()?.let { value2 -> clientPluginDecoderProvider.decode(MessageDto::class, value2) } }
    }

    fun observeRestartGameExpectant(): Flow<ResponseTypeDto?> {
        return mechanic.getMessages().map { it?.toPair()?.let { value2 -> clientPluginDecoderProvider.decode(RestartGameExpectantDto::class, value2) } }
    }

    /**
     * Each emission is encoded as a separate JSON string.
     */
    fun observeStatisticsEvents(): Flow<ResponseTypeDto> {
        return (mechanic as PlayersViewModel).getStatisticsFlow()
            .map { json.encodeToString(it.toFlags()) }
            .map { StringResponseTypeDto(it) }
    }

    /**
     * The cast to OnlineMechanic runs on call, before any collector subscribes.
     */
    fun observeFromClientAction(): Flow<ResponseTypeDto> {
        return (mechanic as OnlineMechanic)
            .getEvents2()
            .map { json.encodeToString(it.toActionDtoState()) }
            .map { StringResponseTypeDto(it) }
    }

}
