/*
 * Holds four feature switches decoded from one decimal number. The public fields keep the decoded
 * values as they are. The getters for avatars uploading, multi game and wait point validation also
 * require auth, so they report true only when authEnable is set too.
 */
package com.norbenor.app.common.data.models.ui.config;

public class FeatureFlags {

  public final boolean authEnable;
  public final boolean multiGameEnable;
  public final boolean waitPointValidation;
  public final boolean avatarsUploadingEnable;

  public FeatureFlags(boolean avatarsUploadingEnable, boolean authEnable, boolean multiGameEnable,
      boolean waitPointValidation) {
    this.avatarsUploadingEnable = avatarsUploadingEnable;
    this.authEnable = authEnable;
    this.multiGameEnable = multiGameEnable;
    this.waitPointValidation = waitPointValidation;
  }

  // Each decimal digit, lowest first, encodes one flag (1 = enabled).
  public static FeatureFlags convertThemeNumberModel(long number) {
    boolean avatarsUploadingEnable = false;
    boolean authEnable = false;
    boolean multiGameEnable = false;
    boolean waitPointValidation = false;
    int index = 0;
    // Digits past the fourth are read but ignored, and a zero or negative number leaves every flag
    // false. Example: 1011 gives avatars uploading true, auth true, multi game false and wait
    // point validation true. Any digit other than 1, such as 2, counts as false.
    while (number > 0) {
      long item = number % 10;

      if (index == 0) {
        avatarsUploadingEnable = item == 1;
      }

      if (index == 1) {
        authEnable = item == 1;
      }

      if (index == 2) {
        multiGameEnable = item == 1;
      }

      if (index == 3) {
        waitPointValidation = item == 1;
      }

      number /= 10;
      index++;
    }

    return new FeatureFlags(avatarsUploadingEnable, authEnable, multiGameEnable, waitPointValidation);
  }

  public boolean isAvatarsUploadingEnable() {
    // With 0001 the field is true, but this returns false because auth is off.
    return avatarsUploadingEnable && isAuthEnable();
  }

  public boolean isAuthEnable() {
    return authEnable;
  }

  public boolean isMultiGameEnable() {
    return multiGameEnable && isAuthEnable();
  }

  public boolean isWaitPointValidation() {
    return waitPointValidation && isAuthEnable();
  }
}
