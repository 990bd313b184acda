package core.platform.game.feature.presentation.ui.screens

import androidx.fragment.app.Fragment

/** The drawer's page while the drawer is locked: nothing. */
open class BlankDrawerFragment : Fragment()
