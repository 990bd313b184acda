/*
 * Gson target pairing a server status number with the SocketError in the result field.
 */
package com.norbenor.socketio.data;

import com.google.gson.annotations.SerializedName;

public class SocketResultError {
  @SerializedName(value = "result")
  public SocketError result;
  @SerializedName(value = "status")
  public int status;

}
