/*
 * On creation, subscribes to the download helper's progress subject and reposts every update to
 * updateInfoSubject, whatever the thread. resolveLoadStatus stores the game and score that
 * onResourcesLoaded and startGame read later; if it has not run, they see null. onCleared ends the
 * subscription.
 */
package org.project.app.game.creator.presentation.screen.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.norbenor.app.common.data.models.ui.progress.ProgressInfo;
import com.norbenor.app.game.data.models.StartGameModel;
import com.norbenor.base.data.entities.models.room.RoomInfoModel;

import h.project.base.analytics.Analytics;
import io.reactivex.disposables.Disposable;

import org.project.app.game.creator.data.mapper.RequestMapper;
import org.project.app.game.creator.data.repository.CreateGameRepository;
import org.project.app.game.creator.domain.launcher.GameLauncher;
import org.project.base.presentation.viewmodel.BaseViewModel;
import org.project.tools.rx.SchedulersTransformer;

/**
 * The game creator's state: the loading's progress (updateInfoSubject), then the game screen's
 * start request once the resources and the game are there (alreadyResourcesLoadedSubject).
 */
public class CreateGameViewModel extends BaseViewModel {
    public final GameLauncher gameLauncher;
    public final CreateGameRepository repository;
    public final RequestMapper requestMapper;
    public final Analytics analytics;
    public final SchedulersTransformer schedulersTransformer = new SchedulersTransformer();
    public final MutableLiveData<ProgressInfo> updateInfoSubject = new MutableLiveData<>();
    public final MutableLiveData<StartGameModel> alreadyResourcesLoadedSubject = new MutableLiveData<>();
    /**
     * Kept so onCleared can end the subscription; otherwise the subject would keep posting to this
     * screen's LiveData after the screen is gone.
     */
    public final Disposable progress;
    public RoomInfoModel game;
    public Integer playScore;

    public CreateGameViewModel(GameLauncher gameLauncher, CreateGameRepository repository, RequestMapper requestMapper,
                               Analytics analytics) {
        this.gameLauncher = gameLauncher;
        this.repository = repository;
        this.requestMapper = requestMapper;
        this.analytics = analytics;
        // postValue is used because progress may arrive on the download scheduler's thread. If
        // several values arrive before the main thread runs, LiveData delivers only the latest.
        progress = repository.resourcesLoader.download.downloadManager.progress.subscribe(updateInfoSubject::postValue);
    }

    public void prepareLoading() {
        ProgressInfo info = new ProgressInfo(ProgressInfo.LOAD_GAME);
        info.setStatus(requestMapper.checkingText);
        updateInfoSubject.postValue(info);
    }

    /** Keeps the game and the score (null when there is none); 0: loaded. */
    public Integer resolveLoadStatus(boolean hasPlayScore, int validPlayScore, RoomInfoModel playData) {
        game = playData;
        // A false flag stores null whatever validPlayScore holds: (false, 5) keeps null and (true,
        // 5) keeps 5.
        playScore = hasPlayScore ? validPlayScore : null;
        return 0;
    }

    public void onResourcesLoaded(String mode, Integer status) {
        analytics.logEvent("game_created");
        // setValue is the main-thread form, so this must be called on the main thread. The event
        // is logged before the request is published.
        alreadyResourcesLoadedSubject.setValue(requestMapper.map(mode, playScore));
    }

    public void startGame(Activity activity, StartGameModel request) {
        // Passes the game kept by resolveLoadStatus. The launcher registers a game component only
        // when that game has an id.
        gameLauncher.launch(activity, request, game);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the progress subscription after the base class has done its own clearing.
        progress.dispose();
    }
}
