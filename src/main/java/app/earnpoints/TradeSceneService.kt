package app.earnpoints

import app.chat.scene.TradeSceneContract
import app.convert.toFlaggedDto
import app.dto.TrumpExpectantViewModelDto
import cards2.Suit
import config.dto.ResponseTypeDto
import decoder.ClientPluginDecoderProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Connects the trade scene to the host: suit choice and confirmation go to the scene, and the
 * trump expectant is encoded for the host (a missing expectant stays null).
 */
class TradeSceneService(private val clientPluginDecoderProvider: ClientPluginDecoderProvider, private val scene: TradeSceneContract) {
    fun selectTrade(suit: Suit?) = scene.selectTrade(suit)

    fun confirmTrade() = scene.confirmTrade()

    fun observeTrumpSelectedExpectant(): Flow<ResponseTypeDto?> = scene.observeTrumpSelectedExpectant()
        .map { it?.let { clientPluginDecoderProvider.encode(TrumpExpectantViewModelDto::class, it.toFlaggedDto()) } }
}
