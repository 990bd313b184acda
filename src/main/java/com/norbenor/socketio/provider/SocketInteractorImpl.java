package com.norbenor.socketio.provider;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketUIState;
import com.norbenor.socketio.provider.sockets.SocketsProvider;

import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Connects the socket to the game server's url with the given params. keepConnection connects
 * and follows the connection as SocketUIState; a socket error (the server's "error", a missing
 * auth, a failed connection) ends it with that exception.
 */
public class SocketInteractorImpl implements SocketInteractor {
    public final SocketsProvider socketsProvider;
    public final String url;
    public final Map<String, String> params;

    public SocketInteractorImpl(SocketsProvider socketsProvider, String url, Map<String, String> params) {
        this.socketsProvider = socketsProvider;
        this.url = url;
        this.params = params;
    }

    @Override
    public Completable connect() {
        return Completable.fromAction(() -> socketsProvider.connect(url, params));
    }

    @Override
    public void disconnect() {
        disconnect(false);
    }

    /**
     * Either way the socket is closed; this interactor holds nothing else to destroy.
     */
    @Override
    public void disconnect(boolean destroy) {
        socketsProvider.disconnect();
    }

    @Override
    public Flowable<SocketUIState> keepConnection() {
        return connect()
                .andThen(socketsProvider.fetchSocketState()
                        .flatMap(state -> state.hasError()
                                ? Observable.<SocketState>error(state.getException())
                                : Observable.just(state))
                        .compose(SocketUIState.transform()))
                .toFlowable(BackpressureStrategy.BUFFER);
    }
}
