/*
 * Runs a foreground Android service that keeps a game-room session going while the room screen may
 * be gone, and mirrors the room's state into a notification and, when a view is attached, into
 * RoomActivity. Callers start it through launch with an action and a room id. onStartCommand turns
 * each action into a call on the RoomServiceViewModel built in onCreate, then subscribes to that
 * view model's status and chat LiveData. Status updates reach onRoomUpdate, which refreshes the
 * notification, stops the service once the room closes or a game starts, and drives the activity's
 * panel, chat and dialogs. Bound clients get a RoomBinder that forwards room commands to the same
 * view model.
 */
package com.norbenor.app.menu.rooms.presentations.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.WaitingRoomStatusModel;
import com.norbenor.app.menu.rooms.presentations.screens.room.RoomActivity;
import com.norbenor.base.data.entities.models.UserInfoModel;

import core.main.app.menu.rooms.presentation.screens.room.RoomPanelController;

import app.shared.chat.model.ChatMessage;
import app.shared.core.errors.handling.base.ErrorHandler;
import app.shared.core.errors.handling.base.ErrorInfo;
import app.shared.core.injection.ComponentsHolder;
import app.shared.core.media.sound.player.SoundPlayer;
import app.shared.core.navigation.screens.main.MainScreens;
import app.shared.main.common.data.state.service.ServiceStateHolder;
import app.shared.main.common.di.component.BaseComponent;
import app.shared.main.common.di.modules.provider.ServiceModule;
import app.shared.main.features.rooms.R;
import app.shared.main.features.rooms.di.component.DaggerRoomsComponent;
import app.shared.main.features.rooms.di.module.RoomsModule;
import app.shared.main.features.rooms.presentation.service.RoomController;
import app.shared.main.features.rooms.presentation.service.RoomErrorListener;
import app.shared.main.features.rooms.presentation.service.RoomView;
import app.shared.main.features.rooms.presentation.service.factory.RoomsViewModelFactory;
import app.shared.main.features.rooms.presentation.service.notification.RoomNotificationFactory;
import app.shared.main.features.rooms.presentation.service.state.RoomServiceViewModel;
import app.shared.main.features.rooms.presentation.ui.room.RoomInfoPanel;
import app.shared.main.features.rooms.presentation.ui.room.game.GameLaunchViewModel;
import app.shared.main.features.shared.data.status.StatusResult;
import app.shared.mvvm.base.livedata.observer.ListenerObserver;
import app.shared.mvvm.base.livedata.observer.ValueListener;
import app.shared.mvvm.base.service.BaseService;
import app.shared.mvvm.base.viewmodel.BaseViewModel;
import app.shared.mvvm.routing.router.IRouter;

import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

import java.util.Collections;
import java.util.List;

/**
 * Each RoomBinder it creates gets this service as its error owner, so binder-side failures come
 * back through onError.
 */
public class RoomService extends BaseService implements RoomErrorListener {

    private static final String TAG = "RoomService";
    /**
     * Extra that launch writes and that the join and reconnect branches of onStartCommand read
     * back.
     */
    private static final String KEY_ROOM_ID = "room_id";
    /**
     * Shared by the RemoteInput built in showNotification and by the lookup in the ACTION_MESSAGE
     * branch; if the two differ, typed replies are never found.
     */
    private static final String KEY_TEXT_REPLY = "key_text_reply";
    /**
     * One id serves both startForeground and later notify calls, so each update replaces the
     * foreground notification instead of adding a second one.
     */
    private static final int NOTIFICATION_USER_WAIT = 324;

    /**
     * launch sets one of these as the intent action and onStartCommand switches on it;
     * ACTION_ENTER is only put on intents for RoomActivity, and ACTION_MESSAGE only on the
     * notification's reply intent.
     */
    public static final String ACTION_JOIN = "com.norbenor.deberz2.action.room_join";
    public static final String ACTION_RECONNECT = "com.norbenor.deberz2.action.room_reconnect";
    public static final String ACTION_WAITING = "com.norbenor.deberz2.action.room_waiting";
    public static final String ACTION_EXIT = "com.norbenor.deberz2.action.room_exit";
    public static final String ACTION_MESSAGE = "com.norbenor.deberz2.action.room_message";
    public static final String ACTION_ENTER = "com.norbenor.deberz2.action.room_enter";

    /**
     * Created lazily in onBind and cleared in onUnbind and onDestroy, so a later bind gets a fresh
     * binder.
     */
    public RoomBinder binder;
    /**
     * Null while no screen is attached. Every handler that uses it checks for null and then casts
     * it to RoomActivity, so any non-null view set here has to be that activity.
     */
    public RoomView roomView;

    /**
     * These four are assigned in onCreate from the rooms component, and the rest of the service
     * reads them.
     */
    public SoundPlayer soundQueue;
    public ErrorHandler errorReporter;
    public ServiceStateHolder serviceStateHolder;
    public RoomsViewModelFactory viewModelFactory;
    public RoomNotificationFactory notificationFactory;

    /**
     * The running flag is set before the start request, so the holder reports running even before
     * onCreate. From API 26, startForegroundService obliges the service to enter the foreground
     * soon; the join, reconnect and waiting branches do this through showNotification with
     * isForeground true.
     */
    public static void launch(Context context,
                              ServiceStateHolder serviceStateHolder,
                              String action,
                              String roomId) {
        Intent intent = new Intent(context, RoomService.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.setAction(action);
        serviceStateHolder.setRunning(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * With a screen attached, the error goes to the activity's own handling; otherwise it goes to
     * the injected reporter. Both branches return true, marking the error as handled.
     */
    @Override
    public boolean onError(Throwable throwable) {
        if (roomView != null) {
            ((RoomActivity) roomView).handleError(throwable);
            return true;
        }
        errorReporter.handle(throwable);
        return true;
    }

    @Override
    public void onCreate() {
        v_2.n(TAG, "onCreate");
        BaseComponent baseComponent = ComponentsHolder.getInstance().get(BaseComponent.class);
        // Fails at once when no BaseComponent is registered, so nothing below runs with a
        // half-built component.
        if (baseComponent == null) {
            throw new NullPointerException();
        }
        l_2.p(baseComponent, BaseComponent.class);
        DaggerRoomsComponent roomsComponent =
                new DaggerRoomsComponent(new RoomsModule(), new ServiceModule(), baseComponent, null);
        viewModelFactory = roomsComponent.roomsViewModelFactoryProvider.get();
        notificationFactory = roomsComponent.roomNotificationFactoryProvider.get();

        ServiceStateHolder stateHolder = roomsComponent.baseComponent.serviceStateHolder();
        l_2.u(stateHolder, "Cannot return null from a non-@Nullable component method");
        serviceStateHolder = stateHolder;
        SoundPlayer soundPlayer = roomsComponent.baseComponent.soundPlayer();
        l_2.u(soundPlayer, "Cannot return null from a non-@Nullable component method");
        soundQueue = soundPlayer;
        ErrorHandler errorHandler = roomsComponent.baseComponent.errorHandler();
        l_2.u(errorHandler, "Cannot return null from a non-@Nullable component method");
        errorReporter = errorHandler;

        // The view model is registered here before super.onCreate(). Every later
        // viewModels.get(RoomServiceViewModel.class) in this class and in onBind returns this same
        // instance.
        BaseViewModel created = (BaseViewModel) viewModelFactory.create(RoomServiceViewModel.class);
        viewModels.register(created);
        RoomServiceViewModel viewModel = (RoomServiceViewModel) created;
        super.onCreate();

        // Set again here, so the flag is true however the service came to be created.
        serviceStateHolder.setRunning(true);
        LiveData sounds = viewModel.sounds;
        // Each sound id the view model emits is queued with createPlayer as the player factory;
        // createPlayer only knows ids 16 and 32.
        ValueListener<Integer> soundListener = sound -> soundQueue.play(sound, this::createPlayer);
        // Removing this owner's observers first keeps a single sound observer.
        sounds.removeObservers(this);
        sounds.observe(this, new ListenerObserver<>(soundListener));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // LiveData delivers only to owners that are at least STARTED, so moving the lifecycle to
        // ON_START here lets the observers registered in onCreate and observeState receive values.
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_START);
        v_2.n(TAG, "onBind");
        // Reused across binds until onUnbind clears it. The view model becomes the delegate for
        // room commands, and this service becomes the owner that receives errors.
        if (binder == null) {
            binder = new RoomBinder(viewModels.get(RoomServiceViewModel.class), this);
        }
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        v_2.n(TAG, "onTaskRemoved");
        v_2.n(TAG, "stopRoomService");
        // When the app's task is removed, the service drops its foreground notification and stops,
        // just as it does when a room ends.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the binder and the view here means later status updates no longer touch the
        // unbound activity.
        binder = null;
        setRoomView(null);
        v_2.n(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Attaching a view re-posts the current status, so the new screen is drawn at once through
     * onRoomUpdate. Detaching sets the changed flag on the stored model, when there is one.
     */
    public void setRoomView(RoomView roomView) {
        this.roomView = roomView;
        if (roomView != null) {
            RoomServiceViewModel vm = viewModels.get(RoomServiceViewModel.class);
            // LiveData.setValue has to run on the main thread, so this method does too.
            vm.roomStatus.liveData.setValue(vm.roomStatus.current());
        } else {
            RoomServiceViewModel vm = viewModels.get(RoomServiceViewModel.class);
            Object roomStatusModel = vm.roomStatus.current().data;
            if (roomStatusModel != null) {
                WaitingRoomStatusModel model = (WaitingRoomStatusModel) roomStatusModel;
                model.setModelChanged(true);
                model.isRoomCreated();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String action = intent.getAction();
        v_2.n(TAG, "onStartCommand: " + action);
        // An intent without an action does nothing and is not restarted.
        if (action == null) {
            return Service.START_NOT_STICKY;
        }
        RoomServiceViewModel vm = viewModels.get(RoomServiceViewModel.class);
        switch (action) {
            case ACTION_JOIN:
                // The foreground notification goes up before any socket work. The current status
                // may still be null, in which case showNotification falls back to the
                // room-creating text with only an exit action.
                showNotification(vm.getRoomStatus(), true);
                String id = intent.getStringExtra(KEY_ROOM_ID);
                // Each socket response is passed, with the requested room id, to joinRoom; the
                // view model's execute runs the resulting chain.
                vm.execute(vm.observeSocket(false)
                        .flatMapCompletable(wsResponse -> vm.joinRoom(id, wsResponse)));
                observeState();
                break;
            case ACTION_RECONNECT:
                showNotification(vm.getRoomStatus(), true);
                String idReconnect = intent.getStringExtra(KEY_ROOM_ID);
                // Each socket response goes through reconnectRoom, and ignoreElements then
                // discards the results, keeping only completion and errors.
                vm.execute(vm.observeSocket(false)
                        .flatMapSingle(wsResponse -> vm.reconnectRoom(idReconnect, wsResponse))
                        .ignoreElements());
                observeState();
                break;
            case ACTION_WAITING:
                showNotification(vm.getRoomStatus(), true);
                // Waiting passes true to observeSocket and starts no join or reconnect call.
                vm.execute(vm.observeSocket(true).ignoreElements());
                observeState();
                break;
            case ACTION_EXIT:
                // Observing continues after close, so later status updates can still reach
                // onRoomUpdate and stop the service.
                vm.close();
                observeState();
                break;
            case ACTION_MESSAGE:
                // text typed into the notification's reply field
                Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
                // Both lookups can return null, for an intent that carries no remote input or a
                // reply under another key; then nothing is sent.
                if (remoteInput != null) {
                    CharSequence message = remoteInput.getCharSequence(KEY_TEXT_REPLY);
                    if (message != null) {
                        vm.sendMessage(message.toString());
                    }
                }
                break;
            default:
                // Any other action falls through to here and still returns START_NOT_STICKY.
                v_2.p(v_2.b, "Can't support this action " + action);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // killed session has to be started again through launch.
        return Service.START_NOT_STICKY;
    }

    /**
     * Called on every join, reconnect, waiting or exit command. Removing this owner's observers
     * before adding new ones stops repeated commands from stacking duplicate status and chat
     * callbacks.
     */
    public final void observeState() {
        RoomServiceViewModel vm = viewModels.get(RoomServiceViewModel.class);
        LiveData roomStatus = vm.roomStatus.liveData;
        ValueListener<StatusResult> statusListener = this::onRoomUpdate;
        roomStatus.removeObservers(this);
        roomStatus.observe(this, new ListenerObserver<>(statusListener));
        LiveData messages = vm.messages;
        ValueListener<List<ChatMessage>> messagesListener = this::onMessagesUpdate;
        messages.removeObservers(this);
        messages.observe(this, new ListenerObserver<>(messagesListener));
    }

    /**
     * Appends the emitted messages to the chat and scrolls to the last item; nothing happens
     * without an attached view.
     */
    public void onMessagesUpdate(List<ChatMessage> messages) {
        if (roomView != null) {
            RoomActivity activity = (RoomActivity) roomView;
            activity.chatAdapter.addMessages(messages);
            activity.chatList.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * The notification and stop logic runs whether or not a screen is attached; the screen updates
     * below run only when roomView is set.
     */
    public void onRoomUpdate(StatusResult update) {
        WaitingRoomStatusModel model = (WaitingRoomStatusModel) update.data;
        if (model != null) {
            // Updates go through notify under the same id, not startForeground, because the
            // service is already in the foreground.
            if (model.isNotificationChanged()) {
                showNotification(model, false);
            }
            boolean roomClosed = model.isRoomClosed();
            boolean shouldStartGame = model.shouldStartGame();
            // Same stop sequence as onTaskRemoved. For example, when shouldStartGame is true the
            // service stops here, and if a screen is attached, the status-1 branch below also
            // launches the game.
            if (roomClosed || shouldStartGame) {
                v_2.n(TAG, "RoomUpdate: closed: " + roomClosed + ", shouldStartGame: " + shouldStartGame);
                v_2.n(TAG, "stopRoomService");
                stopForeground(true);
                stopSelf();
            }
        }

        if (roomView != null) {
            RoomActivity activity = (RoomActivity) roomView;
            switch (update.status) {
                // Statuses 0 and 3 reset the chat and disable input. Status 2 (a refused request)
                // shows a parsed error, with a null message when none can be parsed, and leaves
                // the controls as they were. Status 1 carries room content.
                case 0:
                case 3:
                    // clear
                    activity.chatAdapter.clear();
                    activity.messageInput.setActive(false);
                    break;
                case 2:
                    String errorMessage = null;
                    if (update.error != null) {
                        // The parser can return null, and then errorMessage stays null.
                        ErrorInfo errorInfo = activity.errorParser.get().parse(update.error);
                        if (errorInfo != null) {
                            errorMessage = errorInfo.message;
                        }
                    }
                    activity.chatAdapter.showError(errorMessage);
                    break;
                case 1:
                    // The checks run in priority order and each terminal case breaks. A closed
                    // room that also reports shouldStartGame only finishes the activity and starts
                    // no game.
                    WaitingRoomStatusModel state = (WaitingRoomStatusModel) update.data;
                    if (state.isRoomClosed()) {
                        v_2.n("RoomActivity", "room was closed");
                        activity.finish();
                        break;
                    }
                    if (state.isRoomDeleted()) {
                        v_2.n("RoomActivity", "room was deleted");
                        // A deleted room and a deleted user show the same not-active dialog with
                        // different title and message.
                        activity.showRoomNotActiveDialog(
                                activity.getString(R.string.rooms_was_deleted_title),
                                activity.getString(R.string.rooms_was_deleted_message));
                        break;
                    }
                    if (state.isUserWasDeleted()) {
                        v_2.n("RoomActivity", "user was deleted");
                        activity.showRoomNotActiveDialog(
                                activity.getString(R.string.rooms_userWasDeleted_title),
                                activity.getString(R.string.rooms_userWasDeleted_message));
                        break;
                    }
                    if (state.shouldStartGame()) {
                        v_2.n("RoomActivity", "game was started");
                        // Game launch goes through the activity's GameLaunchViewModel with the
                        // activity's current router and the model's game data.
                        IRouter router = activity.routerHolder.getRouter();
                        activity.viewModels.get(GameLaunchViewModel.class)
                                .startGame(router, state.getGameModel());
                        break;
                    }

                    String roomId = state.getReconnectGameId();
                    // if game Id was notnull we suggest GoTo game or finish game
                    if (roomId != null) {
                        v_2.n("RoomActivity", "Ask to reconnect game");
                        // Any open dialog is dismissed first, so only one prompt is shown. Both
                        // buttons pass the reconnect game id to the activity's confirm or cancel
                        // handler.
                        activity.dialogs.dismiss();
                        activity.dialogs.with(activity)
                                .show(activity.getString(R.string.rooms_game_continue_title),
                                        activity.getString(R.string.rooms_game_continue_message),
                                        activity.getString(R.string.dialog_yes),
                                        (dialog, which) -> activity.onRoomActionConfirmed(roomId, dialog, which),
                                        activity.getString(R.string.dialog_no),
                                        (dialog, which) -> activity.onRoomActionCancelled(roomId, dialog, which));
                        break;
                    }

                    v_2.n("RoomActivity", "room content was updated");
                    RoomInfoPanel panel = activity.roomPanel;
                    // The starting state is reset on every content update; shouldSendPlayerIsReady
                    // further down can set it back to true within the same pass.
                    panel.setStarting(false);
                    // Host controls are shown only to the host, and room controls only once the
                    // room is created.
                    if (state.isGameHost()) {
                        panel.hostControls.setVisibility(View.VISIBLE);
                    } else {
                        panel.hostControls.setVisibility(View.GONE);
                    }
                    if (state.isRoomCreated()) {
                        panel.roomControls.setVisibility(View.VISIBLE);
                    } else {
                        panel.roomControls.setVisibility(View.GONE);
                    }

                    // load info
                    boolean configChanged = state.isConfigChanged();
                    boolean usersChanged = state.isUsersChanged();
                    RoomConfigModel config = state.provideConfig();
                    List<UserInfoModel> users = state.provideUsers();

                    // The config and user changes each call updateSlots with both lists, so a
                    // status where both changed updates the slots twice. The config is read
                    // whether or not it changed.
                    if (configChanged) {
                        panel.playersText.setText(l_2.T0(config.getPlayers(), panel.context));
                        panel.pointsText.setText(l_2.V0(config.getPoints(), panel.context));
                        panel.timeoutText.setText(l_2.v1(config.getTimeoutTime(), panel.context));
                        panel.rulesIcon.setImageResource(l_2.Y0(config.getRulesSet()));
                        panel.rulesIcon.setOnClickListener(view -> panel.onRulesClick(config, view));
                        panel.privateIcon.setVisibility(config.isPrivateRoom() ? View.VISIBLE : View.GONE);

                        panel.showConfig(true, true);
                        panel.updateSlots(users, config);
                    }

                    if (usersChanged) {
                        panel.setUsers(users);
                        panel.updateSlots(users, config);
                    }

                    if (state.isMessagesChanged()) {
                        List<ChatMessage> messages = state.provideMassagesList();
                        // setMessages replaces the whole chat here, unlike onMessagesUpdate, which
                        // appends.
                        activity.chatAdapter.setMessages(messages);
                        activity.chatList.scrollToPosition(messages.size() - 1);
                    }

                    // Chat input is enabled only while the room is created.
                    activity.messageInput.setActive(state.isRoomCreated());

                    // configDialogShown limits the config screen to one navigation per activity
                    // instance; after navigating, the panel's user list is emptied.
                    if (!activity.configDialogShown) {
                        if (state.isShowConfigDialog()) {
                            activity.configDialogShown = true;
                            IRouter router = activity.routerHolder.getRouter();
                            router.navigateTo(MainScreens.APP_SCREEN_MAIN_ROOM_CONFIG);
                            activity.roomPanel.setUsers(Collections.emptyList());
                            activity.roomPanel.showConfig(false, true);
                        }
                    }
                    // Once all players are ready and the game was not yet started, startGame goes
                    // through the activity's binder to its delegate.
                    if (state.isAllPlayersReady()) {
                        v_2.n("RoomActivity", "all players ready for the game");
                        if (!state.isGameWasStarted()) {
                            RoomBinder binder = activity.roomBinder;
                            binder.delegate.startGame();
                        }
                    }
                    // This marks the panel as starting; the ready signal is sent only when the
                    // model is not waiting for players.
                    if (state.shouldSendPlayerIsReady()) {
                        v_2.n("RoomActivity", "game was created");
                        activity.roomPanel.setStarting(true);
                        if (!state.isWaitingForPlayers()) {
                            RoomBinder binder = activity.roomBinder;
                            binder.delegate.setPlayerReady();
                        }
                    }

                    // Answers to the ping dialog: yes goes to onPanelConfirmed and no to
                    // onCloseConfirmed.
                    if (state.isUserPing()) {
                        v_2.n("RoomActivity", "user appGoesForeground");
                        activity.dialogs.dismiss();
                        activity.dialogs.with(activity)
                                .show(activity.getString(R.string.rooms_userPing_title),
                                        activity.getString(R.string.rooms_userPing_message),
                                        activity.getString(R.string.dialog_yes),
                                        (dialog, which) -> activity.onPanelConfirmed(dialog, which),
                                        activity.getString(R.string.dialog_no),
                                        (dialog, which) -> activity.onCloseConfirmed(dialog, which));
                    }
                    break;
            }

        }
    }

    /**
     * Releases the view model and the sound queue, drops the binder and view, and clears the
     * running flag that launch and onCreate set.
     */
    @Override
    public void onDestroy() {
        v_2.n(TAG, "onDestroy");
        RoomServiceViewModel vm = viewModels.get(RoomServiceViewModel.class);
        vm.release();
        soundQueue.clear();
        binder = null;
        roomView = null;
        serviceStateHolder.setRunning(false);
        super.onDestroy();
    }

    /**
     * The content is picked by checks in order: a closed room or a game to start gives a
     * please-wait text; a pending ready signal gives a starting text with exit and enter actions;
     * a connected room gives the model's text with reply, exit and enter actions; anything else,
     * including a null model, gives a creating text with exit only.
     */
    public final void showNotification(WaitingRoomStatusModel model, boolean isForeground) {
        Notification notification = null;
        if (model != null) {
            if (model.isRoomClosed() || model.shouldStartGame()) {
                NotificationCompat.Builder builder = notificationFactory.createBuilder(this);
                builder.setContentText(getString(R.string.dialog_pleaseWait));
                notification = builder.build();
            } else if (model.shouldSendPlayerIsReady()) {
                NotificationCompat.Builder builder = notificationFactory.createBuilder(this);
                builder.setContentText(getString(R.string.rooms_chat_status_starting));
                // exit button
                builder.addAction(R.drawable.ic_exit_run, getString(R.string.rooms_notification_exit_room),
                        notificationFactory.createExitIntent(this));
                // go to room
                Intent goToRoomIntent = new Intent(this, RoomActivity.class);
                goToRoomIntent.setAction(ACTION_ENTER);
                // REORDER_TO_FRONT brings an existing RoomActivity in the task forward instead of
                // stacking a second copy.
                goToRoomIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                builder.addAction(R.drawable.ic_players, getString(R.string.rooms_notification_enter_room),
                        PendingIntent.getActivity(this, 0, goToRoomIntent, PendingIntent.FLAG_IMMUTABLE));
                notification = builder.build();
            } else if (model.isRoomConnected()) {
                NotificationCompat.Builder builder = notificationFactory.createBuilder(this);
                builder.setContentText(model.provideNotificationText(this));
                // reply button
                int replyLabelRes = R.string.chat_type_message;
                String replyLabel = getResources().getString(replyLabelRes);
                RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY)
                        .setLabel(replyLabel)
                        .setAllowFreeFormInput(true)
                        .build();
                Intent resultIntent = new Intent(this, RoomService.class);
                resultIntent.setAction(ACTION_MESSAGE);
                PendingIntent resultPendingIntent =
                        PendingIntent.getService(this, 43, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                builder.addAction(new NotificationCompat.Action.Builder(
                        R.drawable.ic_send,
                        getString(R.string.rooms_notification_message_room), resultPendingIntent)
                        .addRemoteInput(remoteInput)
                        .build());
                // exit button
                builder.addAction(R.drawable.ic_exit_run, getString(R.string.rooms_notification_exit_room),
                        notificationFactory.createExitIntent(this));
                // go to room
                Intent goToRoomIntent = new Intent(this, RoomActivity.class);
                goToRoomIntent.setAction(ACTION_ENTER);
                goToRoomIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                builder.addAction(R.drawable.ic_players, getString(R.string.rooms_notification_enter_room),
                        PendingIntent.getActivity(this, 0, goToRoomIntent, PendingIntent.FLAG_IMMUTABLE));
                notification = builder.build();
            }
        }
        if (notification == null) {
            NotificationCompat.Builder builder = notificationFactory.createBuilder(this);
            builder.setContentText(getString(R.string.rooms_notification_room_creating));
            builder.addAction(R.drawable.ic_exit_run, getString(R.string.rooms_notification_exit_room),
                    notificationFactory.createExitIntent(this));
            notification = builder.build();
        }
        // true promotes the service to the foreground, which the join, reconnect and waiting
        // commands need after startForegroundService; false only replaces the posted notification.
        if (isForeground) {
            startForeground(NOTIFICATION_USER_WAIT, notification);
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_USER_WAIT, notification);
        }
    }

    @SuppressLint("SwitchIntDef")
    public final MediaPlayer createPlayer(int sound) {
        switch (sound) {
            case 16:
                return MediaPlayer.create(this, R.raw.sound_alert);
            case 32:
                return MediaPlayer.create(this, R.raw.sound_knock_knock);
            default:
                throw new IllegalStateException("Can't find this sound " + sound);
        }
    }

    /**
     * Handed to bound clients by onBind. Each RoomController call is forwarded to the delegate,
     * confirmPanel maps to resumeRoom, and the panel methods reach through the service to the
     * attached activity's panel controller.
     */
    public static class RoomBinder extends Binder implements RoomController {

        /**
         * In onBind this is the service's RoomServiceViewModel, so every forwarded command runs on
         * that shared view model.
         */
        public final RoomController delegate;
        public final RoomErrorListener owner;
        // The names RoomActivity reads: the service it is bound to, and the binder as its presenter.
        public final RoomErrorListener service;
        public final RoomBinder presenter = this;

        public RoomBinder(RoomController delegate, RoomErrorListener owner) {
            this.delegate = delegate;
            this.owner = owner;
            this.service = owner;
        }

        /**
         * Each method from here on passes its arguments to the delegate unchanged; the binder does
         * no work of its own.
         */
        @Override
        public void joinRoom(String roomId) {
            delegate.joinRoom(roomId);
        }

        @Override
        public void createRoom(RoomConfigModel roomConfig) {
            delegate.createRoom(roomConfig);
        }

        @Override
        public void performRoomAction(String gameId, boolean resume) {
            delegate.performRoomAction(gameId, resume);
        }

        @Override
        public void createNewRoom() {
            delegate.createNewRoom();
        }

        /** The player answers the host's ping: the room goes on. */
        public void confirmPanel() {
            delegate.resumeRoom();
        }

        public void hidePanel() {
            ((RoomActivity) ((RoomService) service).roomView).panelController.setPanelShown(false, true);
        }

        public void togglePanel() {
            RoomPanelController panel = ((RoomActivity) ((RoomService) service).roomView).panelController;
            // Flips the current state: a panel showing becomes setPanelShown(false, true), and a
            // hidden one becomes setPanelShown(true, true).
            panel.setPanelShown(!panel.panelShowed, true);
        }

        @Override
        public void setPlayerReady() {
            delegate.setPlayerReady();
        }

        @Override
        public void refreshRoom() {
            delegate.refreshRoom();
        }

        @Override
        public void cancelGame() {
            delegate.cancelGame();
        }

        @Override
        public void close() {
            delegate.close();
        }

        @Override
        public void updateConfig(RoomConfigModel roomConfig, boolean newGame) {
            delegate.updateConfig(roomConfig, newGame);
        }

        @Override
        public void sendMessage(String message) {
            delegate.sendMessage(message);
        }

        @Override
        public void startGame() {
            delegate.startGame();
        }

        @Override
        public void resumeRoom() {
            delegate.resumeRoom();
        }

        @Override
        public void applyConfig(RoomConfigModel roomConfig) {
            delegate.applyConfig(roomConfig);
        }

        @Override
        public WaitingRoomStatusModel getRoomStatus() {
            return delegate.getRoomStatus();
        }

        @Override
        public void removeUser(String userId) {
            delegate.removeUser(userId);
        }

        @Override
        public void updatePlayer(String playerId, boolean isSkyped) {
            delegate.updatePlayer(playerId, isSkyped);
        }

        @Override
        public void pauseRoom() {
            delegate.pauseRoom();
        }

        @Override
        public void pingRoom() {
            delegate.pingRoom();
        }
    }
}
