package core.platform.game.feature.presentation.ui.screens.scenes.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import app.chat.scene.TradeSceneContract
import app.player.view.PlayerControlsViewModel.TradeControlsViewModel
import cards2.Suit
import core.platform.engine.SceneFragment
import core.platform.game.feature.R
import core.platform.game.feature.presentation.ui.screens.game.GameSessionInitializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

/** The trade scene: on the player's turn, he passes or picks the trump's suit (the engine's trade contract). */
class TradeFragment : SceneFragment() {
    private var controls: Job? = null

    override fun sceneKey() = KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trade = GameSessionInitializer.session!!.di.direct.instance<TradeSceneContract>()
        // The choices one under another, so each shows whole in either orientation.
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            (listOf<Suit?>(null) + Suit.values()).forEach { suit ->
                addView(Button(context).apply {
                    text = suit?.name ?: getString(R.string.game_trade_pass)
                    isEnabled = false
                    // A pass is the trade's confirmation (no suit); selectTrade takes a suit.
                    setOnClickListener { if (suit == null) trade.confirmTrade() else trade.selectTrade(suit) }
                })
            }
            controls = MainScope().launch {
                trade.observeControlsModeTrade().collect { mode -> children.forEach { it.isEnabled = (mode as? TradeControlsViewModel)?.enabled == true } }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controls?.cancel()
    }

    companion object {
        const val KEY = "TRADE"
    }
}
