package com.norbenor.socketio.provider;

import com.norbenor.socketio.data.SocketUIState;

import w.b.b;
import w.b.i;

/**
 * Base socket interactor with API
 */
public interface SocketInteractor {
  String TAG = "SocketInteractor";

  b connect();
  void disconnect();
  void disconnect(boolean destroy);
  /**
   * Connection state reduced to the four SocketUIState values.
   */
  i<SocketUIState> keepConnection();
}
