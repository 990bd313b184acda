/*
 * Builds, once per application, the shared objects that every feature's component interface asks
 * for, and serves each interface's getter from them. Most objects are fields created when the
 * component is constructed and handed out again on each call; some getters instead build a fresh
 * object per call. One router receives every screen's route, as a class name, in the constructor,
 * and is also returned as navigator holder, screen registry and screen resolver. The
 * resource-loading worker is wired by inject from the shared API service, helper and IO scheduler.
 */
package com.norbenor.app.app;

import android.content.Context;
import android.content.res.Resources;

import com.cardgame.app.main.di.component.AppDependencies;
import com.cardgame.core.ui.delegate.impl.ActivityDelegate;

import h.project.app.injection.components.application.AppComponent;
import h.project.app.navigation.AppScreens;
import platform.tools.navigation.Analytics;
import h.project.base.core.config.AppEnvironment;
import h.project.base.data.preferences.Preferences;
import h.project.base.navigation.NavigatorHolder;
import h.project.base.ui.screen.tracking.ScreenController;
import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;

import com.core.base.tracking.activity.ActivityTracker;

import h.l.b.d.e.m.Logger;

import app.game.GameRepository;
import com.norbenor.app.common.data.models.ui.progress.ProgressInfo;
import com.norbenor.app.common.works.LoadResourcesWorker;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.List;
import org.project.app.common.domain.usecase.resources.ResourcesLoader;
import org.project.app.game.creator.data.mapper.RequestMapper;
import org.project.app.game.creator.domain.ResourcesCheckInteractor;
import org.project.app.game.creator.domain.ResourcesDownloadInteractor;
import org.project.app.game.creator.domain.ResourcesUpdateInteractor;
import org.project.app.game.creator.domain.launcher.GameLauncher;
import org.project.app.game.creator.domain.usecase.CheckResourcesUseCase;
import org.project.app.game.creator.domain.usecase.DownloadResourcesUseCase;
import org.project.app.game.creator.domain.usecase.UpdateResourcesUseCase;
import org.project.base.domain.usecase.resources.ResourcesRepository;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;
import org.project.base.presentation.lifecycle.component.ScreenComponentTracker;
import org.project.base.res.manager.ResourceManager;
import org.project.tools.routing.ProgressController;

/**
 * The client's one application component: it implements the component interfaces the screens
 * read, each object made once for the application. The router's screens are the client's
 * activities, by class name.
 */
public class ApplicationComponent extends org.project.app.common.di.component.AppComponentImpl implements AppComponent, AppDependencies, platform.app.shared.di.component.AppComponent,
        com.core.app.common.di.component.AppComponent, app.core.feature.shared.di.component.AppComponent,
        com.studio.app.di.components.user.UserComponent, com.project.app.injection.components.menu.MenuComponent,
        sources.app.client.core.injection.component.AppComponent, core.main.app.common.di.components.AppComponent,
        app.shared.main.common.di.component.BaseComponent, com.app.base.di.application.components.AppComponent,
        org.project.app.common.di.component.AppComponent, org.project.base.data.di.component.BaseDataComponent {
    /**
     * The context given at construction. Preferences, the resources helper, resources(), the
     * activity delegate, the request mapper and each game component are built on it.
     */
    private final Context context;
    private final AppEnvironment environment;
    /**
     * One tracker, returned by screenController, screenTracker and componentTracker, so screen
     * events reported through any of them land in the same object.
     */
    private final ScreenComponentTracker screenController = new ScreenComponentTracker();
    /**
     * The one router. The field initializers below (navigator, resourceManager) take it, the
     * constructor fills its routes, and router, navigatorHolder, getRouter, screenRegistry and
     * screenResolver all return it.
     */
    private final com.project.tools.routing.Router router = new com.project.tools.routing.Router();
    /**
     * Assigned in the constructor body, which runs after every field initializer, so no
     * initializer may use it; the same holds for resourcesHelper.
     */
    private final Preferences preferences;
    /**
     * Created once with the component; authRepository, apiService and the resource-loading use
     * cases built in inject all share it.
     */
    private final ApiService apiService = ApiClient.createService();
    /**
     * Two separate handlers: errorHandler returns this one and getErrorHandler returns
     * menuErrorHandler, so the two getters hand out different objects.
     */
    private final app.shared.core.errors.handling.base.ErrorHandler errorHandler = new app.shared.core.errors.handling.base.ErrorHandler();
    private final com.project.core.presentation.errors.handling.ErrorHandler menuErrorHandler =
            new com.project.core.presentation.errors.handling.ErrorHandler();
    private final ActivityTracker activityTracker = new ActivityTracker();
    private final Analytics analytics = new Analytics();
    private final platform.core.settings.model.AppSettings settings = new platform.core.settings.model.AppSettings();
    /**
     * Field initializers run top to bottom, so this must stay below apiService, or it would
     * receive null.
     */
    private final app.core.feature.shared.data.repository.auth.AuthRepository authRepository =
            new app.core.feature.shared.data.repository.auth.AuthRepository(apiService);
    private final com.cardgame.kit.rx.SchedulersProvider schedulers = new com.cardgame.kit.rx.SchedulersProvider();
    /**
     * One socket module, shared by roomsRepository, socketInteractor, gameLauncher and playerId.
     */
    private final com.norbenor.socketio.provider.SocketModule socketModule = new com.norbenor.socketio.provider.SocketModule();
    /**
     * Takes the socket provider's object once, at construction, together with a new GsonProvider.
     * Like authRepository, it depends on socketModule being declared above it.
     */
    private final app.rooms.RoomsRepository roomsRepository = new app.rooms.RoomsRepository(
            socketModule.socketsProvider.get(), new lib.core.json.GsonProvider());
    private final app.settings.FilterRepository filterRepository = new app.settings.FilterRepository();
    /**
     * A second name-to-class table, over the same router, for the menu and new-game screens, which
     * the constructor also registers on the router directly.
     */
    private final core.main.base.navigation.app.Navigator navigator = new core.main.base.navigation.app.Navigator(router)
            .register(AppScreens.MENU.name, "com.norbenor.app.menu.presentation.screens.root.RootMenuActivity")
            .register(AppScreens.NEW_GAME.name, "com.norbenor.app.game.creator.presentation.screens.CreateGameActivity");
    private final core.main.tools.routing.RouterHolder routerHolder = new core.main.tools.routing.RouterHolder();
    /**
     * Returned both as roomConfigProvider and as serviceStateHolder, so both roles share one
     * object.
     */
    private final core.main.app.common.data.repository.rooms.RoomConfigProvider roomConfigProvider =
            new core.main.app.common.data.repository.rooms.RoomConfigProvider();
    private final com.app.core.routing.MessageRouter messageRouter = new com.app.core.routing.MessageRouter();
    private final app.shared.core.media.sound.player.SoundPlayer soundPlayer = new app.shared.core.media.sound.player.SoundPlayer();
    /**
     * Built over the router, which must therefore stay declared above it.
     */
    private final ResourceManager resourceManager = new ResourceManager(router);
    private final ProgressController progressController = new ProgressController();
    private final GameRepository gameRepository = new GameRepository();
    /**
     * Built from the context in the constructor; inject gives this same helper to the resource
     * loader's parts and to the worker.
     */
    private final ResourcesHelper resourcesHelper;

    /**
     * Only assignments and route registrations run here; every other field is ready before the
     * body starts, since initializers run first.
     */
    public ApplicationComponent(Context context, AppEnvironment environment) {
        this.context = context;
        this.environment = environment;
        this.preferences = new Preferences(context);
        this.resourcesHelper = new ResourcesHelper(context);
        // Each route maps a screen key to an activity or fragment class, given by its full name as
        // a string.
        router.register(AppScreens.LOGIN, "com.norbenor.app.auth.presentation.screens.login.LoginActivity");
        router.register(AppScreens.MENU, "com.norbenor.app.menu.presentation.screens.root.RootMenuActivity");
        router.register(AppScreens.PROFILE, "com.norbenor.app.menu.presentation.screens.profile.ProfileActivity");
        router.register(AppScreens.STATISTICS, "com.norbenor.app.statistics.presentation.screens.StatisticsActivity");
        router.register(AppScreens.ROOMS, "com.norbenor.app.menu.rooms.presentations.screens.rooms.RoomsListFragment");
        router.register(AppScreens.NEW_GAME, "com.norbenor.app.game.creator.presentation.screens.CreateGameActivity");
        router.register(AppScreens.SETTINGS, "platform.app.menu.ui.screens.settings.SettingsFragment");
        router.register(com.project.core.session.holder.screens.Screens.CHANGE_PASSWORD,
                "com.norbenor.app.menu.presentation.screens.change_password.ChangePasswordActivity");
        router.register(com.project.core.session.holder.screens.Screens.CHANGE_EMAIL,
                "com.norbenor.app.menu.presentation.screens.user_email.UserEmailActivity");
        router.register(com.project.core.session.holder.screens.Screens.CHANGE_NAME,
                "com.norbenor.app.menu.presentation.screens.user_name.UserNameActivity");
        // The chat input's route "room": a typed message (324) goes to the player's room.
        messageRouter.routes.put("room", new com.app.core.routing.handlers.RouteHandler());
        // The "room" handler must be put before this line, which reads it back with get. Sending
        // starts as soon as a message arrives, a failure is logged, and completion is ignored.
        messageRouter.routes.get("room").receivers.put(324, message -> roomsRepository.sendMessage(message)
                .subscribe(() -> { }, Logger::logException));
        router.register(AppScreens.FORGOT_PASSWORD, "com.norbenor.app.auth.presentation.screens.forgot_password.ForgotPasswordActivity");
        // The sign-in, sign-up and entry screens are keyed by the route string of their screen
        // constant rather than by an AppScreens value.
        router.register(app.core.common.navigation.screens.auth.AuthScreens.SIGN_IN.route, "com.norbenor.app.auth.presentation.screens.signin.SignInActivity");
        router.register(app.core.common.navigation.screens.auth.AuthScreens.SIGN_UP.route, "com.norbenor.app.auth.presentation.screens.singup.SignUpActivity");
        router.register(app.core.common.navigation.screens.main.MainScreens.ENTRY.route, "com.norbenor.app.presentation.screens.splash.SplashActivity");
    }

    @Override
    public ScreenController screenController() {
        return screenController;
    }

    @Override
    public com.studio.tools.navigation.Router router() {
        return router;
    }

    @Override
    public AppEnvironment environment() {
        return environment;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public NavigatorHolder navigatorHolder() {
        // The router also serves as the navigator holder, so activities that attach a navigator
        // attach it to this same router.
        return router;
    }

    @Override
    public Resources resources() {
        // Read from the context on each call rather than stored.
        return context.getResources();
    }

    @Override
    public Preferences preferences() {
        return preferences;
    }

    @Override
    public ApiService apiService() {
        return apiService;
    }

    @Override
    public Analytics analytics() {
        return analytics;
    }

    @Override
    public ActivityDelegate activityDelegate() {
        // A new delegate on each call, sharing the context, router and resources.
        return new ActivityDelegate(context, router, context.getResources());
    }

    @Override
    public app.shared.core.errors.handling.base.ErrorHandler errorHandler() {
        return errorHandler;
    }

    @Override
    public platform.core.settings.model.AppSettings settings() {
        return settings;
    }

    @Override
    public com.cardgame.kit.rx.SchedulersProvider schedulers() {
        return schedulers;
    }

    @Override
    public ActivityTracker activityTracker() {
        return activityTracker;
    }

    @Override
    public com.project.core.presentation.errors.handling.ErrorHandler getErrorHandler() {
        return menuErrorHandler;
    }

    @Override
    public com.project.tools.routing.Router getRouter() {
        return router;
    }

    @Override
    public com.project.core.session.holder.SessionHolder getSessionHolder() {
        // A new session holder on each call over the shared router, so callers don't share a
        // holder object.
        return new com.project.core.session.holder.SessionHolder(router);
    }

    @Override
    public sources.app.common.tracking.screen.ScreenTracker screenTracker() {
        // The same tracker as screenController, seen through the screen-tracker interface.
        return screenController;
    }

    @Override
    public Logger errorLogger() {
        // A new Logger per call; logger does the same.
        return new Logger();
    }

    @Override
    public com.studio.tools.navigation.Router screenRegistry() {
        return router;
    }

    @Override
    public com.studio.tools.navigation.Router screenResolver() {
        return router;
    }

    @Override
    public com.core.tools.view.dialog.builder.manager.DialogManager<com.core.tools.view.dialog.builder.DialogFactory> dialogManager() {
        // A new manager with its own factory per call, as DialogModule does, so each caller tracks
        // only its own open dialog.
        return new com.core.tools.view.dialog.builder.manager.DialogManager<>(new com.core.tools.view.dialog.builder.DialogFactory());
    }

    @Override
    public Logger logger() {
        return new Logger();
    }

    @Override
    public app.core.feature.shared.data.repository.auth.AuthRepository authRepository() {
        return authRepository;
    }

    @Override
    public com.norbenor.socketio.provider.SocketInteractor socketInteractor() {
        return socketModule.socketInteractor();
    }

    @Override
    public app.rooms.RoomsRepository roomsRepository() {
        return roomsRepository;
    }

    public ScreenComponentTracker componentTracker() {
        return screenController;
    }

    @Override
    public ResourceManager resourceManager() {
        return resourceManager;
    }

    @Override
    public ProgressController progressController() {
        return progressController;
    }

    @Override
    public GameLauncher gameLauncher() {
        // A new launcher per call. Its factory builds a new server game component for each game id
        // it is given, all over the shared context and socket module.
        return new GameLauncher(gameId -> new app.game.feature.di.providers.component.ServerGameComponent(context, socketModule, gameId));
    }

    @Override
    public Scheduler scheduler() {
        // RxJava's shared IO scheduler; inject passes it to each resource interactor.
        return Schedulers.io();
    }

    @Override
    public GameRepository gameRepository() {
        return gameRepository;
    }

    @Override
    public app.settings.FilterRepository filterRepository() {
        return filterRepository;
    }

    @Override
    public core.main.base.navigation.app.Navigator navigator() {
        return navigator;
    }

    @Override
    public core.main.base.presentation.common.dialogs.DialogProvider dialogProvider() {
        return new core.main.base.presentation.common.dialogs.DialogProvider();
    }

    @Override
    public core.main.tools.routing.RouterHolder routerHolder() {
        return routerHolder;
    }

    @Override
    public core.main.app.common.data.repository.rooms.RoomConfigProvider roomConfigProvider() {
        return roomConfigProvider;
    }

    @Override
    public core.main.app.common.data.repository.rooms.RoomConfigProvider serviceStateHolder() {
        return roomConfigProvider;
    }

    @Override
    public core.main.json.JsonConverter jsonConverter() {
        // Like dialogProvider, chatViewModel, userViewModel and activityPresenter, this builds a
        // new object on every call, so two callers never get the same instance.
        return new core.main.json.JsonConverter();
    }

    @Override
    public core.main.base.viewmodels.shared.chat.ChatViewModel chatViewModel() {
        return new core.main.base.viewmodels.shared.chat.ChatViewModel();
    }

    @Override
    public core.main.base.viewmodels.shared.users.UserViewModel userViewModel() {
        return new core.main.base.viewmodels.shared.users.UserViewModel();
    }

    @Override
    public app.shared.core.media.sound.player.SoundPlayer soundPlayer() {
        return soundPlayer;
    }

    @Override
    public String playerId() {
        // The id of the socket held by the socket module's connection provider, read on each call.
        // The cast requires that provider to be a SocketIOProviderImpl and throws
        // ClassCastException otherwise.
        return ((com.norbenor.socketio.provider.connection.SocketIOProviderImpl) socketModule.connectionProvider.get()).socket.id();
    }

    @Override
    public com.app.base.presentation.base.presenter.ActivityPresenter activityPresenter() {
        return new com.app.base.presentation.base.presenter.ActivityPresenter();
    }

    @Override
    public com.app.core.routing.MessageRouter messageRouter() {
        return messageRouter;
    }

    @Override
    public RequestMapper requestMapper() {
        // A new mapper per call, over the context's resources.
        return new RequestMapper(context.getResources());
    }

    /** The packs named by the loading's progress tags. */
    @Override
    public List<String> gameResources() {
        // A new fixed-size list per call, holding the four progress tags in this order;
        // Arrays.asList rejects adding or removing entries.
        return Arrays.asList(ProgressInfo.LOAD_BACKGROUND, ProgressInfo.LOAD_GAME, ProgressInfo.LOAD_AVATARS, ProgressInfo.LOAD_CARDS);
    }

    @Override
    public ResourcesHelper resourcesHelper() {
        return resourcesHelper;
    }

    @Override
    public void inject(LoadResourcesWorker worker) {
        // Builds a fresh loader per worker. The check interactor gets the resource tags and a use
        // case over the API service and helper, download gets a repository over the same two, and
        // update works from the helper alone; all three get the IO scheduler.
        worker.resourcesLoader = new ResourcesLoader(
                new ResourcesCheckInteractor(scheduler(), gameResources(), new CheckResourcesUseCase(apiService, resourcesHelper)),
                new ResourcesDownloadInteractor(new DownloadResourcesUseCase(new ResourcesRepository(apiService, resourcesHelper)),
                        resourcesHelper, scheduler()),
                new ResourcesUpdateInteractor(scheduler(), new UpdateResourcesUseCase(resourcesHelper)));
        // The worker's helper is the same object the loader's parts use, so both work through one
        // helper.
        worker.injectedHelper = resourcesHelper;
    }

    @Override
    public org.project.tools.api.ITokenApiProvider tokenApiProvider() {
        // Bound to the preferences object, not to a token value: each call of the provider reads
        // the token stored at that moment.
        return preferences::getAccessToken;
    }
}
