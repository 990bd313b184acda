/*
 * Tracks one tagged loading task's percentage and status text, formats them for display, and
 * limits updates to one per UPDATE_DELAY milliseconds. Progress starts at EMPTY_PROGRESS, meaning
 * no percentage is known. Equality and hashing use only progress and status, ignoring tag and
 * lastTimeUpdated.
 */
package com.norbenor.app.common.data.models.ui.progress;

public class ProgressInfo {

  public static final int UPDATE_DELAY = 500;
  /**
   * Sentinel for "no percentage known"; hasProgress and getText test against it.
   */
  public static final int EMPTY_PROGRESS = -1;

  public static final String LOAD_BACKGROUND = "background";
  public static final String LOAD_GAME = "game";
  public static final String LOAD_AVATARS = "nostalgia_avatar";
  public static final String LOAD_CARDS = "classic_cards";

  public final String tag;
  public int progress;
  public String status;
  public long lastTimeUpdated;

  public ProgressInfo(String tag) {
    this.tag = tag;
    this.progress = EMPTY_PROGRESS;
  }

  public String getTag() {
    return tag;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public boolean hasProgress() {
    return progress != EMPTY_PROGRESS;
  }

  public String getText() {
    if (hasProgress()) {
      // Example: status "Loading" with progress 40 gives "Loading: 40%"; without progress only the
      // status is returned, which may be null.
      return status + ": " + String.valueOf(progress) + "%";
    } else {
      return status;
    }
  }

  @Override public String toString() {
    return "ProgressInfo{" +
        "tag='" + tag + '\'' +
        ", progress=" + progress +
        ", status='" + status + '\'' +
        ", lastTimeUpdated=" + lastTimeUpdated +
        '}';
  }

  /**
   * Returns true and records the time only when more than UPDATE_DELAY ms have passed since the
   * last accepted call. The first call passes because lastTimeUpdated starts at 0. Example: after
   * a call accepted at t=1000, a call at 1500 is refused and one at 1501 is accepted.
   */
  public boolean canUpdate() {
    long currentTimeMillis = System.currentTimeMillis();
    if (lastTimeUpdated + UPDATE_DELAY < currentTimeMillis) {
      lastTimeUpdated = currentTimeMillis;
      return true;
    }
    return false;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressInfo)) return false;

    ProgressInfo that = (ProgressInfo) o;

    if (progress != that.progress) return false;
    return status != null ? status.equals(that.status) : that.status == null;
  }

  @Override public int hashCode() {
    int result = progress;
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }
}
