/*
 * Packs four style-change flags into the decimal digits of one int and unpacks them again. The
 * constructor reads digits from lowest to highest and convertToInt writes them back, so any input
 * of at most four digits, each 0 or 1, survives a round trip unchanged.
 */
package com.norbenor.app.common.data.models.ui.settings;

public class StyleChanges {

    public boolean cardsSetChanged;
    public boolean controlsSetChanged;
    public boolean themeChanged;
    public boolean avatarsChanged;

    public StyleChanges(int flags) {
        int i = 0;
        // The units digit is cardsSetChanged, tens controlsSetChanged, hundreds themeChanged and
        // thousands avatarsChanged. Only a digit of exactly 1 sets a flag, digits past the fourth
        // are ignored, and zero or negative input leaves every flag false. For example, 1010 sets
        // only controls and avatars to true.
        while (flags > 0) {
            int yes = flags % 10;
            if (i == 3) {
                this.avatarsChanged = yes == 1;
            }
            if (i == 2) {
                this.themeChanged = yes == 1;
            }
            if (i == 1) {
                this.controlsSetChanged = yes == 1;
            }
            if (i == 0) {
                this.cardsSetChanged = yes == 1;
            }
            flags = flags / 10;
            i++;
        }
    }

    public int convertToInt() {
        // Leading zeros disappear in parsing: if only the cards set changed, the string is "0001"
        // and the result is 1.
        return Integer.valueOf(
                (this.avatarsChanged ? "1" : "0") +
                        (this.themeChanged ? "1" : "0") +
                        (this.controlsSetChanged ? "1" : "0") +
                        (this.cardsSetChanged ? "1" : "0"));
    }

    public boolean isAvatarsChanged() {
        return avatarsChanged;
    }

    public boolean isCardsSetChanged() {
        return cardsSetChanged;
    }

    public boolean isControlsSetChanged() {
        return controlsSetChanged;
    }

    public boolean isThemeChanged() {
        return themeChanged;
    }

    public void setAvatarSetChanged(boolean avatarSetChanged) {
        this.avatarsChanged = avatarSetChanged;
    }

    public void setCardsSetChanged(boolean cardsSetChanged) {
        this.cardsSetChanged = cardsSetChanged;
    }

    public void setControlsSetChanged(boolean controlsSetChanged) {
        this.controlsSetChanged = controlsSetChanged;
    }

    public void setThemeChanged(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }
}
