package com.norbenor.socketio.provider.connection;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketEvent;
import com.norbenor.socketio.provider.time.ServerTimeProvider;

import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import w.b.f0.e;
import w.b.f0.g;
import w.b.g0.b.b;
import w.b.i;
import w.b.q;
import w.b.t_2;
import w.b.x_2;
import w.b.y_2;
import w.c.b.d;
import w.c.b.o;

/**
 * Holds at most one socket. Each state change replaces socketState and is pushed to every tracked
 * state subject.
 */
public class SocketIOProviderImpl implements SocketIOProvider {
  public final CreateSocketIOProvider createSocketIOProvider;
  public final ServerTimeProvider serverTimeProvider;
  /**
   * Copy-on-write, so subscription callbacks can add or remove entries while setSocketState
   * iterates.
   */
  public final List<PublisherInfo> stateSubjects;

  public o socket;
  /**
   * Last emitted and received names, kept only to flag an immediate repeat.
   */
  public String previousEmit;
  public String previousEvent;
  public SocketState socketState;

  public SocketIOProviderImpl(final CreateSocketIOProvider createSocketIOProvider,
                              final ServerTimeProvider serverTimeProvider) {
    this.createSocketIOProvider = createSocketIOProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.stateSubjects = new CopyOnWriteArrayList<>();
    // The first snapshot has no previous state, so its previousState is null.
    this.socketState = SocketState.state(SocketState.State.CLOSED, serverTimeProvider.getTime(), null);
  }

  /**
   * Flags a listed game emit sent twice in a row. Only names are compared, not args, and
   * previousEmit is updated on every call.
   */
  private void checkEmits(final String event, final Object... jsonArgs) {
    if (event != null && event.equals(previousEmit)) {
      if (event.contains("game.ready") || event.contains("game.connect") || event.contains("game.newcarddeck")
          || event.contains("game.opencards") || event.contains("game.closedcards")) {
        v_2.r(new RuntimeException("Emits are equal " + event + ", " + Arrays.toString(jsonArgs)));
      }
    }
    previousEmit = event;
  }

  /**
   * Same repeat check for received events, against a separate list of names.
   */
  private void checkEvents(final String event, final Object... jsonArgs) {
    if (event != null && event.equals(previousEvent)) {
      if (event.contains("game.allplayersready") || event.contains("game.connect") || event.contains("game.getnewcarddeck")
          || event.contains("game.getopencards") || event.contains("game.getclosedcards")) {
        v_2.r(new IllegalArgumentException("Events are equal " + event + ", " + Arrays.toString(jsonArgs)));
      }
    }
    previousEvent = event;
  }

  private q<SocketState> createBehavior(PublisherBuilder builder) {
    // Each call makes its own subject, seeded with the error-free fresh state. A null builder
    // means errorSupport is true.
    final x_2<PublisherInfo> infoSingle = x_2.n(() ->
        new PublisherInfo(w.b.i0.a.s(getSocketStateFresh()), builder == null || builder.errorSupport));
    // The subject is tracked in stateSubjects while it has a subscriber
    final g<PublisherInfo, t_2<SocketState>> mapper = info -> info.subject
        .h(disposable -> stateSubjects.add(info))
        .g(() -> stateSubjects.remove(info));
    b.a(mapper, "mapper is null");
    return new w.b.g0.e.d.c<>(infoSingle, mapper);
  }

  @SuppressWarnings("WeakerAccess")
  public void listenOnce(final String event, final y_2 emitter) {
    // The listener is added to and removed from this captured socket, even if disconnect() later
    // clears the field. If create() has not run, the socket is null and this throws.
    final o socket = this.socket;
    final w.c.c.a.a_2 listener = args -> {
      w.b.g0.e.f.a.a_2 sink = (w.b.g0.e.f.a.a_2) emitter;
      if (!sink.h()) {
        v_2.n(TAG, "EVENT: " + event + ", data: " + Arrays.toString(args));
        checkEvents(event, args);
        sink.b(new SocketEvent(args));
      }
    };
    v_2.n(TAG, "ONCE: " + event);
    socket.c(event, socket.new b(event, listener));
    final e disposable = () -> {
      off(socket, event, listener);
    };
    ((w.b.g0.e.f.a.a_2) emitter).c(disposable);
  }

  @SuppressWarnings("WeakerAccess")
  public void listenOnceEmit(final String listen, final String emit, final Object data, final y_2 emitter) {
    final o socket = this.socket;
    final w.c.c.a.a_2 listener = args -> {
      w.b.g0.e.f.a.a_2 sink = (w.b.g0.e.f.a.a_2) emitter;
      if (!sink.h()) {
        v_2.n(TAG, "EVENT: " + listen + ", data: " + Arrays.toString(args));
        checkEvents(emit, args);
        sink.b(new SocketEvent(args));
      }
    };
    v_2.n(TAG, "ONCE: " + listen);
    // The listener is registered before emitting, so a fast reply is not missed.
    socket.c(listen, socket.new b(listen, listener));
    emit(emit, data);
    final e disposable = () -> {
      off(socket, listen, listener);
    };
    ((w.b.g0.e.f.a.a_2) emitter).c(disposable);
  }

  private void off(final o socket, final String event, final w.c.c.a.a_2 listener) {
    v_2.n(TAG, "OFF: " + event);
    socket.b(event, listener);
  }

  @Override
  public boolean canReconnect() {
    final d manager = socket.f;
    return manager.k.e < manager.g_3;
  }

  @Override
  public void connect() {
    // OPENING is published before the connect calls, so subscribers see it first.
    setSocketState(SocketState.State.OPENING);
    v_2.n(TAG, "CONNECT");
    final o socket = this.socket;
    w.c.g.a.a(new w.c.b.t_2(socket));
    w.c.g.a.a(new w.c.b.q(socket));
  }

  @Override
  public void create(final String url, final Map<String, String> params) {
    try {
      v_2.n(TAG, "CREATED");
      // A URISyntaxException from building the URI surfaces as an unchecked IllegalStateException.
      socket = createSocketIOProvider.create(l_2.z1(url, params));
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void disconnect() {
    // With a socket, the state becomes CLOSING when socket.c is true and CLOSED otherwise. Either
    // way the reference is dropped, so emit() becomes a no-op and create() must run again before
    // on() or once().
    if (socket != null) {
      v_2.n(TAG, "DISCONNECT");

      if (socket.c) {
        w.c.g.a.a(new w.c.b.t_2(socket));
        setSocketState(SocketState.State.CLOSING);
      } else {
        setSocketState(SocketState.State.CLOSED);
      }

      socket = null;
    } else {
      setSocketState(SocketState.State.CLOSED);
    }
  }

  @Override
  public void emit(final String event, final Object... args) {
    // With no socket the emit is dropped silently: nothing is queued and nothing is thrown.
    if (socket == null) {
      return;
    }
    v_2.n(TAG, "Emit: " + event + ", data: " + Arrays.toString(args));
    checkEmits(event, args);
    socket.a(event, args);
  }

  @Override
  public void errorOccurred(final Exception exception) {
    // The current state is used as both state and previousState, so only the error is new.
    this.socketState = SocketState.errorOccurred(
        exception, serverTimeProvider.getTime(), getSocketState().getState(), getSocketState().getState()
    );

    if (stateSubjects.isEmpty()) {
      return;
    }

    // Only subscribers with errorSupport receive it, but the stored snapshot keeps the error for
    // all.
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
    // Strips the error from an errored snapshot: an errored OPEN becomes OPEN with previousState
    // OPEN. A null stateTime falls back to the current server time.
    final SocketState currentState = getSocketState();
    final Date stateTime = currentState.getStateTime() != null ? currentState.getStateTime() : serverTimeProvider.getTime();
    return socketState.hasError()
        ? SocketState.state(currentState.getState(), stateTime, currentState.getState())
        : currentState;
  }

  @Override
  public q<SocketState> getStatePublisher(PublisherBuilder builder) {
    final q<SocketState> behavior = createBehavior(builder);
    return new w.b.g0.e.e.x_2<>(behavior, 1L);
  }

  @Override
  public q<SocketState> getStateStream(PublisherBuilder builder) {
    return createBehavior(builder);
  }

  @Override
  public boolean isConnected() {
    final o socket = this.socket;
    // False after disconnect(), because the field is then null.
    return socket != null && socket.c;
  }

  @Override
  public i<SocketEvent> on(final String event) {
    // Each subscription adds its own listener to the socket current at that moment and removes it
    // from that same socket on dispose.
    return i.d(emitter -> {
      final o socket = this.socket;
      final w.c.c.a.a_2 listener = args -> {
        w.b.g0.e.b.c.a<SocketEvent> sink = (w.b.g0.e.b.c.a<SocketEvent>) emitter;
        if (!sink.c()) {
          v_2.n(TAG, "EVENT: " + event + ", data: " + Arrays.toString(args));
          checkEvents(event, args);
          sink.f(new SocketEvent(args));
        }
      };
      v_2.n(TAG, "ON: " + event);
      socket.c(event, listener);
      final e disposable = () -> off(socket, event, listener);
      ((w.b.g0.e.b.c.a<SocketEvent>) emitter).h(disposable);
    }, w.b.a.BUFFER);
  }

  @Override
  public i<SocketEvent> onEmit(final String emit, final String listen, final Object data) {
    return i.d(emitter -> {
      final o socket = this.socket;
      final w.c.c.a.a_2 listener = args -> {
        w.b.g0.e.b.c.a<SocketEvent> sink = (w.b.g0.e.b.c.a<SocketEvent>) emitter;
        if (!sink.c()) {
          v_2.n(TAG, "EVENT: " + listen + ", data: " + Arrays.toString(args));
          // The repeat check uses the emit name here, not the listen name.
          checkEvents(emit, args);
          sink.f(new SocketEvent(args));
        }
      };
      v_2.n(TAG, "ON: " + listen);
      socket.c(listen, listener);
      // Listen first, then emit, so the reply cannot arrive before the listener exists.
      emit(emit, data);
      final e disposable = () -> off(socket, listen, listener);
      ((w.b.g0.e.b.c.a<SocketEvent>) emitter).h(disposable);
    }, w.b.a.BUFFER);
  }

  @Override
  public x_2<SocketEvent> once(final String event) {
    return x_2.f(emitter -> {
      listenOnce(event, emitter);
    });
  }

  @Override
  public x_2<SocketEvent> onceEmit(final String emit, final String listen, final Object data) {
    return x_2.f(emitter -> {
      listenOnceEmit(listen, emit, data, emitter);
    });
  }

  @Override
  public void setSocketState(final SocketState.State state) {
    // previousState is read before the field is replaced. The new snapshot never carries an error.
    this.socketState = SocketState.state(state, serverTimeProvider.getTime(), getSocketState().getState());

    if (stateSubjects.isEmpty()) {
      return;
    }

    // Every subscriber gets the change regardless of errorSupport. The copy-on-write iterator
    // walks a snapshot, so concurrent add or remove does not throw.
    for (PublisherInfo info : stateSubjects) {
      info.setState(socketState);
    }
  }
}
