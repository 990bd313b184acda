/*
 * Builds a SceneInfo from a scene type, an optional act id and optional request codes, and sends
 * it as a keyed event model. Every instance shares one KEY. Equality and hashing rely only on the
 * scene id, so intents built with the same scene type but different requests or acts count as
 * equal.
 */
package com.norbenor.mechanic.core.data.models.intents;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.core.data.models.intents.info.SceneInfo;

public class SceneIntent implements EventModel {

    public final static String KEY = "SceneIntent";
    public final SceneInfo sceneInfo;

    /**
     * Passes null for both the act id and the requests, so the SceneInfo starts with no act and a
     * null requests array.
     */
    public SceneIntent(int sceneType) {
        this(sceneType, null, null);
    }

    /**
     * The act id is null, so SceneInfo creates no act; the requests array is stored as passed in.
     */
    public SceneIntent(int sceneType, int... requests) {
        this(sceneType, null, requests);
    }

    public SceneIntent(int sceneType, Integer actType, int... requests) {
        this.sceneInfo = new SceneInfo(sceneType, actType, requests);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SceneIntent)) return false;
        SceneIntent that = (SceneIntent) o;
        // Only the scene id is compared: intents with the same id are equal even when their
        // requests or acts differ. This matches hashCode, which returns that same id.
        return sceneInfo.getId() == that.sceneInfo.getId();
    }

    @Override
    public int hashCode() {
        return sceneInfo.getId();
    }

    @Override
    public String toString() {
        return "SceneIntent{" +
                "scene=" + sceneInfo +
                '}';
    }
}
