// Stand-in for the lady module's library (not served): the eye strategies by type. Type 1 looks up
// and away from the text (a password); any other type looks down at the text and follows it to the
// right as it grows.
package com.cards.lady.eyes.strategy;

public class EyeStrategyFactory {

    public EyeStrategy create(int type) {
        return type == 1 ? new LookAway() : new FollowText();
    }

    public static class FollowText implements EyeStrategy {
        public int moveLeftEyeTop(int top, int step) {
            return top + step;
        }

        public int moveRightEyeTop(int top, int step) {
            return top + step;
        }

        public int moveLeftEyeLeft(int left, int step) {
            return left - step / 2;
        }

        public int moveRightEyeLeft(int left, int step) {
            return left - step / 2;
        }

        public int shiftLeftEyeLeft(int baseLeft, int step, int shift) {
            return baseLeft - step / 2 + shift;
        }

        public int shiftRightEyeLeft(int baseLeft, int step, int shift) {
            return baseLeft - step / 2 + shift;
        }
    }

    public static class LookAway implements EyeStrategy {
        public int moveLeftEyeTop(int top, int step) {
            return top - step;
        }

        public int moveRightEyeTop(int top, int step) {
            return top - step;
        }

        public int moveLeftEyeLeft(int left, int step) {
            return left + step;
        }

        public int moveRightEyeLeft(int left, int step) {
            return left + step;
        }

        public int shiftLeftEyeLeft(int baseLeft, int step, int shift) {
            return baseLeft + step;
        }

        public int shiftRightEyeLeft(int baseLeft, int step, int shift) {
            return baseLeft + step;
        }
    }
}
