/*
 * Reduces the raw SocketState stream to four UI states. transform() first drops what filter()
 * rejects, which is errored snapshots and RECONNECTING or RECONNECTED. It then maps the rest with
 * map() and suppresses consecutive repeats.
 */
package com.norbenor.socketio.data;

import com.norbenor.socketio.client.SocketState;

import base.core.reactive.functions.Criterion;

import io.reactivex.ObservableTransformer;

public enum SocketUIState {
  LOADING,
  OPEN,
  READY,
  CLOSED;

  public static Criterion<SocketState> filter() {
    return state -> {
      if (state.hasError()) {
        return false;
      }
      final SocketState.State socketState = state.getState();
      return socketState.equals(SocketState.State.OPENING) ||
          socketState.equals(SocketState.State.OPEN) ||
          socketState.equals(SocketState.State.READY) ||
          socketState.equals(SocketState.State.CLOSING) ||
          socketState.equals(SocketState.State.CLOSED) ||
          socketState.equals(SocketState.State.RECONNECT_ATTEMPT);
    };
  }

  public static SocketUIState map(SocketState.State state) {
    switch (state) {
      case OPENING:
      case RECONNECT_ATTEMPT:
        return LOADING;
      case OPEN:
        return OPEN;
      case READY:
        return READY;
      case CLOSED:
      case CLOSING:
        return CLOSED;
      // Only reached for RECONNECTING and RECONNECTED, which filter() keeps out of transform().
      default:
        throw new IllegalArgumentException("Can't support this state " + state);
    }
  }

  /**
   * Example: OPENING, RECONNECT_ATTEMPT, OPEN emits LOADING then OPEN, because both of the first
   * two states map to LOADING.
   */
  public static ObservableTransformer<SocketState, SocketUIState> transform() {
    return stream -> stream
        .filter(state -> filter().test(state))
        .map(state -> map(state.getState()))
        .distinctUntilChanged();
  }
}
