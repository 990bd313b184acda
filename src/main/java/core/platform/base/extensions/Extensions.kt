/*
 * Small Android helpers for the game screens: an immersive full screen, drawable loading, the
 * theme's background colour, a colour's alpha, and the style of the day or night setting.
 */
package core.platform.base.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import core.platform.game.feature.R
import core.platform.game.feature.presentation.ui.settings.ThemeMode

/** Full screen: the system bars hide until the user swipes. */
fun Window.hideSystemUi() {
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

fun ImageView.loadImage(context: Context, resId: Int) = setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, resId))

fun Context.themeBackgroundColor() = TypedValue().also { theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data

/**
 * The alpha runs from 0 to 1 and is scaled to 0–255 with truncation, so 0.5f gives 127, not 128.
 */
fun Int.withAlpha(alpha: Float) = ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())

fun ThemeMode.toStyleRes() = when (this) {
    ThemeMode.DAY -> R.style.GameTheme_Day
    ThemeMode.NIGHT -> R.style.GameTheme_Night
}
