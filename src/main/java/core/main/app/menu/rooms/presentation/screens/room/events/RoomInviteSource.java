package core.main.app.menu.rooms.presentation.screens.room.events;

import android.os.Parcelable;

import io.reactivex.processors.PublishProcessor;

/** The invites to a room that reach the player (the stand-in server sends none). */
public class RoomInviteSource {
    /** An invite: the room, who invites and his picture. */
    public static class Invite {
        public final String roomId;
        public final Parcelable user;
        public final Parcelable fileUri;

        public Invite(String roomId, Parcelable user, Parcelable fileUri) {
            this.roomId = roomId;
            this.user = user;
            this.fileUri = fileUri;
        }
    }

    public final PublishProcessor<Invite> invites = PublishProcessor.create();
}
