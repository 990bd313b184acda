package app.game.feature.presentation.tutorial.holder;

import android.app.Activity;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import app.game.feature.Strings;

/** Shows a tutorial's text on the game screen, with the button that asks to leave the tutorial. */
public class TutorialHolder {
    public final Resources resources;

    public TutorialHolder(Resources resources) {
        this.resources = resources;
    }

    public void show(Activity activity, String tutorial, Runnable onExit) {
        new AlertDialog.Builder(activity).setMessage(tutorial)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(resources.getString(Strings.game_menu_exit), (dialog, which) -> onExit.run())
                .show();
    }
}
