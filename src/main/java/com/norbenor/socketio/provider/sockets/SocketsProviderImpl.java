/*
 * Wraps a Socket.IO connection provider in reactive helpers and turns its raw socket events into
 * connection states and typed errors. connect() creates the socket, watches the state stream,
 * registers the lifecycle handlers through connection() and only then opens the socket. Incoming
 * events are moved to the event scheduler and mapped to SocketState values through
 * connectionProvider.setSocketState. Errors are sorted into ServerSocketException codes before
 * being passed to errorOccurred. The emit and listen methods wait through completeOnState for a
 * suitable state before touching the socket, and a timer started on each connect fails unless the
 * auth event arrives and cancels it.
 */
package com.norbenor.socketio.provider.sockets;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketAuth;
import com.norbenor.socketio.data.SocketError;
import com.norbenor.socketio.data.SocketEvent;
import com.norbenor.socketio.data.SocketResultError;
import com.norbenor.socketio.provider.connection.SocketIOProvider;
import com.norbenor.socketio.provider.time.ServerTimeProvider;
import com.tool.network.data.ServerSocketException;

import base.core.json.GsonProvider;
import base.core.reactive.functions.Criterion;
import base.core.reactive.helpers.RxManager;
import base.core.reactive.helpers.SchedulersProvider;
import base.lib.support.extras.errors.ErrorHandler;
import base.lib.support.services.common.logging.AppLog;

import io.socket.client.SocketIOException;
import io.socket.engineio.client.EngineIOException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

public class SocketsProviderImpl implements SocketsProvider {

    public final SocketIOProvider connectionProvider;
    public final ServerTimeProvider serverTimeProvider;
    public final RxManager rx;
    public final SchedulersProvider schedulersProvider;
    public final GsonProvider gsonProvider;
    /**
     * Holds the pending auth timeout started by waitReadyState; the auth handler and the
     * game.onreconnect handler dispose it to cancel the failure.
     */
    public Disposable readyDisposable;

    public SocketsProviderImpl(SocketIOProvider connectionProvider, ServerTimeProvider serverTimeProvider, RxManager rx, SchedulersProvider schedulersProvider, GsonProvider gsonProvider) {
        this.connectionProvider = connectionProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.rx = rx;
        this.schedulersProvider = schedulersProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void connect(String host, Map<String, String> paramsMap) {
        // Any state other than CLOSED or CLOSING counts as connected, so a call made while OPENING
        // or RECONNECTING is ignored rather than creating a second socket.
        if (isConnected()) {
            return;
        }

        connectionProvider.create(host, paramsMap);
        // rx.clear() runs before any new subscription is added, so whatever it drops belongs to
        // the previous connection.
        rx.clear();

        // The state watcher runs with error support off, and on CLOSED it calls the same
        // rx.clear() reset; its own handle is stored in rx.disposables under the same manager as
        // the event handlers.
        Disposable stateDisposable = connectionProvider
                .getStatePublisher(new SocketIOProvider.PublisherBuilder()
                        .setErrorSupport(false))
                .observeOn(schedulersProvider.stateScheduler())
                .subscribe(socketState -> {
                    AppLog.log(TAG, "State: " + socketState);
                    switch (socketState.getState()) {
                        case CLOSED:
                            rx.clear();
                            break;
                    }
                }, rx.errorConsumer);
        rx.disposables.add(stateDisposable);

        // Handlers are registered before connectionProvider.connect() so the first connect or
        // error event of this attempt already has a listener.
        connection();
        connectionProvider.connect();
    }

    @Override
    public void disconnect() {
        connectionProvider.disconnect();
    }

    @Override
    public boolean isConnected() {
        SocketState.State state = connectionProvider.getSocketState().getState();
        // Example: READY or RECONNECT_ATTEMPT give true, and only CLOSED and CLOSING give false.
        return !(state == SocketState.State.CLOSED || state == SocketState.State.CLOSING);
    }

    @Override
    public void emit(String event, Object data) {
        connectionProvider.emit(event, data);
    }

    @Override
    public void emit(String event) {
        connectionProvider.emit(event);
    }

    @Override
    public Completable emitOnOpen(String event, Object data) {
        // Lazy: nothing is sent until the Completable is subscribed and the state stream reports
        // OPEN, and the emit then runs in doOnComplete before downstream completion.
        return completeOnOpenState()
                .doOnComplete(() -> connectionProvider.emit(event, data));
    }

    @Override
    public Completable emitOnOpen(String event) {
        return completeOnOpenState()
                .doOnComplete(() -> connectionProvider.emit(event));
    }

    @Override
    public Completable emitOnReady(String event, Object data) {
        // Same pattern as emitOnOpen, but it waits for READY, which the auth handler in
        // connection() sets.
        return completeOnReadyState()
                .doOnComplete(() -> connectionProvider.emit(event, data));
    }

    @Override
    public Completable emitOnReady(String event) {
        return completeOnReadyState()
                .doOnComplete(() -> connectionProvider.emit(event));
    }

    @Override
    public Single<SocketState> completeOnState(Criterion<SocketState> stateFilter) {
        // Succeeds with the first state from the distinct state stream that passes the filter;
        // setCancellable disposes the state subscription when the caller disposes the Single or
        // once it has succeeded.
        return Single.create(emitter -> {
            Disposable disposable = fetchSocketState(new SocketIOProvider.PublisherBuilder().setErrorSupport(false))
                    .filter(stateFilter::test)
                    .subscribe(socketState -> {
                        // The isDisposed check drops later matches, since a Single may signal only
                        // once.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(socketState);
                        }
                    }, throwable -> reportError(emitter, throwable));
            emitter.setCancellable(disposable::dispose);
        });
    }

    /**
     * An error is dropped if the Single is already disposed; if it is not disposed but tryOnError
     * still refuses it, the error goes to the global ErrorHandler.
     */
    public static void reportError(SingleEmitter<SocketState> emitter, Throwable throwable) {
        if (!emitter.isDisposed() && !emitter.tryOnError(throwable)) {
            ErrorHandler.onError(throwable);
        }
    }

    @Override
    public Flowable<SocketEvent> on(String event) {
        // Waits for OPENING, OPEN or READY before subscribing to the raw event, so listeners can
        // attach before authentication finishes, unlike onEmit and onceEmit, which wait for READY.
        return completeOnState(SocketState.State.OPENING, SocketState.State.OPEN, SocketState.State.READY).ignoreElement().andThen(connectionProvider.on(event));
    }

    @Override
    public Flowable<SocketEvent> onEmit(String event, String completeEvent, Object data) {
        return completeOnReadyState().andThen(connectionProvider.onEmit(event, completeEvent, data));
    }

    @Override
    public Single<SocketEvent> once(String event) {
        return completeOnState(SocketState.State.OPENING, SocketState.State.OPEN, SocketState.State.READY)
                .ignoreElement()
                .andThen(connectionProvider.once(event));
    }

    @Override
    public Single<SocketEvent> onceEmit(String event, String completeEvent) {
        return onceEmit(event, completeEvent, null);
    }

    @Override
    public Single<SocketEvent> onceEmit(String event, String completeEvent, Object data) {
        return completeOnReadyState().andThen(connectionProvider.onceEmit(event, completeEvent, data));
    }

    @Override
    public boolean canReconnect() {
        return connectionProvider.canReconnect();
    }

    @Override
    public Observable<SocketState> fetchSocketState() {
        return fetchSocketState(null);
    }

    @Override
    public Observable<SocketState> fetchSocketState(SocketIOProvider.PublisherBuilder builder) {
        // distinctUntilChanged suppresses a state equal to the one just emitted, so repeated
        // setSocketState calls with the same value reach subscribers once.
        return connectionProvider.getStateStream(builder)
                .distinctUntilChanged();
    }

    @Override
    public Single<SocketState> completeOnState(SocketState.State... states) {
        // With no states given the list is empty and the Single never succeeds; the list is
        // rebuilt for each state checked.
        return completeOnState(socketState -> {
            List<SocketState.State> stateList = Arrays.asList(states);
            return stateList.contains(socketState.getState());
        });
    }

    @Override
    public Completable completeOnOpenState() {
        return completeOnState(SocketState.State.OPEN).ignoreElement();
    }

    @Override
    public Completable completeOnReadyState() {
        return completeOnState(SocketState.State.READY).ignoreElement();
    }

    private void connection() {
        // Parses the lobby.auth payload into SocketAuth, whose time field is handed to the server
        // clock before READY is published.
        Flowable<SocketAuth> authEmitter = onSocket(SocketCodes.EVENT_READY)
                .map(SocketEvent::getJson)
                .map(json -> gsonProvider.fromJson(json, SocketAuth.class));

        rx.subscribeWithHandlers(authEmitter, auth -> {
                    AppLog.log(TAG, "EVENT_READY");
                    // The timer is cancelled first, so the timeout cannot fire after the auth
                    // event has been accepted.
                    rx.dispose(readyDisposable);
                    serverTimeProvider.setServerTime(auth.time);
                    connectionProvider.setSocketState(SocketState.State.READY);
                },
                null, null);

        rx.subscribe(onSocket("connect"), event -> {
            AppLog.log(TAG, "EVENT_CONNECT");
            // OPEN is set only if connectionProvider still reports a live connection; otherwise
            // the state is forced to CLOSED.
            if (connectionProvider.isConnected()) {
                // The auth timer is armed before OPEN is published, so anything started by OPEN
                // already runs with the timeout in place.
                waitReadyState();
                connectionProvider.setSocketState(SocketState.State.OPEN);
            } else {
                connectionProvider.setSocketState(SocketState.State.CLOSED);
            }
        });

        rx.subscribe(onSocket("ping"), event -> AppLog.log(TAG, "EVENT_PING " + event));
        rx.subscribe(onSocket("pong"), event -> AppLog.log(TAG, "EVENT_PONG " + event));

        rx.subscribe(onSocket("disconnect"), event -> {
            AppLog.log(TAG, "EVENT_DISCONNECT reason: " + event);
            Object reason = event.getObject();
            // A server-initiated disconnect is retried through connect() unless the current state
            // carries an error, in which case the socket is marked CLOSED.
            if (reason.equals(SocketCodes.SERVER_EVENT_SERVER_DISCONNECTED)) {
                if (connectionProvider.getSocketState().hasError()) {
                    connectionProvider.setSocketState(SocketState.State.CLOSED);
                } else {
                    connectionProvider.connect();
                }
            } else if (reason.equals(SocketCodes.SERVER_EVENT_CLIENT_DISCONNECTED)) {
                connectionProvider.setSocketState(SocketState.State.CLOSED);
            } else if (!reason.equals(SocketCodes.SERVER_EVENT_TIMEOUT)
                    && !reason.equals(SocketCodes.SERVER_EVENT_WEB_SOCKET_ERROR)
                    && !reason.equals(SocketCodes.SERVER_EVENT_TRANSPORT_ERROR)
                    && !reason.equals(SocketCodes.SERVER_EVENT_PING_TIMEOUT)
                    && !reason.equals(SocketCodes.SERVER_EVENT_FORCE_DISCONNECTED)) {
                AppLog.logException(new IllegalStateException("Can't support server disconnected reason " + event));
            }
        });

        rx.subscribe(onSocket("connect_timeout"), event -> {
            AppLog.log(TAG, "EVENT_CONNECT_TIMEOUT timeout: " + event);
            // A connect timeout is reported with code 3, the same code handleException gives a
            // timeout message.
            connectionProvider.errorOccurred(new ServerSocketException(3));
        });

        rx.subscribe(onSocket("connect_error"), event ->
                AppLog.log(TAG, "EVENT_CONNECT_ERROR connect error: " + event));

        rx.subscribe(onSocket("error"), event -> {
            AppLog.log(TAG, "EVENT_ERROR error: " + event);
            handleSocketError(event);
        });

        // The three reconnect events map one-to-one to RECONNECTED, RECONNECT_ATTEMPT and
        // RECONNECTING.
        rx.subscribe(onSocket("reconnect"), event -> {
            AppLog.log(TAG, "EVENT_RECONNECT attemptNumber: " + event);
            connectionProvider.setSocketState(SocketState.State.RECONNECTED);
        });

        rx.subscribe(onSocket("reconnect_attempt"), event -> {
            AppLog.log(TAG, "EVENT_RECONNECT_ATTEMPT attemptNumber: " + event);
            connectionProvider.setSocketState(SocketState.State.RECONNECT_ATTEMPT);
        });

        rx.subscribe(onSocket("reconnecting"), event -> {
            AppLog.log(TAG, "EVENT_RECONNECTING attemptNumber: " + event);
            connectionProvider.setSocketState(SocketState.State.RECONNECTING);
        });

        rx.subscribe(onSocket("reconnect_error"), event ->
                AppLog.log(TAG, "EVENT_RECONNECT_ERROR error: " + event));

        rx.subscribe(onSocket("reconnect_failed"), event -> {
            AppLog.log(TAG, "EVENT_RECONNECT_FAILED");
            // CLOSING is set before the error with code 2 is reported, so isConnected already
            // returns false from that point on.
            connectionProvider.setSocketState(SocketState.State.CLOSING);
            connectionProvider.errorOccurred(new ServerSocketException(2));
        });

        rx.subscribe(onSocket("game.onreconnect"), event -> {
            AppLog.log(TAG, "EVENT_Game.onreconnect");
            // Cancels the pending auth timer without setting READY.
            rx.dispose(readyDisposable);
        });
    }

    private void handleSocketError(SocketEvent event) {
        Object object = event.getObject();
        // Exception payloads are classified by handleException; any other payload is read as a
        // SocketResultError JSON body.
        if (object instanceof Exception) {
            handleException((Exception) object);
        } else {
            SocketResultError socketErrorResult = gsonProvider.fromJson(event.getJson(), SocketResultError.class);
            SocketError socketError = socketErrorResult.result;

            String message;
            String hint;
            int code;
            String workerId = null;
            String payload = null;
            // Without a nested result, the raw JSON serves as both message and hint and the outer
            // status also serves as code; for example, a body with status 500 and no result gives
            // status 500 and code 500.
            if (socketError == null) {
                message = event.getJson();
                hint = message;
                code = socketErrorResult.status;
            } else {
                message = socketError.getMessage();
                hint = socketError.getHint();
                code = socketError.getCode();
                workerId = socketError.getWorkerId();
                payload = socketError.getPayload();
            }
            // The outer status is always the first argument, whichever branch filled the other
            // fields.
            connectionProvider.errorOccurred(new ServerSocketException(socketErrorResult.status, code, hint, workerId, message, payload));
        }
    }

    private void handleException(Exception e) {
        // Only Socket.IO and Engine.IO exceptions are classified; any other exception goes
        // straight to the final errorOccurred(e) unchanged.
        if (e instanceof SocketIOException || e instanceof EngineIOException) {
            Throwable cause = e.getCause();
            if (cause != null) {
                String message;
                // The cause's message is preferred, and the wrapper's message is the fallback when
                // the cause has none.
                if (cause.getMessage() != null) {
                    message = cause.getMessage();
                } else {
                    message = e.getMessage();
                }

                // ConnectException and NoRouteToHostException are tested before SocketException
                // because both extend it, so reversing the order would route them to the
                // SocketException branch; for example, a ConnectException whose message starts
                // with Failed to connect gives code 1 with that message.
                if (cause instanceof ConnectException) {
                    // Failed to connect
                    if (message.startsWith(SocketCodes.SERVER_ERROR_REASON_FAILED_TO_CONNECT)) {
                        connectionProvider.errorOccurred(new ServerSocketException(1, message));
                        return;
                    }
                } else if (cause instanceof NoRouteToHostException) {
                    // No route to host
                    if (cause.getMessage().equals("No route to host")) {
                        connectionProvider.errorOccurred(new ServerSocketException(1));
                        return;
                    }
                } else if (cause instanceof SocketException) {
                    // The abort, reset and connection-error messages must match exactly and give
                    // code 1, while an exact timeout message gives code 3.
                    if (SocketCodes.SERVER_ERROR_REASON_CONNECTION_ABORT.equals(message)
                            || SocketCodes.SERVER_ERROR_REASON_CONNECTION_RESET.equals(message)
                            || SocketCodes.SERVER_ERROR_REASON_CONNECTION_ERROR.equals(message)) {
                        connectionProvider.errorOccurred(new ServerSocketException(1, message));
                        return;
                    }
                    if (SocketCodes.SERVER_EVENT_TIMEOUT.equals(message)) {
                        connectionProvider.errorOccurred(new ServerSocketException(3, message));
                        return;
                    }
                } else if (cause instanceof EOFException) {
                    if (SocketCodes.SERVER_EVENT_WEB_SOCKET_ERROR.equals(message)) {
                        connectionProvider.errorOccurred(new ServerSocketException(1, message));
                        return;
                    }
                } else {
                    // A cause of any other type is reported with code 1 and its message, with no
                    // further checks.
                    connectionProvider.errorOccurred(new ServerSocketException(1, message));
                    return;
                }
            } else {
                // Without a cause, only an exact timeout message is recognized, as code 3.
                String message = e.getMessage();
                if (SocketCodes.SERVER_EVENT_TIMEOUT.equals(message)) {
                    connectionProvider.errorOccurred(new ServerSocketException(3, message));
                    return;
                }
            }
            // Socket.IO or Engine.IO errors that matched no rule are logged as new and still
            // reported below as the raw exception.
            AppLog.logException(new IllegalStateException("New socket error " + e, e));
        }
        connectionProvider.errorOccurred(e);
    }

    private Flowable<SocketEvent> onSocket(String event) {
        // Every lifecycle handler receives events on the event scheduler, while the state watcher
        // in connect() uses the state scheduler.
        return connectionProvider.on(event)
                .observeOn(schedulersProvider.eventScheduler());
    }

    private void waitReadyState() {
        // Disposing the previous timer first keeps a single auth timeout alive when the connect
        // event fires again after a reconnect.
        rx.dispose(readyDisposable);

        // fails with a timeout error unless the auth event arrives first
        readyDisposable = rx.subscribeCompletable(Completable.timer(SocketCodes.AUTH_EVENT_TIMEOUT, TimeUnit.MILLISECONDS)
                .andThen(Completable.error(new ServerSocketException(4))), null, null);
    }

    /**
     * Event names, timeouts and reason strings compared against Socket.IO disconnect reasons and
     * exception messages; matching is exact and case-sensitive, except FAILED_TO_CONNECT, which is
     * tested as a prefix.
     */
    public interface SocketCodes {

        int HEARD_BIT_CLIENT_TIME = 20 * 1000;
        int HEARD_BIT_CLIENT_TIME_BACKGROUND = 5 * 1000;
        String HEARD_BIT_EMIT = "socket.heartbeat";
        /**
         * Read as milliseconds by waitReadyState, so 10 * 1000 gives a ten-second wait for the
         * auth event.
         */
        int AUTH_EVENT_TIMEOUT = 10 * 1000;
        String EVENT_READY = "lobby.auth";
        String SERVER_ERROR_REASON_FAILED_TO_CONNECT = "Failed to connect";
        String SERVER_ERROR_REASON_CONNECTION_ABORT = "Software caused connection abort";
        String SERVER_ERROR_REASON_CONNECTION_RESET = "Connection reset";
        String SERVER_ERROR_REASON_CONNECTION_ERROR = "Connection error";
        String SERVER_EVENT_SERVER_DISCONNECTED = "io server disconnect";
        String SERVER_EVENT_CLIENT_DISCONNECTED = "io client disconnect";
        String SERVER_EVENT_PING_TIMEOUT = "ping timeout";
        String SERVER_EVENT_TRANSPORT_ERROR = "transport error";
        String SERVER_EVENT_TIMEOUT = "timeout";
        String SERVER_EVENT_WEB_SOCKET_ERROR = "websocket error";
        String SERVER_EVENT_FORCE_DISCONNECTED = "forced close";
    }
}
