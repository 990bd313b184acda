/*
 * Immutable holder of a timeToExit integer and an enable flag, both fixed in the constructor and
 * exposed through getters.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.state;

public class AttentionMode {

    public final int timeToExit;
    public final boolean enable;

    public AttentionMode(int timeToExit, boolean enable) {
        this.timeToExit = timeToExit;
        this.enable = enable;
    }

    public int getTimeToExit() {
        return timeToExit;
    }

    public boolean isEnable() {
        return enable;
    }
}
