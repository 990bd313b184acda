package app.game.feature.presentation.ui.dialogs.error;

import com.norbenor.app.game.data.models.GameErrorModel;

/** The game screen's answer to its error dialog: 1 leaves the game, 2 tries again. */
public interface GameErrorDialogListener {
    void onErrorAction(int action, GameErrorModel errorModel);
}
