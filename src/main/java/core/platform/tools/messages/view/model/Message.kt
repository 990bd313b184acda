package core.platform.tools.messages.view.model

import android.widget.Toast

/** A short message: its text, or the string resource of its text. */
class Message(val text: String? = null, private val textRes: Int = 0, val duration: Int = Toast.LENGTH_SHORT) {
    fun textRes() = textRes
}
