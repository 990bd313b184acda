/*
 * Declares a controller that is started with an integer timeout, stopped, and asked whether it is
 * processing.
 */
package com.norbenor.socketio.provider.sockets;

public interface HeartbeatController {

    String TAG = "Heartbeat";

    void start(int timeout);

    void stop();

    boolean isProcessing();
}
