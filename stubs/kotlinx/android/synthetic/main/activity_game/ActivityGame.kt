// Stand-in for the views that the Kotlin Android Extensions plugin (retired from Kotlin) wrote for
// layout activity_game: each is the activity's view of that id.
package kotlinx.android.synthetic.main.activity_game

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import core.platform.game.feature.R

val Activity.drawer_layout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawer_layout)!!
val Activity.drawer_view: View get() = findViewById<View>(R.id.drawer_view)!!
val Activity.adcContainer: View? get() = findViewById<View>(R.id.adcContainer)
val Activity.backgroundGame_imageView: ImageView get() = findViewById<ImageView>(R.id.backgroundGame_imageView)!!
