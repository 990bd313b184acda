package app.mechanic.core.controller;

import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;
import app.core.json.GsonProvider;
import app.mechanic.base.controller.ReconnectableController;
import app.mechanic.base.scenes.GameScene;
import app.mechanic.core.controller.listeners.GameMechanicListener;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.core.data.models.events.MechanicLifecycleEvent;
import com.norbenor.mechanic.core.data.models.events.MechanicLifecycleMode;
import com.norbenor.mechanic.custom.data.models.AbstractMessageEntity;
import com.norbenor.mechanic.custom.data.models.AbstractMessagePayloadEntity;
import com.norbenor.mechanic.custom.data.models.GameConnectEntity;
import com.norbenor.mechanic.custom.data.models.GameStatusModel;
import com.norbenor.mechanic.custom.data.models.RequestClosedCardsEntity;
import com.norbenor.mechanic.custom.data.models.mapper.GameConfigModelMapper;
import com.norbenor.mechanic.custom.data.models.mapper.GameStatusModelMapper;
import com.norbenor.mechanic.custom.data.models.mapper.GameUserInfoModelMapper;
import com.norbenor.mechanic.fennelio.data.exceptions.GameException;
import com.norbenor.mechanic.fennelio.data.exceptions.UserLeftException;
import com.norbenor.mechanic.fennelio.data.models.events.CardEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CardEntity;
import com.norbenor.mechanic.multi.data.models.entities.ClosedCardsEntity;
import com.norbenor.mechanic.multi.data.models.entities.mappers.CardEntryMapper;
import com.norbenor.mechanic.multi.data.models.entities.mappers.CloasedCardsEntryMapper;
import com.norbenor.mechanic.multi.data.models.entities.mappers.CombinationEntryMapper;
import com.norbenor.socketio.data.TypedPayloadEntity;
import com.norbenor.socketio.provider.SocketInteractor;
import com.norbenor.socketio.provider.sockets.SocketsProvider;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import h.l.b.d.e.m.v_2;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * The server game's mechanic: it joins the game the room handed on over the game socket, asks
 * for the player's cards once the game has started, sends each card the player puts and takes
 * the other players' cards, and tells the screen attached to it (on the main thread) of the
 * game's scene, its end and its errors. It judges no move (the game's server does). The events
 * are the client's own choice, made here; the stand-in server uses them.
 */
public class GameMechanicController implements ReconnectableController {
    /** Joins the game: GameConnectEntity {gameId}. */
    public static final String EVENT_CONNECT = "game.connect";
    /** The game's statuses: TypedPayloadEntity {type, payload} (GameStatusModelMapper's types). */
    public static final String EVENT_STATUS = "game.status";
    /** Asks for the player's cards: RequestClosedCardsEntity {eventId, cards} (their count). */
    public static final String EVENT_CLOSED_CARDS = "game.closedcards";
    /** The player's cards: ClosedCardsEntity {eventId, cards}. */
    public static final String EVENT_GET_CLOSED_CARDS = "game.getclosedcards";
    /** A player's move, to and from the other players: AbstractMessageEntity {eventId, data: {tag, payload}}. */
    public static final String EVENT_MESSAGE = "game.abstractmessage";
    /** The player leaves the game. */
    public static final String EVENT_LEAVE = "game.leave";
    /** A move's tag: a card put, its payload a CardEntity {i, playerId}. */
    public static final String TAG_CARD = "card";
    /** The cards a player is dealt: the first deal of a game. */
    public static final int HAND_SIZE = 6;

    public final SocketInteractor socketInteractor;
    public final SocketsProvider sockets;
    public final GsonProvider gsonProvider;
    public final Supplier<String> playerId;
    public final String gameId;
    public final GameStatusModelMapper statusMapper;
    public final CloasedCardsEntryMapper cardsMapper = new CloasedCardsEntryMapper();
    public final CardEntryMapper cardMapper = new CardEntryMapper(new CombinationEntryMapper());
    /** The player's cards, the cards put on the table (by anyone) and the game's players. */
    public final List<GameCard> hand = new ArrayList<>();
    public final List<CardEventModel> table = new ArrayList<>();
    public final List<GameUserInfo> players = new ArrayList<>();
    public GameScene scene = new GameScene(GameScene.WAITING);
    /** The player's cards are asked for and not dealt yet. */
    public boolean busy;
    public GameMechanicListener listener;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GameMechanicController(SocketInteractor socketInteractor, SocketsProvider sockets, GsonProvider gsonProvider,
                                  Supplier<String> playerId, String gameId) {
        this.socketInteractor = socketInteractor;
        this.sockets = sockets;
        this.gsonProvider = gsonProvider;
        this.playerId = playerId;
        this.gameId = gameId;
        statusMapper = new GameStatusModelMapper(gsonProvider, GameUserInfoModelMapper::new, GameConfigModelMapper::new);
    }

    /** The screen follows the game; the first attach joins it. */
    public void attach(GameMechanicListener listener) {
        this.listener = listener;
        if (disposables.size() == 0) {
            join();
        }
        listener.onSceneChanged(scene);
    }

    public void detach() {
        listener = null;
    }

    public void clear() {
        disposables.clear();
        hand.clear();
        table.clear();
    }

    /** 7624 leaves the game, 3243 recreates it, 465 leaves the tutorial: each stops the game for the screen. */
    public void sendEvent(int event) {
        if (event == 7624) {
            // sent even when the game is cleared before the socket takes it
            send(EVENT_LEAVE, Map.of()).subscribe(() -> { }, v_2::r);
        }
        // told on the main thread's next turn: the screen asking to leave detaches, sends and attaches again
        Flowable.just(event).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
            if (listener != null) {
                listener.onLifecycleEvent(new MechanicLifecycleEvent(MechanicLifecycleMode.STOPPED, e));
            }
        });
    }

    public boolean isBusy() {
        return busy;
    }

    /** The server game has no step of its own that a back press undoes. */
    public boolean consumeBack() {
        return false;
    }

    @Override
    public void reconnect() {
        disposables.clear();
        join();
    }

    /** Puts one of the player's cards: it goes to the table and to the other players. */
    public void playCard(GameCard card) {
        CardEventModel move = new CardEventModel(card, null, playerId.get());
        hand.remove(card);
        table.add(move);
        emit(EVENT_MESSAGE, new AbstractMessageEntity(EventIdGenerator.generateId(),
                new AbstractMessagePayloadEntity(TAG_CARD, cardMapper.mapTo(move), null)));
        showScene(GameScene.TABLE);
    }

    private void join() {
        disposables.add(socketInteractor.keepConnection().subscribe(state -> { },
                error -> onError(new GameException(GameException.GAME_ERROR_BAD_CONNECTION))));
        listen(EVENT_STATUS, json -> onStatus(statusMapper.mapTo(gsonProvider.fromJson(json, TypedPayloadEntity.class))));
        listen(EVENT_GET_CLOSED_CARDS, json -> {
            busy = false;
            hand.addAll(cardsMapper.mapFrom(gsonProvider.fromJson(json, ClosedCardsEntity.class)).getCards());
            showScene(GameScene.TABLE);
        });
        listen(EVENT_MESSAGE, json -> {
            AbstractMessagePayloadEntity data = gsonProvider.fromJson(json, AbstractMessageEntity.class).getData();
            if (TAG_CARD.equals(data.getTag())) {
                table.add(cardMapper.mapFrom(gsonProvider.fromJson(data.getPayload(), CardEntity.class)));
                showScene(GameScene.TABLE);
            }
        });
        emit(EVENT_CONNECT, new GameConnectEntity(gameId));
    }

    private void onStatus(GameStatusModel status) {
        switch (status.getStatus()) {
            case GameStatusModel.Status.GAME_STARTED:
                players.clear();
                players.addAll(status.getGameUserInfos());
                busy = true;
                emit(EVENT_CLOSED_CARDS, new RequestClosedCardsEntity(EventIdGenerator.generateId(), HAND_SIZE));
                showScene(GameScene.TABLE);
                break;
            case GameStatusModel.Status.USER_DISCONNECTED:
                for (GameUserInfo player : players) {
                    if (player.getPlayerId().equals(status.getPlayerId())) {
                        onError(new UserLeftException(player));
                    }
                }
                break;
            case GameStatusModel.Status.GAME_WAS_DELETED:
                // the game is over
                sendEvent(GameException.GAME_ERROR_GAME_WAS_DELETED);
                break;
            default:
                v_2.n(v_2.b, "Game status " + status);
        }
    }

    private void listen(String event, Consumer<String> onEvent) {
        disposables.add(sockets.on(event).map(socketEvent -> socketEvent.getJson())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent, this::onError));
    }

    private Completable send(String event, Object data) {
        return Completable.defer(() -> sockets.emitOnReady(event, new JSONObject(gsonProvider.getGson().toJson(data))));
    }

    private void emit(String event, Object data) {
        disposables.add(send(event, data).subscribe(() -> { }, this::onError));
    }

    private void showScene(int id) {
        scene = new GameScene(id);
        if (listener != null) {
            listener.onSceneChanged(scene);
        }
    }

    private void onError(Throwable error) {
        Flowable.just(error).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
            if (listener == null || !listener.onError(e)) {
                v_2.r(e);
            }
        });
    }
}
