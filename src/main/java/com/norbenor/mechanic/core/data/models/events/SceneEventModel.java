/*
 * Wraps a SceneIntent so it can be sent as a keyed event model. Every instance shares one KEY. The
 * intent is fixed at construction and is returned unchanged by getSceneIntent.
 */
package com.norbenor.mechanic.core.data.models.events;

import com.norbenor.mechanic.core.data.models.intents.SceneIntent;

public class SceneEventModel implements EventModel {

    public final static String KEY = "SceneEventModel";
    public final SceneIntent sceneIntent;

    public SceneEventModel(SceneIntent sceneIntent) {
        this.sceneIntent = sceneIntent;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public SceneIntent getSceneIntent() {
        return sceneIntent;
    }

    @Override
    public String toString() {
        return "SceneEventModel{" +
                "sceneIntent=" + sceneIntent +
                '}';
    }
}
