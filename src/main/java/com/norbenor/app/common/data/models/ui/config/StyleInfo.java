/*
 * Describes theme, controls, card set and avatar set ids, each with an update flag, plus a
 * withStaff flag for the theme. All of them are decoded from one packed decimal number by
 * convertThemeNumberToModel. The ids and withStaff are public mutable fields, while the update
 * flags are final.
 */
package com.norbenor.app.common.data.models.ui.config;

public class StyleInfo {

  public int themeId;
  public boolean withStaff;
  public final boolean updateThemeId;

  public int controlsId;
  public final boolean updateControlsId;

  public int cardSetId;
  public final boolean updateCardSetId;

  public int avatarSetId;
  public final boolean updateAvatarSetId;

  public StyleInfo(int themeId, boolean withStaff, boolean updateThemeId, int controlsId,
      boolean updateControlsId, int cardSetId, boolean updateCardSetId, int avatarSetId,
      boolean updateAvatarSetId) {
    this.themeId = themeId;
    this.withStaff = withStaff;
    this.updateThemeId = updateThemeId;
    this.controlsId = controlsId;
    this.updateControlsId = updateControlsId;
    this.cardSetId = cardSetId;
    this.avatarSetId = avatarSetId;
    this.updateCardSetId = updateCardSetId;
    this.updateAvatarSetId = updateAvatarSetId;
  }

  // Decodes the number digit by digit, lowest first: two-digit ids followed by their flags.
  public static StyleInfo convertThemeNumberToModel(long number) {
    int index = 0;
    int themeId = 0;
    boolean withStaff = false;
    boolean updateThemeId = false;

    int controlsId = 0;
    boolean updateControlsId = false;

    int cardSetId = 0;
    boolean updateCardSetId = false;

    int avatarSetId = 0;
    boolean updateAvatarSetId = false;

    // Digit layout, lowest first: 0-1 theme id, 2 withStaff, 3 theme update, 4-5 controls id, 6
    // controls update, 7-8 card set id, 9 card set update, 10-11 avatar set id, 12 avatar set
    // update. Higher digits are ignored, a zero or negative input gives all zeros and false, and a
    // flag digit other than 1 means false.
    while (number > 0) {
      long item = number % 10;

      // Each id ranges 0 to 99: the units digit is added first, then the tens digit times ten.
      // Example: 1071112 gives theme id 12, withStaff true, theme update true, controls id 7 and
      // controls update true.
      if (index == 0) {
        themeId = (int) (themeId + item);
      }

      if (index == 1) {
        themeId = (int) (themeId + (item * 10));
      }

      if (index == 2) {
        withStaff = item == 1;
      }

      if (index == 3) {
        updateThemeId = item == 1;
      }

      if (index == 4) {
        controlsId = (int) (controlsId + item);
      }

      if (index == 5) {
        controlsId = (int) (controlsId + (item * 10));
      }

      if (index == 6) {
        updateControlsId = item == 1;
      }

      if (index == 7) {
        cardSetId = (int) (cardSetId + item);
      }

      if (index == 8) {
        cardSetId = (int) (cardSetId + (item * 10));
      }

      if (index == 9) {
        updateCardSetId = item == 1;
      }

      if (index == 10) {
        avatarSetId = (int) (avatarSetId + item);
      }

      if (index == 11) {
        avatarSetId = (int) (avatarSetId + (item * 10));
      }

      if (index == 12) {
        updateAvatarSetId = item == 1;
      }

      number /= 10;
      index++;
    }

    return new StyleInfo(themeId, withStaff, updateThemeId,
        controlsId, updateControlsId, cardSetId, updateCardSetId, avatarSetId, updateAvatarSetId);
  }

  public int getAvatarSetId() {
    return avatarSetId;
  }

  public int getCardSetId() {
    return cardSetId;
  }

  public int getControlsId() {
    return controlsId;
  }

  public int getThemeId() {
    return themeId;
  }

  public boolean isUpdateAvatarSetId() {
    return updateAvatarSetId;
  }

  public boolean isUpdateCardSetId() {
    return updateCardSetId;
  }

  public boolean isUpdateControlsId() {
    return updateControlsId;
  }

  public boolean isUpdateThemeId() {
    return updateThemeId;
  }

  public boolean isWithStaff() {
    return withStaff;
  }
}
