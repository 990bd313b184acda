// Stand-in for the lady module's library (not served): where a strategy moves the lady's eyes.
// The moves turn the eyes from rest when a text starts; the shifts follow the text by its length.
package com.cards.lady.eyes.strategy;

public interface EyeStrategy {
    int moveLeftEyeTop(int top, int step);

    int moveRightEyeTop(int top, int step);

    int moveLeftEyeLeft(int left, int step);

    int moveRightEyeLeft(int left, int step);

    int shiftLeftEyeLeft(int baseLeft, int step, int shift);

    int shiftRightEyeLeft(int baseLeft, int step, int shift);
}
