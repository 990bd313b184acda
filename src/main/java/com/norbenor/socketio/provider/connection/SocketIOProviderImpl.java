/*
 * Drives one socket.io Socket and publishes its lifecycle as SocketState snapshots. create() must
 * run before connect() and before subscribing to listeners, because they use the socket field.
 * disconnect() closes the socket and clears the field, after which emit() does nothing.
 * setSocketState and errorOccurred store a new snapshot and push it to the PublisherInfo records
 * in stateSubjects, which are added on subscribe and removed on dispose. The listener methods wrap
 * socket callbacks as Flowable or Single and remove the callback on cancellation.
 */
package com.norbenor.socketio.provider.connection;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketEvent;
import com.norbenor.socketio.provider.time.ServerTimeProvider;

import base.lib.support.services.common.logging.AppLog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.socket.backo.Backoff;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocketIOProviderImpl implements SocketIOProvider {
  public final CreateSocketIOProvider createSocketIOProvider;
  public final ServerTimeProvider serverTimeProvider;
  /**
   * Copy-on-write, so the for-each in setSocketState iterates a snapshot while subscriptions are
   * added or removed.
   */
  public final List<PublisherInfo> stateSubjects;

  public Socket socket;
  /**
   * Last emitted and last received event names, used by checkEmits and checkEvents to spot
   * back-to-back repeats.
   */
  public String previousEmit;
  public String previousEvent;
  public SocketState socketState;

  public SocketIOProviderImpl(final CreateSocketIOProvider createSocketIOProvider,
                              final ServerTimeProvider serverTimeProvider) {
    this.createSocketIOProvider = createSocketIOProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.stateSubjects = new CopyOnWriteArrayList<>();
    // Starts CLOSED with no previous state.
    this.socketState = SocketState.state(SocketState.State.CLOSED, serverTimeProvider.getTime(), null);
  }

  /**
   * Logs an exception, without throwing, when the same event is emitted twice in a row and its
   * name contains one of the listed names. previousEmit is updated on every call, so emits of A,
   * B, A report nothing.
   */
  private void checkEmits(final String event, final Object... jsonArgs) {
    if (event != null && event.equals(previousEmit)) {
      if (event.contains("game.ready") || event.contains("game.connect") || event.contains("game.newcarddeck")
          || event.contains("game.opencards") || event.contains("game.closedcards")) {
        AppLog.logException(new RuntimeException("Emits are equal " + event + ", " + Arrays.toString(jsonArgs)));
      }
    }
    previousEmit = event;
  }

  /**
   * Same rule for received events, with its own name list and previousEvent.
   */
  private void checkEvents(final String event, final Object... jsonArgs) {
    if (event != null && event.equals(previousEvent)) {
      if (event.contains("game.allplayersready") || event.contains("game.connect") || event.contains("game.getnewcarddeck")
          || event.contains("game.getopencards") || event.contains("game.getclosedcards")) {
        AppLog.logException(new IllegalArgumentException("Events are equal " + event + ", " + Arrays.toString(jsonArgs)));
      }
    }
    previousEvent = event;
  }

  /**
   * fromCallable defers building the record until subscription, so each subscriber gets its own
   * BehaviorSubject seeded with the error-free current state; a null builder turns error support
   * on.
   */
  private Observable<SocketState> createBehavior(PublisherBuilder builder) {
    final Single<PublisherInfo> infoSingle = Single.fromCallable(() ->
        new PublisherInfo(BehaviorSubject.createDefault(getSocketStateFresh()), builder == null || builder.errorSupport));
    // The subject is tracked in stateSubjects while it has a subscriber
    final Function<PublisherInfo, Observable<SocketState>> mapper = info -> info.subject
        .doOnSubscribe(disposable -> stateSubjects.add(info))
        .doOnDispose(() -> stateSubjects.remove(info));
    return infoSingle.flatMapObservable(mapper);
  }

  @SuppressWarnings("WeakerAccess")
  public void listenOnce(final String event, final SingleEmitter<SocketEvent> emitter) {
    // Captured now, so cancellation removes the listener from this socket even if the field is
    // later replaced or cleared.
    final Socket socket = this.socket;
    final Emitter.Listener listener = args -> {
      if (!emitter.isDisposed()) {
        AppLog.log(TAG, "EVENT: " + event + ", data: " + Arrays.toString(args));
        checkEvents(event, args);
        emitter.onSuccess(new SocketEvent(args));
      }
    };
    AppLog.log(TAG, "ONCE: " + event);
    socket.once(event, listener);
    final Cancellable disposable = () -> {
      off(socket, event, listener);
    };
    emitter.setCancellable(disposable);
  }

  @SuppressWarnings("WeakerAccess")
  public void listenOnceEmit(final String listen, final String emit, final Object data, final SingleEmitter<SocketEvent> emitter) {
    final Socket socket = this.socket;
    final Emitter.Listener listener = args -> {
      if (!emitter.isDisposed()) {
        AppLog.log(TAG, "EVENT: " + listen + ", data: " + Arrays.toString(args));
        checkEvents(emit, args);
        emitter.onSuccess(new SocketEvent(args));
      }
    };
    AppLog.log(TAG, "ONCE: " + listen);
    // Registered before the emit, so a reply that arrives immediately is not missed.
    socket.once(listen, listener);
    emit(emit, data);
    final Cancellable disposable = () -> {
      off(socket, listen, listener);
    };
    emitter.setCancellable(disposable);
  }

  private void off(final Socket socket, final String event, final Emitter.Listener listener) {
    AppLog.log(TAG, "OFF: " + event);
    socket.off(event, listener);
  }

  @Override
  public boolean canReconnect() {
    final Manager manager = socket.io();
    // socket.io-client keeps the reconnect attempts made so far in a private Backoff.
    try {
      final Field backoff = Manager.class.getDeclaredField("backoff");
      backoff.setAccessible(true);
      // Example: 3 attempts against a limit of 5 gives true, and 5 against 5 gives false. Throws
      // if socket is null.
      return ((Backoff) backoff.get(manager)).getAttempts() < manager.reconnectionAttempts();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void connect() {
    // Subscribers see OPENING before the socket starts opening.
    setSocketState(SocketState.State.OPENING);
    AppLog.log(TAG, "CONNECT");
    final Socket socket = this.socket;
    // Closing first restarts a connection that is already open or pending, instead of leaving it
    // running.
    socket.close();
    socket.open();
  }

  @Override
  public void create(final String url, final Map<String, String> params) {
    try {
      AppLog.log(TAG, "CREATED");
      // A malformed URI becomes an IllegalStateException.
      socket = createSocketIOProvider.create(createUri(url, params));
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void disconnect() {
    if (socket != null) {
      AppLog.log(TAG, "DISCONNECT");

      // A connected socket is reported as CLOSING, an unconnected one as CLOSED.
      if (socket.connected()) {
        socket.close();
        setSocketState(SocketState.State.CLOSING);
      } else {
        socket.close();
        setSocketState(SocketState.State.CLOSED);
      }

      // Cleared so isConnected returns false and emit becomes a no-op until create is called
      // again.
      socket = null;
    } else {
      setSocketState(SocketState.State.CLOSED);
    }
  }

  @Override
  public void emit(final String event, final Object... args) {
    // Emits before create or after disconnect are dropped silently.
    if (socket == null) {
      return;
    }
    AppLog.log(TAG, "Emit: " + event + ", data: " + Arrays.toString(args));
    checkEmits(event, args);
    socket.emit(event, args);
  }

  @Override
  public void errorOccurred(final Exception exception) {
    // Keeps the current state as both state and previous state and attaches the exception, so the
    // lifecycle position does not change.
    this.socketState = SocketState.errorOccurred(
        exception, serverTimeProvider.getTime(), getSocketState().getState(), getSocketState().getState()
    );

    if (stateSubjects.isEmpty()) {
      return;
    }

    // Only subscriptions that left errorSupport on receive error snapshots.
    for (int index = stateSubjects.size() - 1; index >= 0; index--) {
      final PublisherInfo info = stateSubjects.get(index);
      if (info.errorSupport) {
        info.setState(socketState);
      }
    }
  }

  @Override
  public SocketState getSocketState() {
    return socketState;
  }

  @Override
  public SocketState getSocketStateFresh() {
    final SocketState currentState = getSocketState();
    // Falls back to server time when the snapshot has none.
    final Date stateTime = currentState.getStateTime() != null ? currentState.getStateTime() : serverTimeProvider.getTime();
    // An errored snapshot is replaced by one with the same state and no exception, so new
    // subscribers start from an error-free value; the stored field keeps the error.
    return socketState.hasError()
        ? SocketState.state(currentState.getState(), stateTime, currentState.getState())
        : currentState;
  }

  @Override
  public Observable<SocketState> getStatePublisher(PublisherBuilder builder) {
    final Observable<SocketState> behavior = createBehavior(builder);
    // Drops the seeded current state, so subscribers see only later changes; getStateStream keeps
    // it.
    return behavior.skip(1L);
  }

  @Override
  public Observable<SocketState> getStateStream(PublisherBuilder builder) {
    return createBehavior(builder);
  }

  @Override
  public boolean isConnected() {
    final Socket socket = this.socket;
    return socket != null && socket.connected();
  }

  @Override
  public Flowable<SocketEvent> on(final String event) {
    // BUFFER queues every event, with no bound, until the subscriber requests it.
    return Flowable.create(emitter -> {
      // Read at subscription time, not when on() is called, so subscribing before create throws.
      final Socket socket = this.socket;
      final Emitter.Listener listener = args -> {
        if (!emitter.isCancelled()) {
          AppLog.log(TAG, "EVENT: " + event + ", data: " + Arrays.toString(args));
          checkEvents(event, args);
          emitter.onNext(new SocketEvent(args));
        }
      };
      AppLog.log(TAG, "ON: " + event);
      socket.on(event, listener);
      final Cancellable disposable = () -> off(socket, event, listener);
      emitter.setCancellable(disposable);
    }, BackpressureStrategy.BUFFER);
  }

  @Override
  public Flowable<SocketEvent> onEmit(final String emit, final String listen, final Object data) {
    return Flowable.create(emitter -> {
      final Socket socket = this.socket;
      final Emitter.Listener listener = args -> {
        if (!emitter.isCancelled()) {
          AppLog.log(TAG, "EVENT: " + listen + ", data: " + Arrays.toString(args));
          checkEvents(emit, args);
          emitter.onNext(new SocketEvent(args));
        }
      };
      AppLog.log(TAG, "ON: " + listen);
      socket.on(listen, listener);
      // Emitted after the listener is registered, so the first reply reaches it; each new
      // subscription emits again.
      emit(emit, data);
      final Cancellable disposable = () -> off(socket, listen, listener);
      emitter.setCancellable(disposable);
    }, BackpressureStrategy.BUFFER);
  }

  @Override
  public Single<SocketEvent> once(final String event) {
    // Nothing is registered until subscription, and each subscriber gets its own listener.
    return Single.create(emitter -> {
      listenOnce(event, emitter);
    });
  }

  @Override
  public Single<SocketEvent> onceEmit(final String emit, final String listen, final Object data) {
    return Single.create(emitter -> {
      listenOnceEmit(listen, emit, data, emitter);
    });
  }

  @Override
  public void setSocketState(final SocketState.State state) {
    // The outgoing state becomes previousState: OPEN followed by setSocketState(CLOSING) gives
    // state CLOSING with previous OPEN.
    this.socketState = SocketState.state(state, serverTimeProvider.getTime(), getSocketState().getState());

    if (stateSubjects.isEmpty()) {
      return;
    }

    // Every subscription receives it, including those with errorSupport off.
    for (PublisherInfo info : stateSubjects) {
      info.setState(socketState);
    }
  }

  /**
   * The socket's address: the url with params as its query, which socket.io-client sends on
   * connecting.
   */
  private static URI createUri(final String url, final Map<String, String> params) throws URISyntaxException {
    // Example: params {room: "a b", id: "7"} give url?room=a+b&id=7, in the map's iteration order;
    // keys and values are form-encoded in UTF-8.
    final StringBuilder query = new StringBuilder();
    if (params != null) {
      for (Map.Entry<String, String> param : params.entrySet()) {
        query.append(query.length() == 0 ? "" : "&")
            .append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
            .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
      }
    }
    // Null or empty params leave the url unchanged.
    return new URI(query.length() == 0 ? url : url + "?" + query);
  }
}
