/*
 * Screen that creates a game for a RoomInfoModel, either forwarding to a landscape or portrait
 * screen or running the load itself. onCreate first asks checkIntentData whether to forward; if
 * not, injectData builds the whole dependency graph by hand before BaseActivity.onCreate, then the
 * layout, navigator and view model observers are set up. On a fresh start it loads game data for
 * the intent's room, turns it into a status using the play score and hands that with the
 * orientation to the view model. Progress text and the final game request come back through the
 * view model's subjects.
 */
package com.norbenor.app.game.creator.presentation.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbenor.app.common.data.models.ui.progress.ProgressInfo;
import com.norbenor.app.game.creator.presentation.screens.landscape.LandscapeCreateGameActivity;
import com.norbenor.app.game.creator.presentation.screens.portrait.PortraitCreateGameActivity;
import com.norbenor.base.data.entities.models.room.RoomInfoModel;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.internal.DoubleCheck;
import h.l.b.e.h0.l_2;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

import org.project.app.common.di.component.AppComponent;
import org.project.app.game.creator.R;
import org.project.app.game.creator.data.repository.CreateGameRepositoryFactory;
import org.project.app.game.creator.di.component.provider.ActivitySettingsProvider;
import org.project.app.game.creator.di.component.provider.ActivityStateProvider;
import org.project.app.game.creator.di.component.provider.AnalyticsProvider;
import org.project.app.game.creator.di.component.provider.AssetsApiProvider;
import org.project.app.game.creator.di.component.provider.AssetsConfigProvider;
import org.project.app.game.creator.di.component.provider.AssetsStorageProvider;
import org.project.app.game.creator.di.component.provider.DownloadManagerProvider;
import org.project.app.game.creator.di.component.provider.GameLauncherProvider;
import org.project.app.game.creator.di.component.provider.GameSettingsProvider;
import org.project.app.game.creator.di.component.provider.NavigatorHolderProvider;
import org.project.app.game.creator.di.component.provider.PlayersApiProvider;
import org.project.app.game.creator.di.component.provider.RequestMapperProvider;
import org.project.app.game.creator.di.component.provider.ResourcesApiProvider;
import org.project.app.game.creator.di.component.provider.ResourcesDaoProvider;
import org.project.app.game.creator.di.component.provider.ResourcesFilesProvider;
import org.project.app.game.creator.di.component.provider.ResourcesStorageProvider;
import org.project.app.game.creator.di.component.provider.ResourcesVersionProvider;
import org.project.app.game.creator.di.component.provider.RoomApiProvider;
import org.project.app.game.creator.di.component.provider.SchedulerProvider;
import org.project.app.game.creator.domain.ResourcesCheckInteractorFactory;
import org.project.app.game.creator.domain.ResourcesDownloadInteractorFactory;
import org.project.app.game.creator.domain.ResourcesUpdateInteractorFactory;
import org.project.app.game.creator.domain.loader.PlayersLoaderFactory;
import org.project.app.game.creator.domain.loader.RoomLoaderFactory;
import org.project.app.game.creator.domain.usecase.CheckResourcesUseCaseFactory;
import org.project.app.game.creator.domain.usecase.DownloadResourcesUseCaseFactory;
import org.project.app.game.creator.domain.usecase.UpdateResourcesUseCaseFactory;
import org.project.app.game.creator.presentation.screen.factory.CreateGameViewModelFactory;
import org.project.app.game.creator.presentation.screen.factory.CreateGameViewModelFactoryProvider;
import org.project.app.game.creator.presentation.screen.viewmodel.CreateGameViewModel;
import org.project.app.game.creator.presentation.screen.viewmodel.CreateGameViewModelProvider;
import org.project.app.game.play.di.component.GameFlowComponent;
import org.project.base.di.Injector;
import org.project.base.domain.usecase.resources.ResourcesRepositoryFactory;
import org.project.base.presentation.lifecycle.component.ScreenComponentTracker;
import org.project.base.presentation.screen.activity.BaseActivity;
import org.project.base.presentation.screen.activity.delegate.ActivityDelegate;
import org.project.base.presentation.screen.activity.factory.ActivityDelegateFactory;
import org.project.base.res.manager.ResourceManager;
import org.project.tools.routing.ProgressController;
import org.project.tools.routing.navigator.ActivityNavigator;
import org.project.tools.routing.navigator.holder.NavigationHolderActivityObserverFactory;
import org.project.tools.rx.SchedulersTransformer;
import org.project.tools.ui.data.observer.DataObserver;

public class CreateGameActivity extends BaseActivity {

    /**
     * The room goes under "room_request", the orientation string under "orientation" and playScore
     * under "error_code". Without "orientation_validated" the started instance forwards itself
     * when the orientation is "horizontal" or "vertical".
     */
    public static Intent createIntent(Context context, int playScore, String mode, RoomInfoModel model) {
        Intent intent = new Intent(context, CreateGameActivity.class);
        intent.putExtra("room_request", model);
        intent.putExtra("orientation", mode);
        intent.putExtra("error_code", playScore);
        return intent;
    }

    /**
     * Same extras as createIntent but for any target class, plus "orientation_validated" set to
     * true, which makes checkIntentData return false so the started screen does not forward again.
     */
    public static Intent createIntentForActivity(Context context, Class<?> classToStart, int playScore, String mode, RoomInfoModel model) {
        Intent intent = new Intent(context, classToStart);
        intent.putExtra("room_request", model);
        intent.putExtra("orientation", mode);
        intent.putExtra("error_code", playScore);
        intent.putExtra("orientation_validated", true);
        return intent;
    }

    /**
     * Filled by injectData; when onCreate takes the forwarding path they are never assigned and
     * stay null.
     */
    public CreateGameViewModelFactory viewModelFactory;
    public NavigationHolderActivityObserver navigationObserver;
    public ResourceManager resourceManager;
    public ProgressController progressController;

    @Override
    public void onBackPressed() {
        CreateGameViewModel _i = viewModelProvider.get(CreateGameViewModel.class);
        // Removes the game flow component from the Injector's map before the router exits;
        // super.onBackPressed is not called, so leaving goes only through the router.
        Injector.getInstance().components.remove(GameFlowComponent.class);
        router.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On forwarding this instance is already finishing; super.onCreate still runs because
        // Android requires it, but nothing is injected or inflated.
        if (checkIntentData(savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }
        // Injection comes before super.onCreate so the inherited componentTracker and
        // activityDelegate are assigned before BaseActivity.onCreate runs.
        injectData();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_game);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        TextView info = findViewById(R.id.info_textView);

        // The observer gets its navigator before it is added to the lifecycle, so it already has
        // one when lifecycle events reach it.
        navigationObserver.navigator = new ActivityNavigator(this, resourceManager, this);

        getLifecycle().addObserver(navigationObserver);

        ImageView backgroundGame = findViewById(R.id.backgroundGame_imageView);

        l_2.U2(backgroundGame, this, org.project.app.resources.R.drawable.background_game);

        CreateGameViewModel _i = obtainViewModel(viewModelFactory, CreateGameViewModel.class);

        // Each progress update makes the info text visible and replaces its text.
        observe(_i.updateInfoSubject, (DataObserver<ProgressInfo>) progressInfo -> {
            info.setVisibility(View.VISIBLE);
            info.setText(progressInfo.getText());
        }, false);
        // Once resources are ready the progress is dismissed before the view model starts the game
        // with this activity.
        observe(_i.alreadyResourcesLoadedSubject, gameRequest -> {
            progressController.dismiss();
            _i.startGame(CreateGameActivity.this, gameRequest);
        }, false);

        // Loading starts only on a fresh creation; a recreated activity with saved state observes
        // the subjects again but starts no new load.
        if (savedInstanceState == null) {
            final String mode = getIntent().getStringExtra("orientation");
            final int playScore = getIntent().getIntExtra("error_code", 0);
            // A missing "error_code" reads as 0. Negative scores are marked absent and clamped: -1
            // gives (false, 0), 0 gives (true, 0), 7 gives (true, 7).
            final boolean hasPlayScore = playScore >= 0;
            final int validPlayScore = playScore >= 0 ? playScore : 0;
            final RoomInfoModel model = (RoomInfoModel) getIntent().getParcelableExtra("room_request");

            // Nothing runs until subscription: prepareLoading executes first, then loadGameData
            // for the room, then resolveLoadStatus turns the data and the score pair into the
            // Integer status.
            final Single<Integer> loading = Completable.fromAction(_i::prepareLoading).andThen(
                    _i.repository.loadGameData(model)
            ).map(
                    playData -> _i.resolveLoadStatus(hasPlayScore, validPlayScore, playData)
            );
            final SchedulersTransformer transformer = _i.schedulersTransformer;
            final Scheduler scheduler = Schedulers.io();
            // The transformer is only checked for presence: a missing one throws
            // NullPointerException before anything subscribes, while scheduling goes through the
            // static applySchedulers with the IO scheduler.
            if (transformer == null) {
                throw null;
            }
            // The subscription is held by the view model's subscriptions, and each status reaches
            // onResourcesLoaded together with the intent's orientation.
            _i.subscriptions.subscribe(
                    loading.compose(upstream -> SchedulersTransformer.applySchedulers(scheduler, upstream)),
                    empty -> _i.onResourcesLoaded(mode, (Integer) empty)
            );
        }
    }

    // Starts the screen for the requested orientation; true when this one has been finished for it
    private boolean checkIntentData(Bundle savedInstanceState) {
        boolean handled = false;
        final String mode = getIntent().getStringExtra("orientation");
        // Returns false when there is no orientation, when the intent is already validated, or for
        // "auto" and any other value, so this screen handles the game itself.
        if (mode != null && !getIntent().getBooleanExtra("orientation_validated", false)) {
            // Defaults to 0 and is forwarded unchanged.
            final int playScore = getIntent().getIntExtra("error_code", 0);

            switch (mode) {
                case "horizontal":
                    // Example: "horizontal" without the flag starts LandscapeCreateGameActivity
                    // with the same extras plus orientation_validated true, finishes this instance
                    // and returns true.
                    startActivity(createIntentForActivity(
                            CreateGameActivity.this,
                            LandscapeCreateGameActivity.class,
                            playScore,
                            mode,
                            getIntent().getParcelableExtra("room_request")
                    ));
                    handled = true;
                    // Finishing right after the start takes this instance off the back stack, so
                    // going back from the started screen does not land here.
                    finish();
                    break;
                case "vertical":
                    startActivity(createIntentForActivity(
                            CreateGameActivity.this,
                            PortraitCreateGameActivity.class,
                            playScore,
                            mode,
                            getIntent().getParcelableExtra("room_request")
                    ));
                    handled = true;
                    finish();
                    break;
                case "auto":
                default:
            }

        }
        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver from onCreate.
        getLifecycle().removeObserver(navigationObserver);
    }

    // Builds the screen's dependency graph and fills the injected fields
    private void injectData() {
        // A missing AppComponent throws NullPointerException before any provider is created.
        final AppComponent appComponent = Injector.getInstance().getComponent(AppComponent.class);
        if (appComponent == null) {
            throw null;
        }
        l_2.p(appComponent, AppComponent.class);
        // Every provider and factory below is new on each call, so the graph, including its
        // DoubleCheck caches, belongs to this activity instance.
        final ActivityStateProvider activityStateProvider = new ActivityStateProvider(appComponent);
        final NavigatorHolderProvider navigatorHolderProvider = new NavigatorHolderProvider(appComponent);
        final ActivitySettingsProvider activitySettingsProvider = new ActivitySettingsProvider(appComponent);
        final Provider delegateProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ActivityDelegateFactory(activityStateProvider, navigatorHolderProvider, activitySettingsProvider)
        ));
        final GameLauncherProvider gameLauncherProvider = new GameLauncherProvider(appComponent);
        final SchedulerProvider schedulerProvider = new SchedulerProvider(appComponent);
        final RoomLoaderFactory roomLoaderFactory = new RoomLoaderFactory(schedulerProvider);
        final RoomApiProvider roomApiProvider = new RoomApiProvider(appComponent);
        final ResourcesApiProvider resourcesApiProvider = new ResourcesApiProvider(appComponent);
        final ResourcesDaoProvider resourcesDaoProvider = new ResourcesDaoProvider(appComponent);
        final ResourcesStorageProvider resourcesStorageProvider = new ResourcesStorageProvider(appComponent);
        // One repository factory feeds the download and update use cases and the create-game
        // repository, so all three draw on the same resources providers.
        final ResourcesRepositoryFactory resourcesRepositoryFactory = ResourcesRepositoryFactory.create(
                resourcesApiProvider,
                resourcesDaoProvider,
                resourcesStorageProvider,
                new ResourcesVersionProvider(appComponent),
                new ResourcesFilesProvider(appComponent)
        );
        final GameSettingsProvider gameSettingsProvider = new GameSettingsProvider(appComponent);
        // Check, download and update interactors share the scheduler and game settings providers;
        // they and the room and players loaders all go into CreateGameRepositoryFactory.
        final CheckResourcesUseCaseFactory checkResourcesUseCaseFactory =
                new CheckResourcesUseCaseFactory(resourcesApiProvider, resourcesStorageProvider);
        final ResourcesCheckInteractorFactory resourcesCheckInteractorFactory =
                new ResourcesCheckInteractorFactory(schedulerProvider, gameSettingsProvider, checkResourcesUseCaseFactory);
        final AssetsApiProvider assetsApiProvider = new AssetsApiProvider(appComponent);
        final AssetsConfigProvider assetsConfigProvider = new AssetsConfigProvider(appComponent);
        final AssetsStorageProvider assetsStorageProvider = new AssetsStorageProvider(appComponent);
        final DownloadResourcesUseCaseFactory downloadResourcesUseCaseFactory = new DownloadResourcesUseCaseFactory(
                assetsApiProvider,
                assetsConfigProvider,
                resourcesRepositoryFactory,
                resourcesApiProvider,
                assetsStorageProvider,
                resourcesStorageProvider
        );
        final DownloadManagerProvider downloadManagerProvider = new DownloadManagerProvider(appComponent);
        final ResourcesDownloadInteractorFactory resourcesDownloadInteractorFactory = new ResourcesDownloadInteractorFactory(
                downloadResourcesUseCaseFactory,
                downloadManagerProvider,
                schedulerProvider,
                gameSettingsProvider
        );
        final UpdateResourcesUseCaseFactory updateResourcesUseCaseFactory = UpdateResourcesUseCaseFactory.create(
                assetsApiProvider,
                resourcesRepositoryFactory,
                resourcesApiProvider,
                assetsStorageProvider,
                resourcesStorageProvider
        );
        final ResourcesUpdateInteractorFactory resourcesUpdateInteractorFactory =
                new ResourcesUpdateInteractorFactory(schedulerProvider, gameSettingsProvider, updateResourcesUseCaseFactory);
        final PlayersApiProvider playersApiProvider = new PlayersApiProvider(appComponent);
        final PlayersLoaderFactory playersLoaderFactory =
                new PlayersLoaderFactory(playersApiProvider, schedulerProvider, gameSettingsProvider);
        final RequestMapperProvider requestMapperProvider = new RequestMapperProvider(appComponent);
        final CreateGameRepositoryFactory createGameRepositoryFactory = new CreateGameRepositoryFactory(
                roomLoaderFactory,
                roomApiProvider,
                resourcesRepositoryFactory,
                resourcesCheckInteractorFactory,
                resourcesDownloadInteractorFactory,
                resourcesUpdateInteractorFactory,
                playersLoaderFactory,
                requestMapperProvider
        );
        final AnalyticsProvider analyticsProvider = new AnalyticsProvider(appComponent);
        // Cached with DoubleCheck, so every get on it returns one view model for this graph; the
        // factory below is built on this cached provider.
        final Provider createGameViewModelProvider = DoubleCheck.provider(new CreateGameViewModelProvider(
                gameLauncherProvider,
                createGameRepositoryFactory,
                requestMapperProvider,
                analyticsProvider
        ));
        final Provider viewModelFactoryProvider =
                DoubleCheck.provider(new CreateGameViewModelFactoryProvider(createGameViewModelProvider));
        // The navigation observer and view model factory are cached too, though each is read only
        // once below.
        final Provider navigationObserverProvider =
                DoubleCheck.provider(new NavigationHolderActivityObserverFactory(navigatorHolderProvider));

        // Fields are assigned only after the whole graph exists; the tracker, resource manager and
        // progress controller come straight from AppComponent without a DoubleCheck wrapper.
        final ScreenComponentTracker tracker = appComponent.componentTracker();
        l_2.u(tracker, "Cannot return null from a non-@Nullable component method");
        componentTracker = tracker;
        activityDelegate = (ActivityDelegate) delegateProvider.get();
        viewModelFactory = (CreateGameViewModelFactory) viewModelFactoryProvider.get();
        navigationObserver = (NavigationHolderActivityObserver) navigationObserverProvider.get();
        final ResourceManager manager = appComponent.resourceManager();
        l_2.u(manager, "Cannot return null from a non-@Nullable component method");
        resourceManager = manager;
        final ProgressController controller = appComponent.progressController();
        l_2.u(controller, "Cannot return null from a non-@Nullable component method");
        progressController = controller;
    }

}
