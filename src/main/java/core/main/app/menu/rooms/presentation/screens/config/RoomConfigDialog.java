/*
 * Builds a single-choice alert for the new room's points and reports it to the host activity when
 * a button is pressed. The points field holds the checked item from the radio click until OK is
 * pressed.
 */
package core.main.app.menu.rooms.presentation.screens.config;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.rooms.R;

import com.norbenor.app.common.data.models.ui.settings.RulesSetConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;

/**
 * The new room's config: its points (301, 501 or 1001) for two players, 30 s a turn, every rules
 * set; OK creates the room, cancel closes it.
 */
public class RoomConfigDialog extends DialogFragment {
    /**
     * Indexed by list position, so picking the third item sets points to POINTS[2], which is 1001.
     * The labels and the values must stay in the same order.
     */
    public static final int[] POINTS = {301, 501, 1001};

    /** Takes the dialog's result. */
    public interface Listener {
        void onRoomConfigSelected(RoomConfigAction actionType, RoomConfigModel config);
    }

    /**
     * Starts at 301 to match the item checked at index 0.
     */
    public int points = POINTS[0];

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement Listener, or this cast throws ClassCastException when
        // the dialog is created.
        Listener listener = (Listener) requireActivity();
        // The cancel button passes no config, so the listener must accept a null model.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rooms_config_title)
                .setSingleChoiceItems(new CharSequence[]{"301", "501", "1001"}, 0, (dialog, which) -> points = POINTS[which])
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> listener.onRoomConfigSelected(RoomConfigAction.CREATE,
                        new RoomConfigModel(2, points, RulesSetConfigModel.allRulesSet().getMode(), null, 30, false)))
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> listener.onRoomConfigSelected(RoomConfigAction.UPDATE, null))
                .create();
    }
}
