/*
 * Holds the started and created flags shared by SceneInfo and ActInfo. Both flags start false and
 * change only through the setters or by direct field access.
 */
package com.norbenor.mechanic.core.data.models.intents.info;

public class ScreenPersistentInfo {

    public boolean started;
    public boolean created;

    public boolean isCreated() {
        return created;
    }

    public boolean isStarted() {
        return started;
    }

    public void setCreated(boolean flag) {
        created = flag;
    }

    public void setStarted(boolean flag) {
        started = flag;
    }

    /**
     * Subclasses append this text inside their own toString output.
     */
    @Override
    public String toString() {
        return "{" +
                "started=" + started +
                ", created=" + created +
                '}';
    }

}
