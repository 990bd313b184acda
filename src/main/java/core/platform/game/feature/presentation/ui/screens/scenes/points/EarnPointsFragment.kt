package core.platform.game.feature.presentation.ui.screens.scenes.points

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import app.chat.scene.CardScene
import app.chat.scene.TableSceneContract
import core.platform.engine.SceneFragment
import core.platform.game.feature.presentation.ui.screens.game.GameSessionInitializer
import game.extensions.currentPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

/** The earn-points scene: the player's hand as the engine shows it, a card it enables put by a tap (the engine's card scene). */
class EarnPointsFragment : SceneFragment() {
    lateinit var tableLayout: TableLayout
    private var hand: Job? = null

    override fun sceneKey() = KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val session = GameSessionInitializer.session!!
        val cardScene = session.di.direct.instance<CardScene>()
        // The hand in rows of four, which fit a 360 dp phone.
        tableLayout = TableLayout(inflater.context).apply { columnCount = 4 }
        hand = MainScope().launch {
            session.di.direct.instance<TableSceneContract>().observePlayerHand(session.client.state().table.currentPlayer().playerId).collect {
                tableLayout.removeAllViews()
                it.cards.forEach { card ->
                    tableLayout.addView(Button(inflater.context).apply {
                        // The card's suit (a symbol, in Suit's order) and rank.
                        text = "${"♦♠♥♣"[card.card.suit.ordinal]}${card.card.rank}"
                        isEnabled = card.enabled
                        setOnClickListener { cardScene.onCardPut(card.card) }
                    })
                }
            }
        }
        return tableLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hand?.cancel()
    }

    /** The table of the scene; it runs no animation, so it is never busy. */
    class TableLayout(context: Context) : GridLayout(context) {
        fun isBusy() = false
    }

    companion object {
        const val KEY = "EARN_POINTS"
    }
}
