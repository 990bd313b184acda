/*
 * Hosts the room screen. onCreate builds its dependencies from the application component, sets up
 * the chat list, the input panel and the room panel, and starts RoomService when no room is
 * active. onStart binds to RoomService. When the connection arrives, the binder is stored and the
 * service is given this activity as its view; onStop detaches it again. Actions from dialogs, the
 * panel, message holders and the input are passed on to the service's presenter through that
 * binder, while screen changes go through the router held by routerHolder. Errors go first to a
 * room-specific mapper and fall back to the base error handler when the mapper returns null.
 */
package com.norbenor.app.menu.rooms.presentations.screens.room;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenor.app.common.data.models.ui.UserModelMapper_Factory;
import com.norbenor.app.menu.rooms.data.models.data.RoomEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomConfigMapper_Factory;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomModelMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomModelMapper_Factory;
import com.norbenor.app.menu.rooms.presentations.services.RoomService;

import app.shared.main.features.rooms.presentation.service.RoomController;
import com.norbenor.socketio.provider.SocketInteractor;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.zenvevan.data.models.rules.RulesModel;
import com.tool.network.data.ServerSocketException;

import java.util.Objects;

import javax.inject.Provider;

import core.helpers.inject.utils.ProviderUtils;
import core.main.app.common.data.repository.rooms.RoomConfigProvider;
import core.main.app.common.di.components.AppComponent;
import core.main.app.menu.rooms.R;
import core.main.app.menu.rooms.di.providers.ChatViewModelGetter;
import core.main.app.menu.rooms.di.providers.ErrorHandlerGetter;
import core.main.app.menu.rooms.di.providers.NavigatorGetter;
import core.main.app.menu.rooms.di.providers.ResourcesGetter;
import core.main.app.menu.rooms.di.providers.RoomRepositoryGetter;
import core.main.app.menu.rooms.di.providers.RouterHolderGetter;
import core.main.app.menu.rooms.di.providers.SchedulersGetter;
import core.main.app.menu.rooms.di.providers.SocketInteractorGetter;
import core.main.app.menu.rooms.di.providers.UserRepositoryGetter;
import core.main.app.menu.rooms.di.providers.UserViewModelGetter;
import core.main.app.menu.rooms.presentation.screens.config.RoomConfigAction;
import core.main.app.menu.rooms.presentation.screens.config.RoomConfigDialog;
import core.main.app.menu.rooms.presentation.screens.errors.mappers.RoomErrorMapper;
import core.main.app.menu.rooms.presentation.screens.errors.mappers.RoomErrorMapperFactory;
import core.main.app.menu.rooms.presentation.screens.room.RoomPanelController;
import core.main.app.menu.rooms.presentation.screens.room.events.RoomInviteSource;
import core.main.app.menu.rooms.presentation.screens.room.events.RoomInviteSourceFactory;
import core.main.app.menu.rooms.presentation.screens.room.messages.RoomMessagesAdapter;
import core.main.app.menu.rooms.presentation.screens.room.messages.holders.actions.MessageActionsListener;
import core.main.app.menu.rooms.presentation.screens.room.viewmodel.RoomViewModel;
import core.main.app.menu.rooms.presentation.screens.room.viewmodel.RoomViewModelFactory;
import core.main.app.menu.rooms.presentation.screens.status.RoomStatusDialog;
import core.main.app.menu.rooms.presentation.views.RoomView;
import core.main.base.di.store.ComponentStore;
import core.main.base.modules.ui.dialogs.AlertDialogModule;
import core.main.base.navigation.app.Navigator;
import core.main.base.navigation.app.screens.Screens;
import core.main.base.presentation.common.dialogs.DialogProvider;
import core.main.base.presentation.common.errors.ErrorHandler;
import core.main.base.presentation.common.errors.ErrorModel;
import core.main.base.presentation.listeners.SafeClickListener;
import core.main.base.presentation.screens.activity.BaseActivity;
import core.main.base.presentation.screens.activity.component.ActivityComponent;
import core.main.base.presentation.screens.activity.factories.ActivityComponentFactory;
import core.main.base.viewmodels.shared.chat.ChatViewModel;
import core.main.base.viewmodels.shared.users.UserViewModel;
import core.main.json.JsonConverter;
import core.main.messages.di.MessageDialogModule;
import core.main.tools.errors.ui.messages.ErrorMessage;
import core.main.tools.routing.RouterHolder;
import core.main.tools.routing.keys.ScreenKey;
import core.main.tools.routing.navigator.ActivityNavigator;
import core.main.tools.routing.navigator.factories.NavigationObserverFactory;
import core.main.tools.routing.router.Router;
import core.main.tools.ui.animation.managers.AnimatorManager;
import core.main.tools.ui.dialogs.builder.DialogBuilder;
import core.main.tools.ui.dialogs.builder.managers.AlertDialogManager;
import core.main.tools.ui.dialogs.builder.managers.MessageDialogManager;
import core.main.ui.dialogs.info.InfoDialog;
import core.main.widgets.input.InputPanel;
import core.support.android.base.common.log.Logger;
import core.support.android.views.utils.ViewUtils;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * Implements the dialog, panel and message-action listener interfaces, so those components call
 * back into this activity, which forwards most calls to the bound service.
 */
public class RoomActivity extends BaseActivity implements RoomView, RoomConfigDialog.Listener, RoomStatusDialog.Listener, RoomPanelController.Callback, MessageActionsListener {

    public SocketInteractor socketInteractor;

    /**
     * Built with DoubleCheck.lazy, so the view model is taken from the component on the first
     * get() and the same instance is returned afterwards.
     */
    public Lazy<ChatViewModel> chatViewModelProvider;

    /**
     * Obtained once in onCreate from a caching provider; its invite stream is subscribed right
     * after super.onCreate.
     */
    public RoomViewModel roomViewModel;

    public Lazy<UserViewModel> userViewModelProvider;

    public RoomConfigProvider roomConfigProvider;

    /**
     * Every dialog it manages is dismissed in onDestroy.
     */
    public MessageDialogManager<InfoDialog> dialogManager;
    public RouterHolder routerHolder;

    /**
     * The same instance is also stored in dialogs; back-press, room-not-active prompts and
     * onDestroy all use this one.
     */
    public AlertDialogManager<DialogBuilder> dialogRouter;

    public DialogProvider dialogProvider;

    public RoomModelMapper roomModelMapper;

    public InputPanel inputPanel;

    /**
     * Used only in handleError, to turn the JSON carried by a server socket error into a
     * RoomEntity.
     */
    public JsonConverter gson;
    public RoomPanelController panelController;

    public RoomMessagesAdapter adapter;

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Survives recreation through the instance-state bundle and is reset to false whenever a
     * config selection arrives.
     */
    public boolean createGameDialogStarted;

    /**
     * Null until the service connects, and null again after disconnection or onStop. Some
     * callbacks check it before use, while others call through it directly.
     */
    public RoomService.RoomBinder roomService;

    public Lazy<RoomErrorMapper> errorHandlerProvider;

    public Navigator navigator;
    /**
     * Receives an ActivityNavigator in onCreate and watches this lifecycle until onDestroy removes
     * it.
     */
    public NavigationHolderActivityObserver navigationObserver;

    // The names RoomService reads these fields under.
    public RoomMessagesAdapter chatAdapter;
    public RecyclerView chatList;
    public InputPanel messageInput;
    public Lazy<RoomErrorMapper> errorParser;
    public AlertDialogManager<DialogBuilder> dialogs;
    public RoomService.RoomBinder roomBinder;
    public RoomPanelController roomPanel;
    public boolean configDialogShown;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Both binder fields point to the same object. The binder's service field must hold a
            // RoomService, because the cast registers this activity as that service's view.
            roomBinder = roomService = (RoomService.RoomBinder) service;
            ((RoomService) roomService.service).setRoomView(RoomActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only roomService is cleared here; roomBinder keeps the last binder it received.
            roomService = null;
        }
    };

    /**
     * onCreate reads these two extras back and passes them to RoomService.launch, but only on a
     * fresh start with no active room.
     */
    public static Intent createIntent(Context context, String action, String roomId) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_action", action);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependency graph is assembled inline before the activity is created
        AppComponent component = ComponentStore.getInstance().get(AppComponent.class);
        // Throws NullPointerException if no AppComponent was placed in the store before this
        // activity was created.
        Objects.requireNonNull(component);
        ViewUtils.checkBuilderRequirement(component, AppComponent.class);

        MessageDialogModule messageDialogModule = new MessageDialogModule();
        AlertDialogModule alertDialogModule = new AlertDialogModule();

        NavigatorGetter navigatorGetter = new NavigatorGetter(component);

        RouterHolderGetter routerHolderGetter = new RouterHolderGetter(component);

        ErrorHandlerGetter errorHandlerGetter = new ErrorHandlerGetter(component);
        // DoubleCheck.provider caches the first instance it creates, so every later get() on these
        // providers returns the same object.
        Provider activityComponentProvider = ProviderUtils.wrapActivityComponent(
                DoubleCheck.provider(new ActivityComponentFactory(navigatorGetter, routerHolderGetter, errorHandlerGetter)));
        Provider navigationObserverProvider = DoubleCheck.provider(new NavigationObserverFactory(routerHolderGetter));
        ChatViewModelGetter chatViewModelGetter = new ChatViewModelGetter(component);

        UserViewModelGetter userViewModelGetter = new UserViewModelGetter(component);

        ResourcesGetter resourcesGetter = new ResourcesGetter(component);

        SocketInteractorGetter socketInteractorGetter = new SocketInteractorGetter(component);

        RoomRepositoryGetter roomRepositoryGetter = new RoomRepositoryGetter(component);

        UserRepositoryGetter userRepositoryGetter = new UserRepositoryGetter(component);

        SchedulersGetter schedulersGetter = new SchedulersGetter(component);

        // The invite source draws on resources, the socket interactor, the room and user
        // repositories and schedulers. The room view model provider is built on top of it.
        Provider roomInviteSourceProvider = DoubleCheck.provider(new RoomInviteSourceFactory(
                resourcesGetter, socketInteractorGetter, roomRepositoryGetter, userRepositoryGetter, schedulersGetter));
        Provider roomViewModelProvider = DoubleCheck.provider(new RoomViewModelFactory(roomInviteSourceProvider));
        Provider dialogManagerProvider = ProviderUtils.messageDialogManager(messageDialogModule);
        Provider dialogRouterProvider = ProviderUtils.alertDialogManager(alertDialogModule);

        RoomErrorMapperFactory roomErrorMapperFactory = new RoomErrorMapperFactory(resourcesGetter);

        ErrorHandler handler = component.errorHandler();
        // Each component accessor below is checked the same way, so a null dependency stops
        // onCreate with this message before the activity is usable.
        ViewUtils.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        this.errorHandler = handler;

        this.roomComponent = (ActivityComponent) activityComponentProvider.get();
        this.navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        Navigator appNavigator = component.navigator();
        ViewUtils.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
        this.navigator = appNavigator;
        this.chatViewModelProvider = DoubleCheck.lazy(chatViewModelGetter);
        this.userViewModelProvider = DoubleCheck.lazy(userViewModelGetter);
        DialogProvider provider = component.dialogProvider();
        ViewUtils.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
        this.dialogProvider = provider;

        RouterHolder holderOfRouter = component.routerHolder();
        ViewUtils.checkNotNull(holderOfRouter, "Cannot return null from a non-@Nullable component method");
        this.routerHolder = holderOfRouter;
        this.roomViewModel = (RoomViewModel) roomViewModelProvider.get();

        RoomConfigProvider configProvider = component.roomConfigProvider();
        ViewUtils.checkNotNull(configProvider, "Cannot return null from a non-@Nullable component method");
        this.roomConfigProvider = configProvider;
        this.dialogManager = (MessageDialogManager) dialogManagerProvider.get();
        // Chained assignments like this one store a single instance under both the original field
        // name and the name RoomService reads.
        this.dialogs = this.dialogRouter = (AlertDialogManager) dialogRouterProvider.get();
        this.errorParser = this.errorHandlerProvider = DoubleCheck.lazy(roomErrorMapperFactory);

        JsonConverter jsonConverter = component.jsonConverter();
        ViewUtils.checkNotNull(jsonConverter, "Cannot return null from a non-@Nullable component method");

        this.gson = jsonConverter;
        // The room model mapper is built directly from its factories rather than taken from the
        // component. handleError uses it to convert parsed room data for the status screen.
        this.roomModelMapper = RoomModelMapper_Factory.newInstance(RoomConfigMapper_Factory.newInstance(),
                UserModelMapper_Factory.newInstance());

        SocketInteractor interactor = component.socketInteractor();
        ViewUtils.checkNotNull(interactor, "Cannot return null from a non-@Nullable component method");
        this.socketInteractor = interactor;
        // Every dependency field above is set before super.onCreate runs, and the window flags are
        // applied after it.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while the room is open; onDestroy clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each invite the view model emits is handed to onRoomInviteReceived, which opens the
        // invite screen.
        subscribe(bindViewModel(roomViewModel, RoomInviteSource.class).invites, this::onRoomInviteReceived, false);
        NavigationHolderActivityObserver navigationHolderActivityObserver = this.navigationObserver;
        Navigator activityNavigator = this.navigator;
        ActivityNavigator holder = new ActivityNavigator(this, activityNavigator, this);
        navigationHolderActivityObserver.navigator = holder;
        // The observer is removed again in onDestroy, which ends its link to this lifecycle.
        getLifecycle().addObserver(navigationHolderActivityObserver);
        setContentView(R.layout.activity_room);
        View rootView = findViewById(android.R.id.content);
        // The panel controller gets this activity as its callback and is stored under both field
        // names; onSaveInstanceState reads its panelShowed flag.
        this.roomPanel = this.panelController = new RoomPanelController(rootView, this.chatViewModelProvider, this.dialogProvider, this.dialogManager, new AnimatorManager(this), this);

        ViewUtils.loadImage((ImageView) findViewById(R.id.backgroundGame_imageView), this, core.main.app.resources.R.drawable.background_game);
        View bottomPanel = findViewById(R.id.bottomPanel);
        EditText editText = (EditText) findViewById(R.id.input_editText);
        ImageButton button = (ImageButton) findViewById(R.id.send_button);
        // Text sent from the panel goes to onMessageSent, and input errors are shown through
        // showError.
        this.messageInput = this.inputPanel = new InputPanel(
                bottomPanel,
                editText,
                button,
                this::onMessageSent,
                this::showError
        );

        RecyclerView recyclerView = chatList = (RecyclerView) findViewById(R.id.recyclerView);
        // RecyclerView returns null here unless the layout or other code has already set a layout
        // manager.
        this.layoutManager = recyclerView.getLayoutManager();

        // Tapping through the SafeClickListener toggles the panel, but only while the service is
        // bound. The last lambda copies a message's text into the input panel.
        RoomMessagesAdapter adapter1 = new RoomMessagesAdapter(this, this.chatViewModelProvider, this.userViewModelProvider, this.dialogProvider, new SafeClickListener(v -> {
            if (roomService != null) {
                roomService.togglePanel();
            }
        }), this, model -> inputPanel.insertText(model.getMessage()));

        recyclerView.setAdapter(this.chatAdapter = this.adapter = adapter1);

        // Relaunching is skipped when the activity is recreated. For example, after a rotation
        // savedInstanceState is non-null, so the already running room is not started again.
        if (savedInstanceState == null && !this.roomConfigProvider.isRoomActive()) {
            Intent intent = getIntent();
            RoomService.launch(this, this.roomConfigProvider, intent.getStringExtra("room_action"), intent.getStringExtra("room_id"));
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in order: clears the keep-awake flag, closes both kinds of dialog, clears the
        // panel, then drops references and the navigation observer.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.dialogRouter.dismiss();
        this.dialogManager.dismissAll();
        this.panelController.clear();

        this.panelController = null;
        this.serviceConnection = null;

        getLifecycle().removeObserver(this.navigationObserver);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to true when the key is missing, so the panel is shown unless a saved state
        // says otherwise.
        boolean panelShowed = savedInstanceState.getBoolean("panel_showed", true);
        createGameDialogStarted = savedInstanceState.getBoolean("create_game_dialog_started", false);
        panelController.setPanelShown(panelShowed, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads write the same two keys that onRestoreInstanceState reads.
        outState.putBoolean("panel_showed", panelController.panelShowed);
        outState.putBoolean("create_game_dialog_started", createGameDialogStarted);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean("panel_showed", panelController.panelShowed);
        outState.putBoolean("create_game_dialog_started", createGameDialogStarted);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With flags 0, bindService does not create the service, so it only succeeds if the
        // service is already running. If binding fails, isRoomActive is not checked because of
        // short-circuit evaluation, and the service is launched with the waiting action. It is
        // also launched when binding succeeds but no room is active.
        if (!bindService(new Intent(this, RoomService.class), serviceConnection, 0) || !roomConfigProvider.isRoomActive()) {
            RoomService.launch(this, this.roomConfigProvider, "com.norbenor.deberz2.action.room_waiting", null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A normal unbind does not trigger onServiceDisconnected, so the service's view and the
        // binder reference are cleared here by hand.
        unbindService(serviceConnection);
        if (roomService != null) {
            ((RoomService) roomService.service).setRoomView(null);
            roomService = null;
        }
    }

    @Override
    public void finish() {
        // When this is the last activity in the task, the menu screen is opened before finishing,
        // so leaving the room does not end with an empty task.
        if (isTaskRoot()) {
            Router router = this.routerHolder.getRouter();
            ScreenKey key = Screens.MENU;
            // Clears queued router commands so that no earlier navigation runs ahead of the menu.
            router.commandBuffer.commands.clear();
            router.navigateTo(key.name, null);
        }
        super.finish();
    }

    @Override
    public void onRoomStatusChanged(boolean hasRoom, RoomStatusModel statusModel) {
        // Three cases. A null model refreshes the room. With hasRoom set, the room is joined by
        // id, and requireNonNull throws if the id is missing. Otherwise the model's config is
        // applied with the flag true.
        if (statusModel == null) {
            roomService.presenter.refreshRoom();
        } else if (hasRoom) {
            roomService.presenter.joinRoom(Objects.requireNonNull(statusModel.getRoomId()));
        } else {
            roomService.presenter.updateConfig(Objects.requireNonNull(statusModel.getConfig()), true);
        }
    }

    @Override
    public void onRoomConfigSelected(RoomConfigAction actionType, RoomConfigModel config) {
        Logger.log("RoomActivity", "onRoomConfigSelected: " + actionType + ", " + config);
        createGameDialogStarted = false;
        // Branches on enum ordinal, so the meaning of 0, 1 and 2 depends on the declaration order
        // in RoomConfigAction, and any other ordinal does nothing. Case 0 ignores a null config,
        // while in case 1 a null config closes the room.
        switch (actionType.ordinal()) {
            case 0:
                if (config == null) return;
                roomService.presenter.createRoom(config);
                break;
            case 1:
                if (config == null) {
                    roomService.presenter.close();
                } else {
                    roomService.presenter.updateConfig(config, false);
                }
                break;
            case 2:
                roomService.presenter.hidePanel();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly. OK closes the room through the presenter,
        // and Cancel does nothing.
        dialogRouter.with(this).show(
                getString(R.string.rooms_exit_room_dialog_title),
                getString(R.string.rooms_exit_room_dialog_message),
                getString(R.string.dialog_ok),
                this::onExitRoomConfirmed,
                getString(R.string.dialog_cancel),
                (dialog, which) -> {
                });
    }

    public void onLeaveRoomConfirmed(DialogInterface dialog, int which) {
        // Does nothing while unbound, so confirming before the service connects has no effect.
        if (roomService != null) {
            roomService.presenter.close();
        }
    }

    public void onRoomActionCancelled(String roomId, DialogInterface dialog, int which) {
        // These two callbacks differ only in the flag passed to performRoomAction: false when
        // cancelled, true when confirmed.
        roomService.performRoomAction(roomId, false);
    }

    public void onRoomActionConfirmed(String roomId, DialogInterface dialog, int which) {
        roomService.performRoomAction(roomId, true);
    }

    public void onRulesSelected(String roomId, RulesModel rulesModel) {
        Router router = this.routerHolder.getRouter();
        ScreenKey key = Screens.GAME;
        // Opens the game screen with the room id and chosen rules packed together as a Pair.
        router.navigateTo(key.name, new Pair<>(roomId, rulesModel));
    }

    @Override
    public RoomController controller() {
        // Returns null while the service is not bound.
        return roomService;
    }

    public void onRoomInviteReceived(RoomInviteSource.Invite invite) {
        // The bundle keys carry the invite's room id, user and file URI to the invite screen.
        Bundle bundle = new Bundle();
        bundle.putString("room_id", invite.roomId);
        bundle.putParcelable("user", invite.user);
        bundle.putParcelable("file_uri", invite.fileUri);
        Router router = this.routerHolder.getRouter();
        ScreenKey key = Screens.ROOM_INVITE;
        router.navigateTo(key.name, bundle);
    }

    public void onPanelConfirmed(DialogInterface dialog, int which) {
        roomService.presenter.confirmPanel();
    }

    public void onCloseConfirmed(DialogInterface dialog, int which) {
        roomService.presenter.close();
    }

    public void onExitRoomConfirmed(DialogInterface dialog, int which) {
        if (roomService != null) {
            roomService.presenter.close();
        }
    }

    public void onMessageSent(String message) {
        // Messages typed while unbound are dropped rather than queued.
        if (roomService != null) {
            roomService.presenter.sendMessage(message);
        }
    }

    public final void showRoomNotActiveDialog(String title, String message) {
        // Closes any dialog already shown, so this prompt replaces it instead of stacking on top
        // of it.
        dialogRouter.dismiss();
        dialogRouter.with(this).show(
                title,
                message,
                getString(R.string.rooms_not_active_create_new),
                (dialog, which) -> {
                    // Creating a new room needs the bound service; while unbound the button does
                    // nothing.
                    if (roomService != null) {
                        roomService.createNewRoom();
                    }
                },
                getString(R.string.rooms_not_active_exit),
                this::onLeaveRoomConfirmed
        );
    }

    @Override
    public boolean handleError(Throwable throwable) {
        Logger.log("RoomActivity", "handleError: " + throwable);
        // The error mapper is created on the first error and reused after that.
        RoomErrorMapper errorMapper = this.errorHandlerProvider.get();
        ErrorModel error = errorMapper.map(throwable);
        // A non-null model means the room mapper recognised the error. The method then returns
        // true, even for codes that match neither branch below and show nothing.
        if (error != null) {
            Integer code = error.code;
            if (code == null) {
                // Errors without a code are shown as a plain message built from the mapped text.
                showError(new ErrorMessage(error.message));
            } else {
                int intValue = code.intValue();
                if (intValue == 418) {
                    // room is no longer active
                    showRoomNotActiveDialog(getString(R.string.rooms_not_active_title), error.message);
                } else if (intValue == 534) {
                    // the error carries the current room state as JSON
                    socketInteractor.disconnect(true);
                    // This cast requires the throwable to be a ServerSocketException whose data
                    // field holds JSON that can be parsed as a RoomEntity.
                    String errorData = ((ServerSocketException) throwable).data;
                    RoomEntity roomData = gson.fromJson(errorData, RoomEntity.class);
                    // The parsed entity is converted to a UI model and passed to the room status
                    // screen.
                    this.routerHolder.getRouter().navigateTo(Screens.ROOM_STATUS.name, roomModelMapper.mapTo(roomData));
                }
            }
            return true;
        }
        // Errors the room mapper cannot map go to the base handler, and its answer becomes this
        // method's result.
        return errorHandler.handle(throwable);
    }

}
