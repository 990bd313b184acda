package core.platform.game.feature.presentation.ui.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import core.platform.game.feature.R

/** The game's menu in the drawer: continue the game (close the drawer) or leave it (as the back press does, so it asks). */
open class GameMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_menu, container, false).apply {
            findViewById<Button>(R.id.continue_button)!!.setOnClickListener {
                requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawers()
            }
            findViewById<Button>(R.id.exit_button)!!.setOnClickListener { requireActivity().onBackPressed() }
        }
}
