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

/**
 * The client's one application component: it implements the component interfaces the screens
 * read, each object made once for the application. The router's screens are the client's
 * activities, by class name.
 */
public class ApplicationComponent implements AppComponent, AppDependencies, platform.app.shared.di.component.AppComponent,
        com.core.app.common.di.component.AppComponent, app.core.feature.shared.di.component.AppComponent,
        com.studio.app.di.components.user.UserComponent, com.project.app.injection.components.menu.MenuComponent,
        sources.app.client.core.injection.component.AppComponent {
    private final Context context;
    private final AppEnvironment environment;
    private final sources.app.common.tracking.screen.ScreenTracker screenController = new sources.app.common.tracking.screen.ScreenTracker();
    private final com.project.tools.routing.Router router = new com.project.tools.routing.Router();
    private final Preferences preferences;
    private final ApiService apiService = ApiClient.createService();
    private final sources.app.common.errors.handling.model.ErrorHandler errorHandler = new sources.app.common.errors.handling.model.ErrorHandler();
    private final com.project.core.presentation.errors.handling.ErrorHandler menuErrorHandler =
            new com.project.core.presentation.errors.handling.ErrorHandler();
    private final ActivityTracker activityTracker = new ActivityTracker();
    private final Analytics analytics = new Analytics();
    private final platform.core.settings.model.AppSettings settings = new platform.core.settings.model.AppSettings();
    private final app.core.feature.shared.data.repository.auth.AuthRepository authRepository =
            new app.core.feature.shared.data.repository.auth.AuthRepository(apiService);
    private final com.cardgame.kit.rx.SchedulersProvider schedulers = new com.cardgame.kit.rx.SchedulersProvider();

    public ApplicationComponent(Context context, AppEnvironment environment) {
        this.context = context;
        this.environment = environment;
        this.preferences = new Preferences(context);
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
        router.register(AppScreens.FORGOT_PASSWORD, "com.norbenor.app.auth.presentation.screens.forgot_password.ForgotPasswordActivity");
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
    public sources.app.common.errors.handling.model.ErrorHandler errorHandler() {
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
        return new com.project.core.session.holder.SessionHolder(router);
    }

    @Override
    public sources.app.tools.navigation.Navigator navigator() {
        return new sources.app.tools.navigation.Navigator(router);
    }

    @Override
    public sources.app.common.tracking.screen.ScreenTracker screenTracker() {
        return screenController;
    }

    @Override
    public Logger errorLogger() {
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
}
