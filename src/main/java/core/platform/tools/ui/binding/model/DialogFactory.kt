/*
 * Builds and shows two-button AlertDialogs on the given Activity and returns each shown dialog.
 */
package core.platform.tools.ui.binding.model

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import core.platform.game.feature.R

/** The screen's dialogs: a question, a confirmation and an action dialog. */
class DialogFactory(private val activity: Activity) {
    /**
     * The button labels come from the yes and no string resources.
     */
    fun showQuestion(message: String, yes: DialogInterface.OnClickListener, no: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(R.string.dialog_yes, yes).setNegativeButton(R.string.dialog_no, no).show()

    /**
     * Adds a title to what showQuestion shows. The positive button still uses the yes string,
     * while the negative uses the cancel string.
     */
    fun showConfirmation(title: String, message: String, ok: DialogInterface.OnClickListener, cancel: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.dialog_yes, ok).setNegativeButton(R.string.dialog_cancel, cancel).show()

    /**
     * Both button labels are plain strings from the caller rather than string resources, so the
     * caller picks the wording of each button.
     */
    fun showActionDialog(title: String, message: String, action: String, onAction: DialogInterface.OnClickListener,
                         cancel: String, onCancel: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(action, onAction).setNegativeButton(cancel, onCancel).show()
}

/** The screen's popups (none is shown by the game screen yet). */
class PopupFactory(val activity: Activity)
