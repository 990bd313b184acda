/*
 * Adapts a GameViewModel to a string-based client plugin interface. Command methods decode JSON
 * text with the injected Json into models and call the matching mechanic method. Observe methods
 * map mechanic flows into ResponseTypeDto values in one of three shapes: StringResponseTypeDto
 * wrapping JSON from this service's Json, BooleanEvent for plain flags, or the result of
 * clientPluginDecoderProvider.encode for a DTO class and value. Some members cast the same
 * mechanic to PlayersViewModel or OnlineMechanic, so those calls need an instance that implements
 * those types. The service holds no state of its own beyond its three injected references.
 */
package bridge

import app.action.createGameState
import app.action2.ToClientActionDto
import x5.ConfigDto
import app.convert.toDetailModel
import app.convert.toDto
import app.convert.toFlags
import app.convert.toJsonSession
import app.convert.toListWrapperDto
import app.convert.toModel
import app.convert.toPair
import app.convert.toPairDto
import app.convert.toRecordDto
import app.convert.toSummaryDto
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
import app.mapper.toFromClientActionDto
import app.mapper.toGameSettingsDto
import app.mapper.toModelMessage
import app.game.mechanic.GameViewModel
import app.dto2.MessageDto
import onlinegame.OnlineMechanic
import config.dto.BooleanEvent
import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import players.PlayersViewModel
import app.convert2.toItemBlock

/**
 * Forwards client commands to the game mechanic and exposes the mechanic's state
 * as serialized responses for the client plugin.
 */
class MechanicService(
    private val mechanic: GameViewModel,
    private val json: Json,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
) {

    fun switchChat(value: Boolean) {
        mechanic.switchChat(value)
    }

    fun switchSettings(value: Boolean) {
        mechanic.switchSetting(value)
    }

    fun switchGameInfo(value: Boolean) {
        mechanic.switchGameInfo(value)
    }

    fun switchLastBribe(value: Boolean) {
        mechanic.switchLastBribe(value)
    }

    fun tutorialPassed(value: Boolean) {
        mechanic.tutorialPassed(value)
    }

    fun updateConfig(config: String) {
        // Malformed or mismatched JSON throws from decodeFromString, so nothing reaches submit in
        // that case.
        val dto = json.decodeFromString<UpdateConfigModelDto>(config).toDetailModel()
        mechanic.submit(dto)
    }

    fun onError(serialized: String?) {
        // A null argument skips decoding but still calls setError, passing null.
        val error = serialized?.let {
            json.decodeFromString<ErrorStateDto>(it).toModel()
        }
        mechanic.setError(error)
    }

    fun setForeground(value: Boolean) {
        mechanic.setForeground(value)
    }

    /**
     * Throws ClassCastException unless the mechanic also implements PlayersViewModel.
     */
    fun playerExit() {
        (mechanic as PlayersViewModel).sendCurrentPlayer()
    }

    fun getClientConfig(): String {
        // Reads a one-time snapshot of currentState, while observeClientConfig streams state2
        // through the decoder provider instead of plain JSON.
        val state = mechanic.currentState.toDto()
        return json.encodeToString(state)
    }

    fun getConfig(): String {
        // Uses the same toGameSettingsDto conversion as observeConfig, but applies it to session
        // rather than base and returns raw JSON text.
        val gameInfo = mechanic.session.toGameSettingsDto()
        return json.encodeToString(gameInfo)
    }

    fun mechanicAction(action: String) {
        // Throws ClassCastException unless the mechanic implements OnlineMechanic.
        val onlineMechanic = mechanic as OnlineMechanic
        val item = json.decodeFromString<ToClientActionDto>(action)
        // The decoded action becomes a game state built from the local player's id and the
        // mechanic itself, and that state is then dispatched back into the same mechanic.
        onlineMechanic.dispatchAction(item.createGameState(onlineMechanic.playerId, onlineMechanic))
    }

    /**
     * Judged: the host confirms the save made on exit, and the client state starts over.
     */
    fun gameSaved() {
        mechanic.setInitialState()
    }

    fun observeScene(): Flow<ResponseTypeDto> {
        // Each title value is wrapped as-is, with no JSON encoding.
        return mechanic.title.map { StringResponseTypeDto(it) }
    }

    fun observeGameInfo(): Flow<ResponseTypeDto?> {
        // A null scene maps to a null response, so the flow emits null instead of skipping the
        // value.
        return mechanic.scenes.map { it?.let { clientPluginDecoderProvider.encode(GameInfoViewModelDto::class, it.toRecordDto()) } }
    }

    fun observeConfig(): Flow<ResponseTypeDto> {
        return mechanic.base.map { data -> clientPluginDecoderProvider.encode(ConfigDto::class, data.toGameSettingsDto()) }
    }

    fun observeClientConfig(): Flow<ResponseTypeDto> {
        return mechanic.state2.map { it.toDto().let { value2 -> clientPluginDecoderProvider.encode(ClientConfigDto::class, value2) } }
    }

    fun observeError(): Flow<ResponseTypeDto?> {
        return mechanic.notifications.map { it?.toDto()?.let { value2 -> clientPluginDecoderProvider.encode(ErrorStateDto::class, value2) } }
    }

    fun observePersistentEvents(): Flow<ResponseTypeDto> {
        return (mechanic as PlayersViewModel).appStateFlow
            .mapNotNull {
                val state = it.toJsonSession(json)
                json.encodeToString(state)
            }.map { StringResponseTypeDto(it) }
    }

    fun observeShowTutorial(): Flow<ResponseTypeDto> {
        // Each value of the mechanic's online flow becomes a BooleanEvent with the same value.
        return mechanic.online.map { BooleanEvent(it) }
    }

    fun observeChatOpened(): Flow<ResponseTypeDto> {
        // Each value of the mechanic's ready flow becomes a BooleanEvent with the same value.
        return mechanic.ready.map { BooleanEvent(it) }
    }

    fun observeSettingsOpened(): Flow<ResponseTypeDto> {
        // Each value of the mechanic's connected flow becomes a BooleanEvent with the same value.
        return mechanic.connected.map { BooleanEvent(it) }
    }

    fun observePlayersHandsMetadata(): Flow<ResponseTypeDto> {
        return mechanic.actions.map { it.toListWrapperDto().let { value2 -> clientPluginDecoderProvider.encode(PlayersHandsMetadataViewModelDto::class, value2) } }
    }

    fun observeUsers(): Flow<ResponseTypeDto> {
        // Every element of each emitted collection is converted with toItemBlock, and the whole
        // resulting list is then encoded as one JSON string.
        return mechanic.playerLists
            .map { pair -> pair.map { value -> value.toItemBlock() } }
            .map { StringResponseTypeDto(json.encodeToString(it)) }
    }

    fun observeLastBribe(): Flow<ResponseTypeDto?> {
        // A null value, or a null result from toPairDto, yields a null response.
        return mechanic.settings2.map { it?.toPairDto()?.let { value2 -> clientPluginDecoderProvider.encode(LastBribeViewModelDto::class, value2) } }
    }

    fun observeGameLifecycle(): Flow<ResponseTypeDto> {
        return mechanic.status.map { clientPluginDecoderProvider.encode(GameLifecycleViewModelDto::class, it.toSummaryDto()) }
    }

    fun observeInfoMessage(): Flow<ResponseTypeDto?> {
        // Null events and null conversions both emit null rather than being filtered out.
        return mechanic.events.map { it?.toModelMessage()?.let { value2 -> clientPluginDecoderProvider.encode(MessageDto::class, value2) } }
    }

    fun observeRestartGameExpectant(): Flow<ResponseTypeDto?> {
        // Same null passthrough as the other optional observers: a null upstream value emits null.
        return mechanic.restartExpectant.map { it?.toPair()?.let { value2 -> clientPluginDecoderProvider.encode(RestartGameExpectantDto::class, value2) } }
    }

    fun observeStatisticsEvents(): Flow<ResponseTypeDto> {
        // Throws ClassCastException unless the mechanic implements PlayersViewModel, and each
        // statistics value is reduced by toFlags before encoding.
        return (mechanic as PlayersViewModel).statisticsFlow
            .map { json.encodeToString(it.toFlags()) }
            .map { StringResponseTypeDto(it) }
    }

    fun observeFromClientAction(): Flow<ResponseTypeDto> {
        // Throws ClassCastException unless the mechanic implements OnlineMechanic; events2 values
        // are mapped to their client-action DTO form and sent as JSON text.
        return (mechanic as OnlineMechanic)
            .events2
            .map { json.encodeToString(it.toFromClientActionDto()) }
            .map { StringResponseTypeDto(it) }
    }

}
