/*
 * Binds the waiting room's panel views once from a root view and updates them. setUsers writes the
 * players' names joined by commas, and updateSlots then appends the free places. setStarting and
 * showConfig switch views between visible and gone. Every view is looked up in the constructor, so
 * the root must already contain each id.
 */
package app.shared.main.features.rooms.presentation.ui.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.shared.main.features.rooms.R;

import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.base.data.entities.models.UserInfoModel;

import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The waiting room's panel: the room's config, its players and free places, the player's ready
 * button and the host's start button.
 */
public class RoomInfoPanel {
    public final Context context;
    public final View panel;
    public final View hostControls;
    public final View roomControls;
    public final TextView playersText;
    public final TextView pointsText;
    public final TextView timeoutText;
    public final TextView usersText;
    public final TextView startingText;
    public final ImageView rulesIcon;
    public final ImageView privateIcon;

    public RoomInfoPanel(View root) {
        // The context is kept for the free-places string in updateSlots.
        context = root.getContext();
        panel = root.findViewById(R.id.room_panel);
        hostControls = root.findViewById(R.id.room_host_controls);
        roomControls = root.findViewById(R.id.room_controls);
        playersText = root.findViewById(R.id.room_players_textView);
        pointsText = root.findViewById(R.id.room_points_textView);
        timeoutText = root.findViewById(R.id.room_timeout_textView);
        usersText = root.findViewById(R.id.room_users_textView);
        startingText = root.findViewById(R.id.room_starting_textView);
        rulesIcon = root.findViewById(R.id.room_rules_imageView);
        privateIcon = root.findViewById(R.id.room_private_imageView);
    }

    public void setStarting(boolean starting) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        startingText.setVisibility(starting ? View.VISIBLE : View.GONE);
    }

    public void showConfig(boolean show, boolean animate) {
        playersText.setVisibility(show ? View.VISIBLE : View.GONE);
        pointsText.setVisibility(show ? View.VISIBLE : View.GONE);
        timeoutText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setUsers(List<UserInfoModel> users) {
        List<String> names = new ArrayList<>();
        for (UserInfoModel user : users) {
            names.add(user.getName());
        }
        // For example, names "A" and "B" give "A, B", and an empty list gives empty text.
        usersText.setText(TextUtils.join(", ", names));
    }

    /** The names of the players, then the free places. */
    public void updateSlots(List<UserInfoModel> users, RoomConfigModel config) {
        setUsers(users);
        // The free places are appended after the names setUsers wrote, so that call must come
        // first. For example, if l_2.p0 returns 4 for the config's players and there are 3 users,
        // rooms_free_places is formatted with 1. With a null config, or with no more places than
        // users, only the names show.
        if (config != null && l_2.p0(config.getPlayers()) > users.size()) {
            usersText.append(context.getString(R.string.rooms_free_places, l_2.p0(config.getPlayers()) - users.size()));
        }
    }

    public void onRulesClick(RoomConfigModel config, View view) {
        // The rules set becomes the view's content description, which accessibility services read
        // aloud.
        view.setContentDescription(config.getRulesSet());
    }
}
