/*
 * Declares the reactive facade over a Socket.IO connection: connecting and disconnecting,
 * observing SocketState changes, waiting for a state before emitting, and listening for events.
 * Methods returning Completable or Single describe work that waits on the connection state, while
 * the plain emit, connect and disconnect calls act at once.
 */
package com.norbenor.socketio.provider.sockets;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketEvent;
import com.norbenor.socketio.provider.connection.SocketIOProvider;

import base.core.reactive.functions.Criterion;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SocketsProvider {

    String TAG = "Socket";

    void connect(String host, Map<String, String> paramsMap);

    void disconnect();

    boolean isConnected();

    Observable<SocketState> fetchSocketState();

    Observable<SocketState> fetchSocketState(SocketIOProvider.PublisherBuilder builder);

    /**
     * The predicate form lets callers wait for any state condition, while the varargs form below
     * matches one of the listed states.
     */
    Single<SocketState> completeOnState(Criterion<SocketState> predicate);

    Single<SocketState> completeOnState(SocketState.State... states);

    Completable completeOnOpenState();

    Completable completeOnReadyState();

    void emit(String event, Object data);

    void emit(String event);

    Completable emitOnOpen(String event, Object data);

    Completable emitOnOpen(String event);

    Completable emitOnReady(String event, Object data);

    Completable emitOnReady(String event);

    Flowable<SocketEvent> on(String event);

    Single<SocketEvent> once(String event);

    Flowable<SocketEvent> onEmit(String event, String completeEvent, Object data);

    Single<SocketEvent> onceEmit(String event, String completeEvent, Object data);

    Single<SocketEvent> onceEmit(String event, String completeEvent);

    boolean canReconnect();
}
