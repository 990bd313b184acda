/*
 * Contract for a socket.io connection: creating and connecting the socket, emitting, listening
 * through RxJava streams, and tracking a SocketState that subscribers observe.
 * CreateSocketIOProvider turns a URI into a Socket, and PublisherBuilder configures a state
 * subscription. PublisherInfo is the per-subscription record that pairs a subject with that
 * configuration.
 */
package com.norbenor.socketio.provider.connection;

import com.norbenor.socketio.client.SocketState;
import com.norbenor.socketio.data.SocketEvent;

import java.net.URI;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;
import io.socket.client.Socket;

/**
 * Base abstraction over socket provider
 */
public interface SocketIOProvider {
  String TAG = "SocketConnection";

  interface CreateSocketIOProvider {
    Socket create(URI uri);
  }

  class PublisherBuilder {
    /**
     * Defaults to true, so a subscriber receives error snapshots unless it opts out.
     */
    public boolean errorSupport = true;

    public PublisherBuilder setErrorSupport(boolean errorSupport) {
      this.errorSupport = errorSupport;
      return this;
    }
  }

  class PublisherInfo {
    public final String id;
    public final Subject<SocketState> subject;
    public final boolean errorSupport;

    public PublisherInfo(Subject<SocketState> subject, boolean errorSupport) {
      // A fresh random id for each record keeps every subscription distinct in lists, even when
      // two wrap equal subjects; equals and hashCode use only this id.
      this.id = UUID.randomUUID().toString();
      this.subject = subject;
      this.errorSupport = errorSupport;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PublisherInfo)) return false;
      PublisherInfo that = (PublisherInfo) o;
      return id.equals(that.id);
    }

    @Override
    public int hashCode() {
      return id.hashCode();
    }

    /**
     * Pushes the snapshot to this subscription's subject only.
     */
    public void setState(SocketState state) {
      subject.onNext(state);
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("PublisherInfo{");
      sb.append("id='").append(id).append('\'');
      sb.append(", subject=").append(subject);
      sb.append(", errorSupport=").append(errorSupport);
      sb.append('}');
      return sb.toString();
    }
  }

  void connect();
  void create(String url, Map<String, String> params);
  void disconnect();
  void emit(String event, Object... args);
  void errorOccurred(Exception exception);

  SocketState getSocketState();
  SocketState getSocketStateFresh();
  Observable<SocketState> getStatePublisher(PublisherBuilder builder);
  Observable<SocketState> getStateStream(PublisherBuilder builder);

  boolean canReconnect();
  boolean isConnected();
  Flowable<SocketEvent> on(String event);
  Flowable<SocketEvent> onEmit(String emit, String listen, Object data);
  Single<SocketEvent> once(String event);
  Single<SocketEvent> onceEmit(String emit, String listen, Object data);

  void setSocketState(SocketState.State state);
}
