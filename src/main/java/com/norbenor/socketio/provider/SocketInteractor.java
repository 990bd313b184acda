/*
 * Higher-level socket contract: connect finishes as a Completable, disconnect takes an optional
 * destroy flag, and keepConnection streams SocketUIState values.
 */
package com.norbenor.socketio.provider;

import com.norbenor.socketio.data.SocketUIState;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Base socket interactor with API
 */
public interface SocketInteractor {
  String TAG = "SocketInteractor";

  Completable connect();
  void disconnect();
  void disconnect(boolean destroy);
  Flowable<SocketUIState> keepConnection();
}
