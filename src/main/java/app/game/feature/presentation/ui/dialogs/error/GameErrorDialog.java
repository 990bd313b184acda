package app.game.feature.presentation.ui.dialogs.error;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.game.feature.Strings;

import com.norbenor.app.game.data.models.GameErrorModel;

/**
 * A game's error: its message, a button that leaves the game (action 1) and, for a bad
 * connection, one that tries again (action 2), else one that closes the dialog; the screen (a
 * GameErrorDialogListener) takes the action.
 */
public class GameErrorDialog extends DialogFragment {
    public static final String TAG = "GameErrorDialog";
    private static final String KEY_ERROR = "error";

    public static GameErrorDialog newInstance(GameErrorModel errorModel) {
        GameErrorDialog dialog = new GameErrorDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_ERROR, errorModel);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GameErrorModel error = requireArguments().getParcelable(KEY_ERROR);
        GameErrorDialogListener listener = (GameErrorDialogListener) requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(error.getMessage())
                .setNegativeButton(Strings.game_menu_exit, (dialog, which) -> listener.onErrorAction(1, error));
        if (error.getMode() == GameErrorModel.GameErrorMode.BAD_CONNECTION) {
            builder.setPositiveButton(Strings.game_try_again, (dialog, which) -> listener.onErrorAction(2, error));
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
