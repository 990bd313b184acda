/*
 * Carries one timestamp, which Gson reads and writes under the key "time".
 */
package com.norbenor.socketio.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("unused")
public class SocketAuth {
  @SerializedName("time")
  public final Date time;

  public SocketAuth(final Date time) {
    this.time = time;
  }
}
