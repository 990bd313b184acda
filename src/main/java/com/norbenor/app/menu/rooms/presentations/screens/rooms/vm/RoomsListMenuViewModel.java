/*
 * Keeps a live list of game rooms for a menu screen, fed by a socket connection that opens on
 * resume and is torn down on pause. openConnection subscribes to the socket state stream, and each
 * state either resets the room subscriptions and publishes a loading or network-error result, or
 * starts room updates, reconnect watching and, in the ready state, filtered room requests. Room
 * updates arrive either as a full list or as created, updated and deleted deltas, which
 * applyRoomsUpdate merges onto the list last held in roomsLiveData. Each subscription lives in its
 * own Disposable field so it can be disposed and nulled on its own, and disposeAll clears them all
 * before a fresh connection.
 */
package com.norbenor.app.menu.rooms.presentations.screens.rooms.vm;

import android.util.Pair;

import app.common.ResultModel;
import app.game.GameRepository;
import app.rooms.R;
import app.rooms.RoomsRepository;
import app.settings.FilterRepository;

import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.menu.rooms.data.models.ui.PaginationModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomsListModel;
import com.norbenor.socketio.data.SocketUIState;
import com.norbenor.socketio.provider.SocketInteractor;

import core.livedata.LiveEvent;
import core.navigation.Router;
import core.rx.SchedulersProvider;
import core.rx.SchedulersTransformer;
import core.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import shared.config.AppConfig;
import shared.navigation.Screens;
import shared.resources.ResourceProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import util.Logger;
import util.Results;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class RoomsListMenuViewModel extends BaseViewModel implements LifecycleObserver {

    // rx
    public Disposable roomsDisposable;
    /**
     * Only openConnection sets this and only disposeAll clears it, so socket state changes never
     * drop the connection itself.
     */
    public Disposable connectionDisposable;
    public Disposable reconnectDisposable;
    public Disposable filteredRoomsDisposable;
    public Disposable gameEntityDisposable;

    // data
    public final BehaviorSubject<PaginationModel> paginationSubject;

    // lvds
    public final MutableLiveData<ResultModel<List<RoomModel>>> roomsLiveData = new MutableLiveData<>();

    // event lvds
    public final LiveEvent<Boolean> loadingState = new LiveEvent<>();
    public final LiveEvent<String> messageEvent = new LiveEvent<>();

    // repo
    public final FilterRepository filterRepository;
    public final RoomsRepository roomsRepository;
    public final GameRepository gameRepository;

    // sys
    public final ResourceProvider resourceProvider;
    public final SocketInteractor socketInteractor;
    public final SchedulersProvider schedulers;
    public final Router router;

    public RoomsListMenuViewModel(Router router,
                                  SchedulersProvider schedulers,
                                  RoomsRepository roomsRepository,
                                  AppConfig config,
                                  SocketInteractor socketInteractor,
                                  ResourceProvider resourceProvider,
                                  GameRepository gameRepository,
                                  FilterRepository filterRepository
    ) {
        this.router = router;
        this.schedulers = schedulers;
        this.roomsRepository = roomsRepository;
        this.socketInteractor = socketInteractor;
        this.gameRepository = gameRepository;
        this.resourceProvider = resourceProvider;
        this.filterRepository = filterRepository;
        // Seeded with an initial page so combineLatest in subscribeFilteredRooms can emit as soon
        // as the first filter arrives.
        paginationSubject = BehaviorSubject.createDefault(PaginationModel.initial());
        // Starts with a result carrying no data, so the first delta update in applyRoomsUpdate
        // merges onto an empty list.
        roomsLiveData.setValue(new ResultModel<>(3, null, null, null));
    }

    /**
     * Keeps an existing room at its position and appends unknown ones; for example, [A, B, C] with
     * an updated B gives [A, B', C], while a new D gives [A, B, C, D]. When findRoomById returns
     * null, indexOf yields -1 as long as the list holds no null entries.
     */
    public final void replaceOrAddRoom(RoomModel room,
                                       List<RoomModel> rooms) {
        RoomModel currRoom = findRoomById(room.getRowId(), rooms);
        int index = rooms.indexOf(currRoom);
        if (index != -1) {
            rooms.remove(index);
            rooms.add(index, room);
        } else {
            rooms.add(room);
        }
    }

    public void setRoomConnected(String roomId,
                                 boolean connected) {
        // The andThen chain runs strictly in sequence: the old game is cleared, the new id is
        // saved, and only then is the room marked connected.
        if (connected) {
            disposables.subscribeCompletable(gameRepository.clearGame()
                    .andThen(gameRepository.saveGameId(roomId))
                    .andThen(roomsRepository.setConnected(roomId, connected))
                    .compose(upstream -> SchedulersTransformer.applyCompletable(Schedulers.io(), upstream)), null, null);
        } else {
            // The socket is disconnected only after the repository has stored the disconnected
            // flag.
            disposables.subscribeCompletable(roomsRepository.setConnected(roomId, connected)
                    .compose(upstream -> SchedulersTransformer.applyCompletable(Schedulers.io(), upstream)),
                    () -> socketInteractor.disconnect(true), null);
        }
    }

    public final void disposeAll() {
        disposeRoomsSubscription();
        disposeFilteredRooms();
        disposeReconnectSubscriptions();
        disposables.dispose(connectionDisposable);
        connectionDisposable = null;
    }

    public final void disposeFilteredRooms() {
        disposables.dispose(filteredRoomsDisposable);
        filteredRoomsDisposable = null;
    }

    public final void disposeRoomsSubscription() {
        disposables.dispose(roomsDisposable);
        roomsDisposable = null;
    }

    public final void disposeReconnectSubscriptions() {
        disposables.dispose(reconnectDisposable);
        reconnectDisposable = null;
        disposables.dispose(gameEntityDisposable);
        gameEntityDisposable = null;
    }

    public final void subscribeReconnect() {
        // Repeated connected or ready states would otherwise stack a second reconnect listener.
        if (reconnectDisposable != null) {
            return;
        }

        disposeReconnectSubscriptions();
        reconnectDisposable = disposables.subscribe(
                roomsRepository.observeReconnectRoomId()
                        .compose(upstream -> SchedulersTransformer.applyFlowable(Schedulers.io(), upstream)),
                roomId -> navigateWithAction("com.norbenor.deberz2.action.room_reconnect", roomId)
        );

        // Each game-reconnect entity marks its game as not connected, and the emitted id is
        // discarded.
        gameEntityDisposable = disposables.subscribe(
                roomsRepository.observeGameReconnect()
                        .flatMapSingle(entity -> roomsRepository.setConnected(entity.getGameId(), false).toSingleDefault(entity.getGameId()))
                        .compose(upstream -> SchedulersTransformer.applyFlowable(Schedulers.io(), upstream)),
                ignore -> {
                }
        );
    }

    public final void subscribeRoomsUpdates() {
        // Drops any earlier room stream first so only one stream feeds roomsLiveData, and each
        // emission is merged by applyRoomsUpdate before it is wrapped as success.
        disposeRoomsSubscription();
        roomsDisposable = disposables.subscribe(
                roomsRepository.observeRooms()
                        .map(this::applyRoomsUpdate)
                        .map(Results::success)
                        .compose(upstream -> SchedulersTransformer.applyFlowable(Schedulers.io(), upstream)),
                roomsLiveData::setValue
        );
    }

    /**
     * Linear search by getId that returns null when nothing matches; a room whose id is null would
     * throw here.
     */
    public final RoomModel findRoomById(String id,
                                        List<RoomModel> rooms) {
        for (RoomModel roomModel : rooms) {
            if (roomModel.getId().equals(id)) {
                return roomModel;
            }
        }
        return null;
    }

    public void showLoading(RoomsFilterModel value) {
        ResultModel<List<RoomModel>> result = Results.loading();
        // Uses postValue because subscribeFilteredRooms calls this from doOnNext on the io
        // scheduler.
        roomsLiveData.postValue(result);
    }

    public void onSocketStateChanged(SocketUIState state) {
        Logger.log("socket", "state " + state);
        // states are told apart by their declaration order
        int ordinal = state.ordinal();
        // Drops the room, filter and reconnect subscriptions but keeps the socket subscription, so
        // a later state can restart them.
        if (ordinal == 0) {
            ResultModel<List<RoomModel>> loadingResult = Results.loading();
            roomsLiveData.setValue(loadingResult);
            disposeRoomsSubscription();
            disposeFilteredRooms();
            disposeReconnectSubscriptions();
        } else if (ordinal == 1 || ordinal == 2) {
            subscribeReconnect();
            subscribeRoomsUpdates();
            if (state == SocketUIState.READY) {
                subscribeFilteredRooms();
            }
        } else if (ordinal == 3) {
            // The data subscriptions are dropped as in the first branch, and the connection stays
            // open to report the next state.
            ResultModel<List<RoomModel>> errorResult = Results.errorMessage(resourceProvider.getString(R.string.error_network), null);
            roomsLiveData.setValue(errorResult);
            disposeRoomsSubscription();
            disposeFilteredRooms();
            disposeReconnectSubscriptions();
        }
    }

    /**
     * disposeAll also drops the socket subscription, so no further states arrive until
     * openConnection runs again.
     */
    public void onConnectionError(Throwable throwable) {
        disposeAll();
        errorEvent.setValue(throwable);
        errorEvent.e();
        ResultModel<List<RoomModel>> errorResult = Results.error(throwable);
        roomsLiveData.setValue(errorResult);
    }

    /**
     * Same reset as onConnectionError, here reached when a filtered room request fails.
     */
    public void onUpdatesError(Throwable throwable) {
        disposeAll();
        errorEvent.setValue(throwable);
        errorEvent.e();
        ResultModel<List<RoomModel>> errorResult = Results.error(throwable);
        roomsLiveData.setValue(errorResult);
    }

    /**
     * A full list replaces everything; otherwise deltas are applied to a copy of the previous
     * data. For example, previous [A, B] with created [C], updated [B'] and deleted ["A"] becomes
     * [A, B, C], then [A, B', C], then [B', C].
     */
    public final List<RoomModel> applyRoomsUpdate(RoomsListModel updates) {
        List<RoomModel> result = new ArrayList<>();
        if (updates.getList() != null) {
            result.addAll(updates.getList());

            // A full list that also carries deltas is logged as an exception, and its deltas are
            // not applied.
            if ((updates.getCreatedRooms() != null && !updates.getCreatedRooms().isEmpty())
                    || (updates.getUpdatedRooms() != null && !updates.getUpdatedRooms().isEmpty())
                    || (updates.getDeletedRooms() != null && updates.getDeletedRooms().length != 0)) {
                Logger.logException(new IllegalStateException("Wrong model state " + updates));
            }

            return result;
        }

        ResultModel<List<RoomModel>> prevResultModel = roomsLiveData.getValue();
        List<RoomModel> rooms;
        // Copying into the new result list leaves the list held by the previous result untouched
        // when deltas are applied.
        if (prevResultModel != null && (rooms = prevResultModel.data) != null && !rooms.isEmpty()) {
            result.addAll(prevResultModel.data);
        }

        if (updates.getCreatedRooms() != null && !updates.getCreatedRooms().isEmpty()) {
            for (RoomModel room : updates.getCreatedRooms()) {
                replaceOrAddRoom(room, result);
            }
        }
        if (updates.getUpdatedRooms() != null && !updates.getUpdatedRooms().isEmpty()) {
            for (RoomModel room : updates.getUpdatedRooms()) {
                replaceOrAddRoom(room, result);
            }
        }

        // An id with no matching room makes findRoomById return null, and removing null then
        // changes nothing.
        if (updates.getDeletedRooms() != null) {
            for (String id : updates.getDeletedRooms()) {
                result.remove(findRoomById(id, result));
            }
        }

        return result;
    }

    public final void openConnection() {
        Logger.log("socket", "openConnection ");
        // Resetting first means a second call replaces the old connection and everything that
        // hangs off it.
        disposeAll();
        ResultModel<List<RoomModel>> waitResult = Results.loading();
        roomsLiveData.setValue(waitResult);
        connectionDisposable = disposables.subscribeWithErrors(
                socketInteractor.keepConnection()
                        .compose(upstream -> SchedulersTransformer.applyFlowable(Schedulers.io(), upstream)),
                this::onSocketStateChanged,
                this::onConnectionError
        );
    }

    /**
     * While roomsLiveData holds a failed result, the error is shown instead of opening the room
     * screen with the action and id.
     */
    public void navigateWithAction(String action,
                                   String id) {
        ResultModel<List<RoomModel>> result = roomsLiveData.getValue();
        // status 2 marks a failed result
        boolean isError = result != null && result.status == 2;
        if (isError) {
            showError(result.error);
        } else {
            router.getNavigator().navigate(Screens.ROOM.key, new Pair<>(action, id));
        }
    }

    /**
     * Any change to either the filter or the pagination sends a new room request with the filter
     * and the page count. Because doOnNext comes before distinctUntilChanged, loading is posted
     * even for a repeated filter that sends no request.
     */
    public final void subscribeFilteredRooms() {
        disposeFilteredRooms();
        // filter changes without repeats, combined with the latest pagination
        Flowable<RoomsFilterModel> filters = filterRepository.getRoomsFilter()
                        .observeOn(schedulers.io())
                        .doOnNext(this::showLoading)
                        .observeOn(schedulers.ui())
                .distinctUntilChanged();
        // Pair is raw here, so its fields are cast back to the filter and pagination types in the
        // request step.
        BiFunction<RoomsFilterModel, PaginationModel, Pair> combiner = Pair::new;
        // Each completed request emits its pair, which the subscriber ignores, and a failure ends
        // the stream through onUpdatesError.
        filteredRoomsDisposable = disposables.subscribeWithErrors(
                Flowable.combineLatest(filters, paginationSubject.toFlowable(BackpressureStrategy.LATEST), combiner)
                        .flatMapSingle(pair ->
                                roomsRepository.requestRooms((RoomsFilterModel) pair.first, ((PaginationModel) pair.second).getCount())
                                        .toSingleDefault(pair)
                        )
                        .compose(upstream -> SchedulersTransformer.applyFlowable(Schedulers.io(), upstream)),
                pair -> {
                },
                this::onUpdatesError
        );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Disposing on pause also closes the socket subscription, so nothing updates while the
        // screen is hidden.
        disposeAll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Each resume rebuilds the connection from scratch, starting from a loading state.
        openConnection();
    }
}
