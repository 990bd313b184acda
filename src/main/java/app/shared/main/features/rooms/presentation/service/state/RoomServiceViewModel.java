/*
 * Keeps the player's room for the room service. observeSocket waits for the socket's READY state,
 * then follow subscribes once to the room's status and chat streams, and onStatus and onMessage
 * fold their events into the WaitingRoomStatusModel held in model and post it as roomStatus. The
 * RoomController calls turn the player's actions into repository Completables run through execute,
 * which posts a failure as status 2 with the current model. The streams and results are observed
 * on the main thread because LiveData.setValue must be called there. release ends the
 * subscriptions.
 */
package app.shared.main.features.rooms.presentation.service.state;

import androidx.lifecycle.MutableLiveData;

import app.game.GameRepository;
import app.rooms.RoomsRepository;
import app.shared.chat.model.ChatMessage;
import app.shared.main.features.rooms.presentation.service.RoomController;
import app.shared.main.features.shared.data.status.StatusResult;
import app.shared.mvvm.base.viewmodel.BaseViewModel;

import com.norbenor.app.game.data.models.StartGameModel;
import com.norbenor.app.menu.rooms.data.models.data.RoomConfigEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomCreateConfigEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomMessageModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.app.menu.rooms.data.models.ui.WaitingRoomStatusModel;
import com.norbenor.base.data.entities.models.UserInfoModel;
import com.norbenor.socketio.data.SocketUIState;
import com.norbenor.socketio.provider.SocketInteractor;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * The player's room, held by the room service: once the socket is ready it follows the room's
 * statuses and chat into its WaitingRoomStatusModel (posted as roomStatus) and sends the player's
 * requests. A prepared room's game id goes to GameRepository and its game model starts the game.
 */
public class RoomServiceViewModel extends BaseViewModel implements RoomController {
    /**
     * These are the codes posted to sounds: 16 when a user joins and 32 when the host pings.
     */
    public static final int SOUND_ALERT = 16;
    public static final int SOUND_KNOCK_KNOCK = 32;

    public final RoomsRepository rooms;
    public final GameRepository games;
    public final SocketInteractor socket;
    public final Supplier<String> playerId;
    public final MutableLiveData<Integer> sounds = new MutableLiveData<>();
    public final MutableLiveData<List<ChatMessage>> messages = new MutableLiveData<>();
    public final RoomStatus roomStatus = new RoomStatus();
    /**
     * This stays null until the first status, a close or createNewRoom. ROOM_CONNECTED and
     * createNewRoom replace it with me(), dropping the earlier room's state.
     */
    public WaitingRoomStatusModel model;
    /**
     * This guards follow, so the two streams are subscribed once even though every READY state
     * calls follow. Nothing here sets it back to false.
     */
    public boolean following;

    /** The room's state as the service shows it: the live data and its last result. */
    public static class RoomStatus {
        public final MutableLiveData<StatusResult> liveData = new MutableLiveData<>();

        public StatusResult current() {
            StatusResult result = liveData.getValue();
            // When nothing has been posted yet, this gives status 0 (none) with no data or error
            // instead of null.
            return result != null ? result : new StatusResult(0, null, null);
        }
    }

    public RoomServiceViewModel(RoomsRepository rooms, GameRepository games, SocketInteractor socket, Supplier<String> playerId) {
        this.rooms = rooms;
        this.games = games;
        this.socket = socket;
        this.playerId = playerId;
    }

    /** The socket's READY states; waiting, a player with no room is asked for a new room's config. */
    public Flowable<SocketUIState> observeSocket(boolean waiting) {
        // Every READY state, including one after a reconnect, calls follow, which does nothing
        // after its first run. A waiting player with no model then gets the new-room config
        // dialog.
        return socket.keepConnection()
                .filter(state -> state == SocketUIState.READY)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> {
                    follow();
                    if (waiting && model == null) {
                        createNewRoom();
                    }
                });
    }

    public void follow() {
        if (!following) {
            following = true;
            disposables.subscribe(rooms.observeRoomStatus().observeOn(AndroidSchedulers.mainThread()), this::onStatus);
            disposables.subscribe(rooms.observeMessages().observeOn(AndroidSchedulers.mainThread()), this::onMessage);
        }
    }

    public Completable joinRoom(String roomId, SocketUIState state) {
        // The join starts only after setConnected completes, and a failure of setConnected skips
        // it.
        return rooms.setConnected(roomId, true).andThen(rooms.joinRoom(roomId));
    }

    public Single<SocketUIState> reconnectRoom(String roomId, SocketUIState state) {
        // This emits the given state once the join completes, so a reconnect chain keeps its
        // socket state.
        return joinRoom(roomId, state).toSingleDefault(state);
    }

    /** Runs a request; its error is the room's (status 2) and the service's. */
    public void execute(Completable completable) {
        // Success needs no action (the null callback). On error the room shows status 2 with the
        // current model, and the error also goes to showError.
        disposables.subscribeCompletable(completable.observeOn(AndroidSchedulers.mainThread()), null, error -> {
            roomStatus.liveData.setValue(new StatusResult(2, model, error));
            showError(error);
        });
    }

    public WaitingRoomStatusModel me() {
        // This builds a fresh model holding only the player's id, read from playerId on each call.
        return new WaitingRoomStatusModel(new UserInfoModel(playerId.get(), null, null));
    }

    public void post() {
        // Status 1 means data. Posting after every change lets observers redraw from the current
        // model.
        roomStatus.liveData.setValue(new StatusResult(1, model, null));
    }

    public void onStatus(RoomStatusModel status) {
        // A status can arrive before ROOM_CONNECTED, and the blank model keeps the other cases
        // from dereferencing null.
        if (model == null) {
            model = me();
        }
        switch (status.getStatus()) {
            case "ROOM_CONNECTED":
                // The room starts from a fresh model so nothing from a previous room remains, then
                // it takes the room id, the host, the config and all players.
                model = me();
                model.setRoomId(status.getRoomId());
                model.setPlayerHostId(status.getPlayerId());
                model.onConfigChanged(status.getConfig());
                model.usersJoined(status.getPlayers());
                break;
            case "USER_CONNECTED":
                // Only the first entry of players is taken, and an empty list throws here.
                model.userJoined(status.getPlayers().get(0));
                sounds.setValue(SOUND_ALERT);
                break;
            case "USER_DISCONNECTED":
                model.userLeft(status.getPlayerId());
                break;
            case "USER_NEW_HOST_ID":
                model.setPlayerHostId(status.getPlayerId());
                break;
            case "ROOM_CHANGED":
                model.onConfigChanged(status.getConfig());
                break;
            case "ROOM_WAITING":
                model.setQueueId(status.getQueueId());
                model.setWaitingForPlayers(true);
                break;
            case "ROOM_PREPARED":
                // The id is saved asynchronously through execute, so the game model below is set
                // before the save finishes. A failed save is posted as status 2.
                model.setGameId(status.getGameId());
                execute(games.saveGameId(status.getGameId()));
                model.setGameModel(new StartGameModel(null, null));
                break;
            case "ROOM_DELETED":
                model.setRoomDeleted();
                break;
            case "USER_HOST_PING":
                model.setUserPing(true);
                sounds.setValue(SOUND_KNOCK_KNOCK);
                break;
        }
        // Unknown statuses change nothing but are still posted.
        post();
    }

    public void onMessage(RoomMessageModel message) {
        // Chat that arrives before the room is created is dropped.
        if (model != null && model.isRoomCreated()) {
            model.addMessages(Collections.singletonList(message));
            post();
        }
    }

    @Override
    public void setPlayerReady() {
        execute(rooms.setReady());
    }

    @Override
    public void refreshRoom() {
        post();
    }

    @Override
    public void cancelGame() {
        // model must exist here, because a call before any status, close or createNewRoom throws
        // NullPointerException.
        model.setReconnectGameId(null);
        execute(games.clearGame());
        post();
    }

    @Override
    public void close() {
        String roomId = model != null ? model.getRoomId() : null;
        // With no room id nothing is sent. Otherwise setConnected(false) runs only after leaving
        // succeeds. close also works with no model, making a blank one to carry the closed flag.
        execute(roomId == null ? Completable.complete() : rooms.leaveRoom().andThen(rooms.setConnected(roomId, false)));
        if (model == null) {
            model = me();
        }
        model.setRoomClosed(true);
        post();
    }

    @Override
    public void updateConfig(RoomConfigModel config, boolean newGame) {
        // A new game, no model or no created room leads to a new room, so applyConfig before the
        // room exists creates one. Otherwise the existing room's config is sent.
        if (newGame || model == null || !model.isRoomCreated()) {
            createRoom(config);
        } else {
            execute(rooms.updateConfig(new RoomConfigEntity(config.getPlayers(), config.getPoints(), config.getTimeoutTime(),
                    config.getRulesSet(), config.getRules(), config.isPrivateRoom())));
        }
    }

    @Override
    public void sendMessage(String message) {
        execute(rooms.sendMessage(message));
    }

    @Override
    public void startGame() {
        // The flag is set before the request, so it stays true even if the request fails and
        // status 2 is posted.
        model.setGameWasStarted(true);
        execute(rooms.startGame());
    }

    /** The player answers the host's ping: he is still here. */
    @Override
    public void resumeRoom() {
        model.setUserPing(false);
        post();
    }

    @Override
    public void applyConfig(RoomConfigModel config) {
        updateConfig(config, false);
    }

    @Override
    public WaitingRoomStatusModel getRoomStatus() {
        return model;
    }

    /** The server has no request for it: the player leaves the room's list here only. */
    @Override
    public void removeUser(String userId) {
        model.userLeft(userId);
        post();
    }

    @Override
    public void updatePlayer(String playerId, boolean isSkyped) {
        post();
    }

    @Override
    public void pauseRoom() {
        post();
    }

    @Override
    public void pingRoom() {
        post();
    }

    @Override
    public void joinRoom(String roomId) {
        // READY is passed only to satisfy joinRoom's signature.
        execute(joinRoom(roomId, SocketUIState.READY));
    }

    @Override
    public void createRoom(RoomConfigModel config) {
        execute(rooms.createRoom(new RoomCreateConfigEntity(config.getPlayers(), config.getPoints(), config.getTimeoutTime(),
                config.getRulesSet(), config.getRules(), config.isPrivateRoom(), false)));
    }

    /** A game the player is still in: go back to it, or leave it. */
    @Override
    public void performRoomAction(String gameId, boolean resume) {
        if (resume) {
            // This follows the same path as ROOM_PREPARED, with the game id given by the caller.
            execute(games.saveGameId(gameId));
            model.setGameModel(new StartGameModel(null, null));
            post();
        } else {
            cancelGame();
        }
    }

    /** A new room: its config is asked for. */
    @Override
    public void createNewRoom() {
        model = me();
        // Any current room state is dropped, and the flag asks the screen for the new room's
        // config.
        model.setShowConfigDialog(true);
        post();
    }

    public void release() {
        // Clearing disposes every subscription, including the status and chat streams that follow
        // started.
        disposables.all.clear();
    }
}
