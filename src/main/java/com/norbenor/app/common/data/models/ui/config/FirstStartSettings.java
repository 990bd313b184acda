/*
 * Stores whether the multi game and single game bars are shown. The values are decoded from a
 * two-digit number and can be encoded back into one.
 */
package com.norbenor.app.common.data.models.ui.config;

public class FirstStartSettings {

  public boolean showMultiGameBar;
  public boolean showSingleGameBar;

  // Lowest digit: multi game bar, next digit: single game bar (1 = shown).
  public FirstStartSettings(int value) {
    int index = 0;
    // Zero or negative values leave both flags false, and digits above the second are ignored.
    // Example: 10 gives the single bar shown and the multi bar hidden.
    while (value > 0) {
      int item = value % 10;

      if (index == 1) {
        showSingleGameBar = item == 1;
      }

      if (index == 0) {
        showMultiGameBar = item == 1;
      }

      value /= 10;
      index++;
    }
  }

  public boolean isShowMultiGameBar() {
    return showMultiGameBar;
  }

  public void setShowMultiGameBar(boolean showMultiGameBar) {
    this.showMultiGameBar = showMultiGameBar;
  }

  public boolean isShowSingleGameBar() {
    return showSingleGameBar;
  }

  public void setShowSingleGameBar(boolean showSingleGameBar) {
    this.showSingleGameBar = showSingleGameBar;
  }

  public int convertToInt() {
    StringBuilder mod = new StringBuilder();
    mod.append(showSingleGameBar ? 1 : 0);
    mod.append(showMultiGameBar ? 1 : 0);
    // The single flag becomes the tens digit and the multi flag the units, matching the
    // constructor. Integer parsing drops a leading zero, so both false gives 0 and only multi
    // gives 1.
    return Integer.valueOf(mod.toString());
  }
}
