package core.platform.game.feature.presentation.ui.screens.scenes.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.chat.scene.TradeSceneContract
import cards2.Suit
import core.platform.engine.SceneFragment
import core.platform.game.feature.R
import core.platform.game.feature.presentation.ui.screens.game.GameSessionInitializer
import org.kodein.di.direct
import org.kodein.di.instance

/** The trade scene: the player picks the trump's suit, or passes (the engine's trade contract). */
class TradeFragment : SceneFragment() {
    override fun sceneKey() = KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trade = GameSessionInitializer.session!!.di.direct.instance<TradeSceneContract>()
        return LinearLayout(inflater.context).apply {
            (listOf<Suit?>(null) + Suit.values()).forEach { suit ->
                addView(Button(context).apply {
                    text = suit?.name ?: getString(R.string.game_trade_pass)
                    setOnClickListener { trade.selectTrade(suit) }
                })
            }
        }
    }

    companion object {
        const val KEY = "TRADE"
    }
}
