/*
 * Wires the panel's ready and start buttons to the room controller and switches the panel's
 * visibility; clear() cancels whatever the animator manager tracks.
 */
package core.main.app.menu.rooms.presentation.screens.room;

import android.view.View;

import app.shared.main.features.rooms.R;
import app.shared.main.features.rooms.presentation.service.RoomController;
import app.shared.main.features.rooms.presentation.ui.room.RoomInfoPanel;

import com.zenvevan.data.models.rules.RulesModel;

import core.main.base.presentation.common.dialogs.DialogProvider;
import core.main.base.viewmodels.shared.chat.ChatViewModel;
import core.main.tools.ui.animation.managers.AnimatorManager;
import core.main.tools.ui.dialogs.builder.managers.MessageDialogManager;

import dagger.Lazy;

/**
 * The waiting room's panel as its screen shows and hides it; its ready and start buttons go to
 * the room (the controller the screen is bound to, Callback.controller()).
 */
public class RoomPanelController extends RoomInfoPanel {
    /** The screen the panel is on. */
    public interface Callback {
        void onRulesSelected(String roomId, RulesModel rulesModel);

        RoomController controller();
    }

    public final AnimatorManager animatorManager;
    /**
     * True at construction; setPanelShown keeps it equal to the last state set.
     */
    public boolean panelShowed = true;

    public RoomPanelController(View root, Lazy<ChatViewModel> chatViewModel, DialogProvider dialogProvider,
                               MessageDialogManager<?> dialogManager, AnimatorManager animatorManager, Callback callback) {
        super(root);
        this.animatorManager = animatorManager;
        // Asks callback.controller() on each click rather than storing the result, so the button
        // reaches whichever controller the screen holds at that moment.
        root.findViewById(R.id.room_ready_button).setOnClickListener(v -> callback.controller().setPlayerReady());
        root.findViewById(R.id.room_start_button).setOnClickListener(v -> callback.controller().startGame());
    }

    public void setPanelShown(boolean shown, boolean animate) {
        panelShowed = shown;
        // Uses GONE rather than INVISIBLE, so a hidden panel frees its layout space.
        panel.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void clear() {
        animatorManager.cancelAll();
    }
}
