/*
 * Keeps the room's chat rows in one list and renders each as one line of text, with an optional
 * error row after the last message. text(position) picks each row's wording by its model type, and
 * every change redraws the whole list through notifyDataSetChanged.
 */
package core.main.app.menu.rooms.presentation.screens.room.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.chat.model.ChatMessage;

import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomMessageModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomUserStatusModel;

import core.main.app.menu.rooms.R;
import core.main.app.menu.rooms.presentation.screens.room.messages.holders.actions.MessageActionsListener;
import core.main.base.presentation.common.dialogs.DialogProvider;
import core.main.base.viewmodels.shared.chat.ChatViewModel;
import core.main.base.viewmodels.shared.users.UserViewModel;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The room's chat: its messages ("name: text"), the players who came or went and the room's
 * config, then the room's error, when there is one. A click toggles the panel; a long click on a
 * message copies its text into the input.
 */
public class RoomMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final View.OnClickListener onClick;
    public final Consumer<RoomMessageModel> onCopy;
    /**
     * Each entry must be a RoomMessageModel, RoomUserStatusModel or RoomConfigModel, because
     * text() casts any other type to RoomConfigModel and throws.
     */
    public final List<ChatMessage> messages = new ArrayList<>();
    /**
     * Null means there is no error row; when set, the error takes the position right after the
     * last message.
     */
    public String error;

    public RoomMessagesAdapter(Context context, Lazy<ChatViewModel> chatViewModel, Lazy<UserViewModel> userViewModel,
                               DialogProvider dialogProvider, View.OnClickListener onClick,
                               MessageActionsListener listener, Consumer<RoomMessageModel> onCopy) {
        this.context = context;
        this.onClick = onClick;
        this.onCopy = onCopy;
    }

    public void addMessages(List<ChatMessage> newMessages) {
        // Leaves error untouched, and because the error row sits at messages.size(), it stays
        // last: with 2 messages and an error, adding 3 moves the error from position 2 to 5.
        messages.addAll(newMessages);
        notifyDataSetChanged();
    }

    public void setMessages(List<ChatMessage> newMessages) {
        messages.clear();
        error = null;
        addMessages(newMessages);
    }

    public void clear() {
        setMessages(new ArrayList<>());
    }

    public void showError(String message) {
        // A null message falls back to the generic rooms error string, so an error row is always
        // shown after this call.
        error = message != null ? message : context.getString(R.string.rooms_error);
        notifyDataSetChanged();
    }

    /** The text of a row. */
    public String text(int position) {
        // Only the error row has this position; for example, 3 messages and an error give
        // positions 0 to 2 for messages and 3 for the error.
        if (position == messages.size()) {
            return error;
        }
        ChatMessage row = messages.get(position);
        if (row instanceof RoomMessageModel) {
            RoomMessageModel message = (RoomMessageModel) row;
            // Falls back to the player id when the sender's info is missing.
            return (message.userInfoModel != null ? message.userInfoModel.getName() : message.getPlayerId()) + ": " + message.getMessage();
        }
        if (row instanceof RoomUserStatusModel) {
            RoomUserStatusModel status = (RoomUserStatusModel) row;
            return context.getString(status.entered ? R.string.rooms_user_entered : R.string.rooms_user_left,
                    status.userInfoModel.getName());
        }
        RoomConfigModel config = (RoomConfigModel) row;
        return context.getString(R.string.rooms_config_row, config.getPoints(), config.getPlayers());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass because ViewHolder is abstract; the layout's root must be a
        // TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_message, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(position));
        holder.itemView.setOnClickListener(onClick);
        holder.itemView.setOnLongClickListener(v -> {
            // Uses the position captured at bind time; the size check keeps the error row from
            // being copied, and the type check skips non-message rows, though the long click is
            // still consumed.
            if (position < messages.size() && messages.get(position) instanceof RoomMessageModel) {
                onCopy.accept((RoomMessageModel) messages.get(position));
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return messages.size() + (error != null ? 1 : 0);
    }
}
