/*
 * Records one act by its int id, plus a turnInitialised flag and the started and created flags it
 * inherits. Instances are created and looked up by SceneInfo through getId.
 */
package com.norbenor.mechanic.core.data.models.intents.info;

public class ActInfo extends ScreenPersistentInfo {

    public final int act;
    /**
     * Starts false; nothing in this class resets it.
     */
    public boolean turnInitialised;

    public ActInfo(int act) {
        this.act = act;
    }

    public int getId() {
        return act;
    }

    public boolean isTurnInitialised() {
        return turnInitialised;
    }

    public void setTurnInitialised(boolean turnInitialised) {
        this.turnInitialised = turnInitialised;
    }

    @Override
    public String toString() {
        return "ActInfo{" +
                "turnInitialised=" + turnInitialised +
                ", act=" + act +
                ", " + super.toString() +
                '}';
    }
}
