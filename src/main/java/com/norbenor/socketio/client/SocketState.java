/*
 * Immutable snapshot of a socket connection: its current State, the state before it, when it was
 * taken and an optional exception. The two static factories differ only in whether an exception is
 * attached; state() passes null, so hasError() is false. Equality and hash use only state and
 * exception, so two snapshots taken at different times or reached from different previous states
 * compare equal.
 */
package com.norbenor.socketio.client;

import java.util.Date;

public class SocketState {
  public static SocketState errorOccurred(Exception exception, Date stateTime, State state, State previousState) {
    return new SocketState(state, previousState, stateTime, exception);
  }

  public static SocketState state(State state, Date stateTime, State previousState) {
    return new SocketState(state, previousState, stateTime, null);
  }

  public final State state;
  public final State previousState;
  public final Exception exception;
  public final Date stateTime;

  @SuppressWarnings("WeakerAccess")
  public SocketState(State state, State previousState, Date stateTime, final Exception exception) {
    this.state = state;
    this.previousState = previousState;
    this.exception = exception;
    this.stateTime = stateTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SocketState)) return false;

    SocketState that = (SocketState) o;
    // Reference comparison is enough for enum constants; stateTime and previousState are not
    // compared.
    if (state != that.state) return false;
    return exception != null ? exception.equals(that.exception) : that.exception == null;
  }

  public Exception getException() {
    return exception;
  }

  public State getPreviousState() {
    return previousState;
  }

  public State getState() {
    return state;
  }

  public Date getStateTime() {
    return stateTime;
  }

  public boolean hasError() {
    return exception != null;
  }

  @Override
  public int hashCode() {
    int result = state.hashCode();
    result = 31 * result + (exception != null ? exception.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SocketState{");
    sb.append("state=").append(state);
    sb.append(", previousState=").append(previousState);
    sb.append(", exception=").append(exception);
    sb.append('}');
    return sb.toString();
  }

  /**
   * SocketUIState maps all of these except RECONNECTING and RECONNECTED.
   */
  public enum State {
    CLOSED,
    CLOSING,
    OPENING,
    OPEN,
    READY,
    RECONNECT_ATTEMPT,
    RECONNECTING,
    RECONNECTED
  }
}
