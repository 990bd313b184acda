/*
 * Shows a changelog model in an AlertDialog. The static show() stores the model as a Parcelable in
 * the fragment's arguments, and onCreateDialog reads it back from them. When the fragment manager
 * recreates the dialog, for example after rotation, it therefore rebuilds from those arguments
 * rather than from a field.
 */
package platform.app.menu.features.layout.dialogs.changelog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norbenor.app.common.data.models.ui.ChangeLogModel;

/** Shows a changelog: its title and text. */
public class ChangeLogDialog extends DialogFragment {
    private static final String MODEL = "model";

    public static void show(ChangeLogModel model, FragmentManager fragmentManager) {
        ChangeLogDialog dialog = new ChangeLogDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MODEL, model);
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, "ChangeLogDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments() throws if the fragment was created without show(), since only show()
        // sets arguments.
        ChangeLogModel model = requireArguments().getParcelable(MODEL);
        return new AlertDialog.Builder(requireContext()).setTitle(model.getTitle()).setMessage(model.getBody())
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
