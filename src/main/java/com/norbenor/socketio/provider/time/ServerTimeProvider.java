package com.norbenor.socketio.provider.time;

import java.util.Date;

/**
 * The server's clock as seen from here: the offset to the local clock, set from the time the
 * server sends with "lobby.auth". Until then it is the local time.
 */
public class ServerTimeProvider {
  public volatile long offset;

  public Date getTime() {
    return new Date(System.currentTimeMillis() + offset);
  }

  public void setServerTime(Date serverTime) {
    offset = serverTime.getTime() - System.currentTimeMillis();
  }
}
