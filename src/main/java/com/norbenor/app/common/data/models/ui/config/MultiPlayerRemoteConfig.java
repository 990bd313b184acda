/*
 * Says whether multiplayer may be played, carrying a title and message for the refusal case built
 * by canNotPlay.
 */
package com.norbenor.app.common.data.models.ui.config;

public class MultiPlayerRemoteConfig {

  public boolean enable;
  public String title;
  public String message;

  public MultiPlayerRemoteConfig(boolean enable, String title, String message) {
    this.enable = enable;
    this.title = title;
    this.message = message;
  }

  public static MultiPlayerRemoteConfig canNotPlay(String title, String message) {
    return new MultiPlayerRemoteConfig(false, title, message);
  }

  public static MultiPlayerRemoteConfig canPlay() {
    // Title and message are null when play is allowed, so callers reading them must handle null.
    return new MultiPlayerRemoteConfig(true, null, null);
  }

  public boolean isEnable() {
    return enable;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }
}
