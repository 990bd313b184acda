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

import com.core.base.error.handling.common.ErrorHandler;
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
        com.core.app.common.di.component.AppComponent, org.project.app.common.di.component.AppComponent,
        org.project.base.data.di.component.BaseDataComponent {
    private final Context context;
    private final AppEnvironment environment;
    private final ScreenComponentTracker screenController = new ScreenComponentTracker();
    private final com.core.tools.routing.Router router = new com.core.tools.routing.Router();
    private final Preferences preferences;
    private final ApiService apiService = ApiClient.createService();
    private final ErrorHandler errorHandler = new ErrorHandler();
    private final ActivityTracker activityTracker = new ActivityTracker();
    private final Analytics analytics = new Analytics();
    private final platform.core.settings.model.AppSettings settings = new platform.core.settings.model.AppSettings();
    private final com.cardgame.kit.rx.SchedulersProvider schedulers = new com.cardgame.kit.rx.SchedulersProvider();
    private final ResourceManager resourceManager = new ResourceManager(router);
    private final ProgressController progressController = new ProgressController();
    private final GameRepository gameRepository = new GameRepository();
    private final ResourcesHelper resourcesHelper;

    public ApplicationComponent(Context context, AppEnvironment environment) {
        this.context = context;
        this.environment = environment;
        this.preferences = new Preferences(context);
        this.resourcesHelper = new ResourcesHelper(context);
        router.register(AppScreens.LOGIN, "com.norbenor.app.auth.presentation.screens.login.LoginActivity");
        router.register(AppScreens.MENU, "com.norbenor.app.menu.presentation.screens.root.RootMenuActivity");
        router.register(AppScreens.PROFILE, "com.norbenor.app.menu.presentation.screens.profile.ProfileActivity");
        router.register(AppScreens.STATISTICS, "com.norbenor.app.statistics.presentation.screens.StatisticsActivity");
        router.register(AppScreens.ROOMS, "com.norbenor.app.menu.rooms.presentations.screens.rooms.RoomsListFragment");
        router.register(AppScreens.NEW_GAME, "com.norbenor.app.game.creator.presentation.screens.CreateGameActivity");
        router.register(AppScreens.SETTINGS, "platform.app.menu.ui.screens.settings.SettingsFragment");
        router.register(AppScreens.FORGOT_PASSWORD, "com.norbenor.app.auth.presentation.screens.forgot_password.ForgotPasswordActivity");
    }

    @Override
    public ScreenController screenController() {
        return screenController;
    }

    @Override
    public com.core.tools.routing.Router router() {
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
        return router;
    }

    @Override
    public Resources resources() {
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
        return new ActivityDelegate(context, router, context.getResources());
    }

    @Override
    public ErrorHandler errorHandler() {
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
    public Logger errorLogger() {
        return new Logger();
    }

    @Override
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
        return new GameLauncher();
    }

    @Override
    public Scheduler scheduler() {
        return Schedulers.io();
    }

    @Override
    public GameRepository gameRepository() {
        return gameRepository;
    }

    @Override
    public RequestMapper requestMapper() {
        return new RequestMapper(context.getResources());
    }

    /** The packs named by the loading's progress tags. */
    @Override
    public List<String> gameResources() {
        return Arrays.asList(ProgressInfo.LOAD_BACKGROUND, ProgressInfo.LOAD_GAME, ProgressInfo.LOAD_AVATARS, ProgressInfo.LOAD_CARDS);
    }

    @Override
    public ResourcesHelper resourcesHelper() {
        return resourcesHelper;
    }

    @Override
    public void inject(LoadResourcesWorker worker) {
        worker.resourcesLoader = new ResourcesLoader(
                new ResourcesCheckInteractor(scheduler(), gameResources(), new CheckResourcesUseCase(apiService, resourcesHelper)),
                new ResourcesDownloadInteractor(new DownloadResourcesUseCase(new ResourcesRepository(apiService, resourcesHelper)),
                        resourcesHelper, scheduler()),
                new ResourcesUpdateInteractor(scheduler(), new UpdateResourcesUseCase(resourcesHelper)));
        worker.injectedHelper = resourcesHelper;
    }

    @Override
    public org.project.tools.api.ITokenApiProvider tokenApiProvider() {
        return preferences::getAccessToken;
    }
}
