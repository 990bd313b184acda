/*
 * Runs a game screen as an activity that the game mechanic controller drives through callbacks.
 * onCreate may hand off to a portrait or landscape activity. Otherwise it copies its dependencies
 * from the GameComponent held in ComponentStore, builds the navigator, drawer, background and ads,
 * subscribes to the view model, and then attaches itself to the mechanic controller. The
 * controller reports scene changes, lifecycle events, errors and tutorials, which become routes on
 * the feature channel, drawer states and dialogs. The current scene id is shared state that
 * decides drawer locking, touch filtering and back handling. onDestroy detaches from the
 * controller and releases holders, ads and the navigation observer.
 */
package com.norbenor.app.game.presentation.ui.screens.root;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Optional;

import com.norbenor.app.game.data.models.GameErrorModel;
import com.norbenor.app.game.data.models.StartGameModel;
import com.norbenor.app.game.presentation.ui.screens.root.landscape.LandscapeRootGameActivity;
import com.norbenor.app.game.presentation.ui.screens.root.portrait.PortraitRootGameActivity;
import com.norbenor.base.data.entities.models.UserInfoModel;
import com.norbenor.base.data.exceptions.AppException;
import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.core.data.models.events.MechanicLifecycleEvent;
import com.norbenor.mechanic.fennelio.data.exceptions.GameUserConnectionException;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver;

import app.ads.presentation.banner.BannerView;
import app.base.data.di.dialogs.DialogsModule;
import app.base.di.ComponentStore;
import app.base.navigation.transitions.TransitionFactory;
import app.base.presentation.common.ads.AdsManager;
import app.base.presentation.common.errors.AppError;
import app.base.presentation.common.errors.ErrorHandler;
import app.base.presentation.ui.activity.BaseActivity;
import app.base.presentation.ui.activity.delegate.ActivityDelegate;
import app.base.presentation.ui.activity.di.ActivityDelegateProvider;
import app.game.common.Drawables;
import app.game.feature.Colors;
import app.game.feature.Ids;
import app.game.feature.Layouts;
import app.game.feature.Strings;
import app.game.feature.di.modules.game.GameModule;
import app.game.feature.di.providers.AdsProvider;
import app.game.feature.di.providers.AnalyticsProvider;
import app.game.feature.di.providers.CardsProvider;
import app.game.feature.di.providers.ErrorHandlerProvider;
import app.game.feature.di.providers.GameTypeProvider;
import app.game.feature.di.providers.MechanicProvider;
import app.game.feature.di.providers.NetworkProvider;
import app.game.feature.di.providers.ResourcesProvider;
import app.game.feature.di.providers.RouterProvider;
import app.game.feature.di.providers.SchedulersProvider;
import app.game.feature.di.providers.SettingsProvider;
import app.game.feature.di.providers.TutorialProvider;
import app.game.feature.di.providers.UserProvider;
import app.game.feature.di.providers.component.GameComponent;
import app.game.feature.navigation.GameNavigator;
import app.game.feature.navigation.keys.GameRouterKeys;
import app.game.feature.presentation.tutorial.holder.TutorialHolder;
import app.game.feature.presentation.tutorial.holder.TutorialHolderProvider;
import app.game.feature.presentation.ui.dialogs.error.GameErrorDialogListener;
import app.game.feature.presentation.ui.screens.EmptyFragment;
import app.game.feature.presentation.ui.screens.drawer.DrawerMenuFragment;
import app.game.feature.presentation.ui.screens.root.errors.GameErrorMapper;
import app.game.feature.presentation.ui.screens.root.errors.GameErrorMapperProvider;
import app.game.feature.presentation.ui.screens.root.factory.RootGameViewModelFactory;
import app.game.feature.presentation.ui.screens.root.factory.RootGameViewModelFactoryProvider;
import app.game.feature.presentation.ui.screens.root.viewmodel.RootGameViewModel;
import app.game.feature.presentation.ui.screens.root.viewmodel.RootGameViewModelProvider;
import app.game.feature.presentation.ui.screens.scenes.base.SceneFragment;
import app.game.feature.presentation.ui.screens.scenes.table.TableFragment;
import app.game.feature.presentation.ui.settings.GameSettings;
import app.holders.di.HoldersModule;
import app.mechanic.base.controller.ReconnectableController;
import app.mechanic.base.scenes.GameScene;
import app.mechanic.core.config.game.GameConfig;
import app.mechanic.core.config.types.game.GameType;
import app.mechanic.core.controller.GameMechanicController;
import app.mechanic.core.controller.listeners.GameMechanicListener;
import app.mechanic.core.tutorial.TutorialConfig;
import app.routing.ui.back.handler.BackHandler;
import app.tools.messages.toast.ToastView;
import app.tools.messages.toast.models.ToastConfig;
import app.tools.messages.toast.models.results.ToastResult;
import app.tools.routing.FeatureRouter;
import app.tools.routing.channels.FeatureChannel;
import app.tools.routing.observers.di.NavigationObserverProvider;
import app.tools.rx.RxSchedulers;
import app.tools.ui.dialogs.manager.DialogBuilder;
import app.tools.ui.dialogs.manager.holder.DialogManager;
import app.tools.ui.dialogs.manager.holder.Holder;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import h.l.b.d.e.m.v_2;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

/**
 * The activity serves as the mechanic listener, toast view, back handler and error dialog listener
 * at once, so the navigator and controller call back into this same instance. The injected fields
 * stay null when no GameComponent is stored, and several methods check for that.
 */
public class RootGameActivity extends BaseActivity implements GameMechanicListener, ToastView, BackHandler, GameErrorDialogListener {

    /**
     * Intent extra holding the StartGameModel. newIntent and the orientation hand-off in onCreate
     * write it; onCreate and the recreate branch of onLifecycleEvent read it.
     */
    public static final String CONFIG_EXTRA = "config";
    /**
     * Boolean extra set on the intent that starts the portrait or landscape activity, so the next
     * onCreate skips the hand-off instead of starting yet another activity.
     */
    public static final String ORIENTATION_VALIDATED = "orientation_validated";

    private static final String TAG = "RootGameActivity";
    /**
     * Key for the game type id written by onSaveInstanceState.
     */
    private static final String KEY_GAME_TYPE = "game_type";
    /**
     * Key under which sceneId survives recreation. onCreate reads it back and falls back to 32 on
     * a fresh start.
     */
    private static final String KEY_SCENE_ID = "scene_id";

    /**
     * Window in milliseconds, compared against System.currentTimeMillis in handleBack. A second
     * back press on scene 4 or 8 within this window raises the exit event.
     */
    public static final int MIN_CLICK_INTERVAL = 1500;

    /**
     * Used by the view model observers and the dialog callbacks. It is attached at the end of
     * onCreate and detached in onDestroy, on lifecycle event 3, and in handleBack while the online
     * exit question is open.
     */
    public GameMechanicController mechanicController;
    public GameSettings gameSettings;
    public GameConfig gameConfig;
    public RootGameViewModelFactory viewModelFactory;
    public AdsManager adsManager;
    public DialogManager<DialogBuilder> dialogManager;
    public FeatureRouter featureRouter;
    public NavigationHolderFragmentObserver navigationObserver;
    public TransitionFactory transitionFactory;
    public Holder<BannerView> bannerHolder;
    public Holder<TutorialHolder> tutorialHolder;
    /**
     * Lazy wrappers: DoubleCheck creates the mapper and the game type on the first get() and
     * reuses them afterwards.
     */
    public Lazy<GameErrorMapper> errorMapper;
    public Lazy<GameType> gameType;
    public DrawerLayout drawerLayout;
    public View drawerView;
    public ImageView backgroundImageView;
    public ViewGroup adsContainer;
    public DrawerMenuFragment drawerFragment;
    /**
     * Id of the scene last reported by onSceneChanged, matched there against 1, 2, 4, 8, 16 and
     * 32. dispatchTouchEvent and handleBack also read it.
     */
    public int sceneId;
    /**
     * Created in onCreate after the component check, so it is null when the activity closes early.
     */
    public GameNavigator navigator;
    /**
     * Channel of the game feature, taken from the router. Scene routes, the exit hint and error
     * dialog models are all sent through it.
     */
    public FeatureChannel featureChannel;

    /**
     * Builds the launch intent. The model must be Parcelable, because onCreate reads it back with
     * getParcelableExtra.
     */
    public static Intent newIntent(Context context, StartGameModel model) {
        Intent intent = new Intent(context, RootGameActivity.class);
        intent.putExtra(CONFIG_EXTRA, model);
        return intent;
    }

    /**
     * Order matters here: the orientation hand-off comes first, then dependencies are copied from
     * the component, then super.onCreate, layout, views and observers. The controller is attached
     * last, after the navigator, channel and drawer that its callbacks use are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        StartGameModel startGameModel = getIntent().getParcelableExtra(CONFIG_EXTRA);
        boolean redirected = false;
        // A missing model is passed to v_2.r as an exception and replaced by an "auto" model, so
        // the screen still opens with no hand-off.
        if (startGameModel == null) {
            startGameModel = new StartGameModel("auto", null);
            v_2.r(new RuntimeException("Can't find start model"));
        }

        // an activity with a fixed orientation is started instead, unless that was already done
        String orientationMode = startGameModel.getOrientationMode();
        // Without the ORIENTATION_VALIDATED flag, "vertical" and "horizontal" start the matching
        // activity with the same model and finish this one. "auto" and unknown modes fall through,
        // and this activity continues.
        if (orientationMode != null && !getIntent().getBooleanExtra(ORIENTATION_VALIDATED, false)) {
            switch (orientationMode) {
                case "auto": {
                    break;
                }
                case "vertical": {
                    redirected = true;
                    Intent intent = new Intent(this, PortraitRootGameActivity.class);
                    intent.putExtra(CONFIG_EXTRA, startGameModel);
                    intent.putExtra(ORIENTATION_VALIDATED, true);
                    startActivity(intent);
                    finish();
                    break;
                }
                case "horizontal": {
                    redirected = true;
                    Intent intent = new Intent(this, LandscapeRootGameActivity.class);
                    intent.putExtra(CONFIG_EXTRA, startGameModel);
                    intent.putExtra(ORIENTATION_VALIDATED, true);
                    startActivity(intent);
                    finish();
                    break;
                }
            }
        }
        // super.onCreate is still called on the hand-off path because Android requires it from
        // onCreate even when the activity is finishing. The rest of setup is skipped, which leaves
        // mechanicController and the other fields of this class null; onDestroy checks for that.
        if (redirected) {
            super.onCreate(savedInstanceState);
            return;
        }

        if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_GAME_TYPE);
        }

        // The component is looked up rather than created here. When it is absent, the block is
        // skipped and the null viewModelFactory closes the activity further down.
        GameComponent component = ComponentStore.getInstance().get(GameComponent.class);
        if (component != null) {
            h.l.b.e.h0.l_2.p(component, GameComponent.class);
            GameModule gameModule = new GameModule();
            DialogsModule dialogsModule = new DialogsModule();
            HoldersModule holdersModule = new HoldersModule();
            ErrorHandlerProvider errorHandlerProvider = new ErrorHandlerProvider(component);
            RouterProvider routerProvider = new RouterProvider(component);
            NetworkProvider networkProvider = new NetworkProvider(component);
            // DoubleCheck.provider wraps a provider so that it creates its value once and returns
            // that same instance on later get() calls.
            Provider activityDelegateProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                    new ActivityDelegateProvider(errorHandlerProvider, routerProvider, networkProvider)));
            SettingsProvider settingsProvider = new SettingsProvider(component);
            SchedulersProvider schedulersProvider = new SchedulersProvider(component);
            MechanicProvider mechanicProvider = new MechanicProvider(component);
            UserProvider userProvider = new UserProvider(component);
            AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
            GameTypeProvider gameTypeProvider = new GameTypeProvider(component);
            CardsProvider cardsProvider = new CardsProvider(component);
            // The view model provider draws settings, schedulers, mechanic, user, analytics,
            // router, game type and cards from the same component.
            Provider gameViewModelProvider = DoubleCheck.provider(new RootGameViewModelProvider(settingsProvider, schedulersProvider,
                    mechanicProvider, userProvider, analyticsProvider, routerProvider, gameTypeProvider, cardsProvider));
            Provider viewModelFactoryProvider = DoubleCheck.provider(new RootGameViewModelFactoryProvider(gameViewModelProvider));
            Provider dialogManagerProvider = h.e.b.a.a.V(dialogsModule);
            Provider navigationObserverProvider = DoubleCheck.provider(new NavigationObserverProvider(routerProvider));
            Provider bannerHolderProvider = h.e.b.a.a.W(holdersModule);
            ResourcesProvider resourcesProvider = new ResourcesProvider(component);
            TutorialProvider tutorialProvider = new TutorialProvider(component);
            Provider tutorialHolderProvider = h.e.b.a.a.U(gameModule,
                    DoubleCheck.provider(new TutorialHolderProvider(resourcesProvider, tutorialProvider)));
            GameErrorMapperProvider errorMapperProvider = new GameErrorMapperProvider(resourcesProvider, gameTypeProvider);
            AdsProvider adsProvider = new AdsProvider(component);

            ErrorHandler componentErrorHandler = component.errorHandler();
            h.l.b.e.h0.l_2.u(componentErrorHandler, "Cannot return null from a non-@Nullable component method");
            errorHandler = componentErrorHandler;
            activityDelegate = (ActivityDelegate) activityDelegateProvider.get();
            GameMechanicController componentController = component.mechanicController();
            h.l.b.e.h0.l_2.u(componentController, "Cannot return null from a non-@Nullable component method");
            mechanicController = componentController;
            GameSettings componentSettings = component.settings();
            h.l.b.e.h0.l_2.u(componentSettings, "Cannot return null from a non-@Nullable component method");
            gameSettings = componentSettings;
            GameConfig componentConfig = component.gameConfig();
            h.l.b.e.h0.l_2.u(componentConfig, "Cannot return null from a non-@Nullable component method");
            gameConfig = componentConfig;
            viewModelFactory = (RootGameViewModelFactory) viewModelFactoryProvider.get();
            AdsManager componentAdsManager = component.adsManager();
            h.l.b.e.h0.l_2.u(componentAdsManager, "Cannot return null from a non-@Nullable component method");
            adsManager = componentAdsManager;
            dialogManager = (DialogManager) dialogManagerProvider.get();
            FeatureRouter componentRouter = component.router();
            h.l.b.e.h0.l_2.u(componentRouter, "Cannot return null from a non-@Nullable component method");
            featureRouter = componentRouter;
            navigationObserver = (NavigationHolderFragmentObserver) navigationObserverProvider.get();
            TransitionFactory componentTransitionFactory = component.transitionFactory();
            h.l.b.e.h0.l_2.u(componentTransitionFactory, "Cannot return null from a non-@Nullable component method");
            transitionFactory = componentTransitionFactory;
            bannerHolder = (Holder) bannerHolderProvider.get();
            tutorialHolder = (Holder) tutorialHolderProvider.get();
            // DoubleCheck.lazy defers creation until the first get(), so the error mapper and game
            // type are built only when onError, onSaveInstanceState or handleBack first need them.
            errorMapper = DoubleCheck.lazy(errorMapperProvider);
            gameType = DoubleCheck.lazy(gameTypeProvider);
            DoubleCheck.lazy(adsProvider);
        }

        super.onCreate(savedInstanceState);
        v_2.n(TAG, "onCreate");

        setContentView(Layouts.activity_game);
        // The same call on the window is repeated in onWindowFocusChanged whenever focus returns.
        h.l.b.e.h0.l_2.z2(getWindow());

        drawerLayout = (DrawerLayout) findViewById(Ids.drawer_layout);
        drawerView = findViewById(Ids.drawer_view);
        // viewModelFactory is assigned only inside the component block, which makes it the marker
        // for the case handled here.
        if (viewModelFactory == null) {
            // the feature component is missing, so the activity is closed
            updateDrawer(false, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(Ids.gameNavigation_container, new EmptyFragment(), null);
            // commitAllowingStateLoss keeps the commit from throwing if state was already saved,
            // since the activity finishes right after.
            transaction.commitAllowingStateLoss();
            finish();
            return;
        }

        adsContainer = (ViewGroup) findViewById(Ids.adcContainer);

        // The navigator fills the gameNavigation container, the same container that the early-exit
        // path above fills with an EmptyFragment.
        navigator = new GameNavigator(this, Ids.gameNavigation_container,
                transitionFactory, this, this);

        // Registering the observer with the lifecycle lets it receive this activity's lifecycle
        // changes until onDestroy removes it.
        navigationObserver.featureUrl = "fennelio://jenshensoft.com/game_feature";
        navigationObserver.navigator = navigator;
        getLifecycle().addObserver(navigationObserver);
        // Scales a 500 ms base. An animation scale of 1.5 gives 750 ms and 0 gives 0. The cast
        // drops fractions, so 0.333 gives 166.
        navigator.animationDuration = (int) (gameSettings.getAnimationScale() * 500f);

        // Same feature address as the observer above. The cast assumes that the router's channel
        // for it is a FeatureChannel.
        featureChannel = (FeatureChannel) featureRouter.getFeature("fennelio://jenshensoft.com/game_feature").channel;

        drawerView.setBackgroundColor(h.l.b.e.h0.l_2.v0(h.l.b.e.h0.l_2.r1(this), 0.7f));

        backgroundImageView = (ImageView) findViewById(Ids.backgroundGame_imageView);
        // onBackgroundChanged restores this same default background when no Uri is given.
        h.l.b.e.h0.l_2.U2(backgroundImageView, this, Drawables.background_game);

        // errors of the loading are taken from the start model
        Integer errors = startGameModel.getErrors();
        // Errors is a bit set: (errors | mask) == errors holds when every bit of the mask is
        // already set. With 17 (0x11) both toasts show, with 16 only the avatar toast, with 1 only
        // the cards toast; 0 and null show none.
        if (errors != null && errors != 0) {
            if ((errors | 1) == errors) {
                showToast(new ToastConfig(
                        getString(Strings.error_cant_load_cards)));
            }
            if ((errors | 0x10) == errors) {
                showToast(new ToastConfig(
                        getString(Strings.error_cant_load_avatars)));
            }
        }

        // Observers are registered after the early exit, so they exist only when the component was
        // found.
        RootGameViewModel viewModel = obtainViewModel(viewModelFactory, RootGameViewModel.class);
        observe(viewModel.background, this::onBackgroundChanged, false);
        // Each new ads state goes to the ads manager together with the container, drawer and
        // banner holder.
        observe(viewModel.adsState, state -> adsManager.showBanner(state, adsContainer, drawerLayout, bannerHolder), false);
        // A recreate event rebuilds the whole activity; onCreate then reads sceneId back from the
        // saved bundle.
        observe(viewModel.recreateEvent, uselesss -> recreate(), false);
        // Exit becomes event 7624 on the controller, the same event that handleBack, onErrorAction
        // action 1 and the online exit question send.
        observe(viewModel.exitEvent, uselesss -> mechanicController.sendEvent(7624), false);

        // Online games keep the screen on; onDestroy clears the flag under the same condition.
        if (gameConfig.isOnline()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (savedInstanceState != null) {
            sceneId = savedInstanceState.getInt(KEY_SCENE_ID);
        } else {
            // Until the controller reports a scene, 32 is assumed. onSceneChanged maps 32 to
            // SCENE_WAITING, and in that scene handleBack skips the online exit question.
            sceneId = 32;
        }

        mechanicController.attach(this);
        // The ads manager starts with the settings' ads config and the drawer; onDestroy releases
        // it with the ads container.
        adsManager.init(gameSettings.getAdsConfig(), drawerLayout);
    }

    /**
     * Undoes what onCreate set up: controller, holders, dialog manager, ads, the keep-screen-on
     * flag and the navigation observer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        v_2.n(TAG, "onDestroy");
        // mechanicController is null both after the orientation hand-off and when no component was
        // found. In those cases none of the released objects were set up.
        if (mechanicController == null) {
            // the feature was not created
            return;
        }
        mechanicController.detach();
        bannerHolder.release();
        tutorialHolder.release();
        dialogManager.release();

        adsManager.release(adsContainer);

        if (gameConfig.isOnline()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        getLifecycle().removeObserver(navigationObserver);
    }

    /**
     * Saves sceneId so a recreated activity makes its touch and back decisions from the last
     * scene. gameType.get() may build the game type here for the first time through the lazy
     * wrapper.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_SCENE_ID, sceneId);

        // A null id is not written, so the key is simply absent from the bundle.
        String gameTypeId = gameType.get().getId();
        if (gameTypeId != null) {
            outState.putString(KEY_GAME_TYPE, gameTypeId);
        }
    }

    @Override
    public void onLifecycleEvent(MechanicLifecycleEvent event) {
        // Events 1 and 2 need no action, and 3 ends the current mechanic session. Other values are
        // passed to v_2.p with their mode.
        switch (event.getEvent()) {
            case 1:
            case 2: {
                break;
            }
            // The controller is detached and cleared before either branch, so both closing and
            // recreating start from a cleared controller.
            case 3: {
                mechanicController.detach();
                mechanicController.clear();

                // 3243 is also the value that the recreate dialog in reload type 1 sends as an
                // event. Any other mode removes the GameComponent from ComponentStore and closes
                // the game, so a later onCreate without a new component closes itself early.
                if (event.getMode() != 3243) {
                    RootGameViewModel viewModel = viewModelProvider.get(RootGameViewModel.class);
                    ComponentStore.getInstance().components.remove(GameComponent.class);
                    viewModel.gameCloser.close();
                } else {
                    RootGameViewModel viewModel = viewModelProvider.get(RootGameViewModel.class);
                    StartGameModel startGameModel = getIntent().getParcelableExtra(CONFIG_EXTRA);
                    // A new game is created from the original start model on the computation
                    // scheduler, and the Bundle it returns goes to onGameCreated. The subscription
                    // goes through the view model's subscriber.
                    viewModel.subscriber.subscribe(Single.fromCallable(() -> viewModel.createGame(startGameModel))
                                       .compose(r -> RxSchedulers.applyScheduler(Schedulers.computation(), r)), r -> viewModel
                                                 .onGameCreated((Bundle) r));
                }
                break;
            }
            default: {
                v_2.p(TAG, "Can't support this lifecycle " + event.getMode());
                break;
            }
        }
    }

    /**
     * The new scene id is stored before routing, so unknown ids are kept too and still affect
     * touch and back handling. Scenes 1 to 16 unlock the drawer and install the menu.
     */
    @Override
    public void onSceneChanged(GameScene scene) {
        sceneId = scene.getId();
        switch (sceneId) {
            case 1:
                updateDrawer(true, true);
                featureChannel.open(GameRouterKeys.SCENE_PREPARE);
                break;
            case 2:
                updateDrawer(true, true);
                featureChannel.open(GameRouterKeys.SCENE_BIDDING);
                break;
            case 4:
                updateDrawer(true, true);
                featureChannel.open(GameRouterKeys.SCENE_TRUMP);
                break;
            case 8:
                updateDrawer(true, true);
                featureChannel.open(GameRouterKeys.SCENE_TABLE);
                break;
            case 16:
                updateDrawer(true, true);
                featureChannel.open(GameRouterKeys.SCENE_RESULT);
                break;
            // The waiting scene locks the drawer closed and puts an EmptyFragment in it.
            case 32:
                updateDrawer(false, true);
                featureChannel.open(GameRouterKeys.SCENE_WAITING);
                break;
            // An unknown scene opens no route and only reaches v_2.p with its description.
            default:
                String message = "Can't support this scene " + scene;
                v_2.p(v_2.b, message);
        }
    }

    /**
     * The hint is sent only when the caller asks for it, with the online flag as its payload.
     */
    @Override
    public void onFirstBackRequested(boolean needFirstBack) {
        if (needFirstBack) {
            featureChannel.send(GameRouterKeys.EXIT_HINT.path, gameConfig.isOnline());
        }
    }

    /**
     * Returns true when the error became a game error dialog, and otherwise the result of the
     * general error handler.
     */
    @Override
    public boolean onError(Throwable error) {
        // A mapped error with a type becomes a dialog model. A null result, or one without a type,
        // goes to the general handler.
        AppError appError = errorMapper.get().map(error);
        if (appError != null && appError.type != null) {
            GameErrorModel.GameErrorMode errorMode = GameErrorModel.mapErrorMode(appError);

            DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("GameErrorDialog");
            if (dialog != null) {
                dialog.dismiss();
            }

            GameErrorModel errorModel;
            // A connection error carries the player concerned, whose id, name and avatar URL are
            // copied into a UserInfoModel; other errors get no user.
            if (error instanceof GameUserConnectionException) {
                GameUserInfo gameUserInfo = ((GameUserConnectionException) error).getUserInfo();
                errorModel = new GameErrorModel(
                        errorMode,
                        appError.message,
                        new UserInfoModel(gameUserInfo.getPlayerId(), gameUserInfo.getName(), gameUserInfo.getAvatarUrl()),
                        false
                );
            } else {
                errorModel = new GameErrorModel(
                        errorMode,
                        appError.message,
                        null,
                        false
                );
            }
            featureChannel.send(GameRouterKeys.ERROR_DIALOG.path, errorModel);
            return true;
        } else {
            // An unmapped error that is not an AppException is wrapped with its text and passed to
            // v_2.r before the general handler sees it.
            if (!(error instanceof AppException)) {
                v_2.r(new IllegalArgumentException("New game error " + error, error));
            }
            return errorHandler.handle(error);
        }
    }

    /**
     * Action 1 sends event 7624. Action 2 reconnects only for a BAD_CONNECTION model in an online
     * game whose controller implements ReconnectableController; otherwise it does nothing.
     */
    @Override
    public void onErrorAction(int action, GameErrorModel errorModel) {
        switch (action) {
            case 1: {
                mechanicController.sendEvent(7624);
                break;
            }
            case 2: {
                // errorModel is read only for action 2, so it must be non-null there.
                if (errorModel.getMode() == GameErrorModel.GameErrorMode.BAD_CONNECTION) {
                    if (gameConfig.isOnline() && mechanicController instanceof ReconnectableController) {
                        ((ReconnectableController) mechanicController).reconnect();
                    }
                }
                break;
            }
            default: {
                String message = "Can't support this action " + action;
                v_2.p(v_2.b, message);
            }
        }
    }

    /**
     * Type 1 asks first and, on confirm, sends event 3243 to the controller. Types 2 and 4 reload
     * through the view model with a different first flag, and 8 is accepted and ignored. Any other
     * type throws IllegalArgumentException, so callers must pass one of these four values.
     */
    @Override
    public void reload(int reloadType, String... params) {
        switch (reloadType) {
            case 1: {
                dialogManager.with(this)
                 .showDialog(
                         getString(Strings.dialog_recreateApp_title),
                         getString(Strings.dialog_recreateApp_message),
                         getString(Strings.dialog_recreateApp), (dialog, which) -> mechanicController.sendEvent(3243), getString(Strings.dialog_cancel),
                         (dialog, which) -> dialog.dismiss()
                 );
                break;
            }
            case 2: {
                viewModelProvider.get(RootGameViewModel.class).reload(true, false);
                break;
            }
            case 4: {
                viewModelProvider.get(RootGameViewModel.class).reload(false, false);
                break;
            }
            case 8: {
                break;
            }
            default: {
                throw new IllegalArgumentException("Can't support this reload type " + reloadType);
            }
        }
    }

    /**
     * Same view model reload as type 2, but with the second flag set.
     */
    @Override
    public void restart() {
        viewModelProvider.get(RootGameViewModel.class).reload(true, true);
    }

    /**
     * On the table scene (8), touches are swallowed while the navigator still shows a fragment of
     * another scene. Before each touch is dispatched, the drawer lock follows the table's lock
     * state.
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sceneId == 8) {
            // The current fragment is cast to SceneFragment and, once its id matches, to
            // TableFragment; another type would throw ClassCastException.
            Fragment fragment = navigator.getCurrentFragment();
            if (fragment != null) {
                int id = ((SceneFragment) fragment).getSceneId();
                // Returning true without calling super drops the event, so no view receives it
                // until the table fragment is current.
                if (id != sceneId) {
                    return true;
                }

                boolean isLocked = ((TableFragment) fragment).lockState.isLocked();
                // needReplace is false here, so only the lock mode changes: a locked table locks
                // the drawer closed, and an unlocked one unlocks it.
                updateDrawer(!isLocked, false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens or closes the drawer only when it is not already in the requested state.
     */
    @Override
    public void setDrawerOpened(boolean open) {
        if (open && !drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.openDrawer(drawerView);
        } else if (!open && drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    /**
     * True unlocks the drawer and, with needReplace, installs a new DrawerMenuFragment unless one
     * is already there. False locks it closed and installs an EmptyFragment. Lock modes are set
     * only when they differ, and the tag lookup prevents replacing a fragment with one of the same
     * kind.
     */
    public final void updateDrawer(boolean needDisable, boolean needReplace) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("drawer_fragment");
        if (needDisable) {
            if (drawerLayout.getDrawerLockMode(drawerView) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            if (needReplace && !(fragment instanceof DrawerMenuFragment)) {
                replaceDrawerFragment(drawerFragment = DrawerMenuFragment.newInstance());
            }
        } else {
            if (drawerLayout.getDrawerLockMode(drawerView) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            if (needReplace && !(fragment instanceof EmptyFragment)) {
                replaceDrawerFragment(new EmptyFragment());
            }
        }
    }

    /**
     * Replaces the drawer content under the "drawer_fragment" tag that updateDrawer looks up.
     * Committing with state loss lets scene changes that arrive after state is saved go through
     * without throwing.
     */
    public final void replaceDrawerFragment(final Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(Ids.drawer_view, fragment, "drawer_fragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tutorial is shown later through drawerLayout.post, on the main thread once the current
     * message is done. The holder is checked for null, and the exit callback opens
     * showTutorialExitDialog.
     */
    @Override
    public void onTutorialStarted(TutorialConfig tutorialConfig) {
        drawerLayout.post(() -> {
            Holder holder = tutorialHolder;
            if (holder != null) {
                ((TutorialHolder) holder.get()).show(this, tutorialConfig.getTutorial(), this::showTutorialExitDialog);
            }
        });
    }

    /**
     * Uses the text when it is set and the string resource otherwise, and restyles the toast view
     * where one exists. Returns null, so callers get no ToastResult.
     */
    @Override
    public ToastResult showToast(ToastConfig toastConfig) {
        String message = toastConfig.text;
        if (message == null) {
            message = getString(toastConfig.getTextRes());
        }

        Toast toast = Toast.makeText(this, message, toastConfig.duration);
        View view = toast.getView();
        // A text toast has no view from API 30 on: it is shown as the system styles it.
        Drawable background = view != null ? view.getBackground() : null;
        if (view != null) {
            ((TextView) view.findViewById(android.R.id.message)).setTextColor(Color.WHITE);
        }
        // SRC_IN keeps the background's shape and replaces its color with the black_withAlpha
        // tint.
        if (background != null) {
            //noinspection deprecation
            background.setColorFilter(ContextCompat.getColor(this, Colors.black_withAlpha), PorterDuff.Mode.SRC_IN);
        }
        toast.show();
        return null;
    }

    /**
     * Same dialog that handleBack shows for tutorial games. Confirming sends event 465, and no
     * negative action is given.
     */
    public final void showTutorialExitDialog() {
        dialogManager.with(this)
         .showMessage(getString(Strings.dialog_tutorialExit_title),
                 getString(Strings.dialog_tutorialExit_message),
                 (dialog, which) -> mechanicController.sendEvent(465),
                 null);
    }

    /**
     * An absent Uri restores the default background. A present one is loaded together with the
     * Integer from the pair.
     */
    public void onBackgroundChanged(Pair<Optional<Uri>, Integer> backgroundPair) {
        if (backgroundPair.first.isPresent()) {
            h.l.b.e.h0.l_2.V2(backgroundImageView,
                    backgroundPair.first.get(),
                    backgroundPair.second, this
            );
        } else {
            h.l.b.e.h0.l_2.U2(backgroundImageView, this, Drawables.background_game);
        }
    }

    /**
     * Back presses go to the navigator instead of the default Activity behaviour, so the activity
     * is not finished here directly.
     */
    @Override
    public void onBackPressed() {
        navigator.back();
    }

    /**
     * Returns false only while the controller is busy, so the press is not treated as handled
     * then; otherwise it is consumed, and one of the branches below reacts.
     */
    @Override
    public boolean handleBack() {
        if (mechanicController.isBusy()) {
            return false;
        }

        if (mechanicController.consumeBack()) {
            return true;
        }

        // In an online game outside the waiting scene, the controller is detached while the exit
        // question is open and reattached on either answer; confirming sends event 7624 first. The
        // text depends on whether the game type is without penalty.
        if (gameConfig.isOnline() && sceneId != 32) {
            mechanicController.detach();

            String message = gameType.get().isWithoutPenalty() ? getString(Strings.game_question_exit)
                    : getString(Strings.game_question_exit_will_be_fined);

            dialogManager.with(this)
             .showQuestion(message,
                     (dialog, which) -> {
                         mechanicController.sendEvent(7624);
                         mechanicController.attach(this);
                     },
                     (dialog, which) -> mechanicController.attach(this)
             );

        } else if (gameConfig.isTutorial()) {
            dialogManager.with(this)
             .showMessage(getString(Strings.dialog_tutorialExit_title),
                     getString(Strings.dialog_tutorialExit_message),
                     (dialog, which) -> mechanicController.sendEvent(465), null);
        } else if (sceneId == 8 || sceneId == 4) {
            // a second back press within the interval exits the game
            RootGameViewModel viewModel = viewModelProvider.get(RootGameViewModel.class);
            // With a press stored at 10000 ms, a press at 11000 gives 9500, which is not greater,
            // so exitEvent fires. At 12000 the value 10500 is greater, so 12000 is stored as the
            // new first press. A press exactly 1500 ms later still exits.
            long currentTimeMillis = System.currentTimeMillis();
            if (viewModel.lastBackPressTime != null) {
                if (currentTimeMillis - MIN_CLICK_INTERVAL > viewModel.lastBackPressTime) {
                    viewModel.rememberBackPress(currentTimeMillis);
                } else {
                    viewModel.exitEvent.call();
                }
            } else {
                viewModel.rememberBackPress(currentTimeMillis);
            }

        } else {
            // In other scenes outside online play and tutorials, event 7624 is sent right away.
            mechanicController.sendEvent(7624);
        }
        return true;
    }

    /**
     * Repeats the window call from onCreate each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            h.l.b.e.h0.l_2.z2(getWindow());
        }
    }

    /**
     * gameSettings is null when the theme is applied before onCreate injects it, and it stays null
     * when no component was found; then only the base theme applies. Otherwise a style chosen from
     * the theme mode is layered on top, with force set to true so it overrides existing
     * attributes.
     */
    @Override
    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        GameSettings settings = this.gameSettings;
        if (settings != null) {
            theme.applyStyle(h.l.b.e.h0.l_2.s1(settings.getThemeMode()), true);
        }
    }
}
