package core.platform.game.feature.presentation.ui.screens.scenes.points

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.chat.scene.CardScene
import core.platform.engine.SceneFragment
import core.platform.game.feature.presentation.ui.screens.game.GameSessionInitializer
import org.kodein.di.direct
import org.kodein.di.instance

/** The earn-points scene: the player's hand, a card put by a tap (the engine's card scene). */
class EarnPointsFragment : SceneFragment() {
    lateinit var tableLayout: TableLayout

    override fun sceneKey() = KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val session = GameSessionInitializer.session!!
        val cardScene = session.di.direct.instance<CardScene>()
        tableLayout = TableLayout(inflater.context)
        session.client.state().table.players.first().cards.forEach { card ->
            tableLayout.addView(Button(inflater.context).apply {
                text = card.toString()
                setOnClickListener { cardScene.onCardPut(card) }
            })
        }
        return tableLayout
    }

    /** The table of the scene; it runs no animation, so it is never busy. */
    class TableLayout(context: Context) : LinearLayout(context) {
        fun isBusy() = false
    }

    companion object {
        const val KEY = "EARN_POINTS"
    }
}
