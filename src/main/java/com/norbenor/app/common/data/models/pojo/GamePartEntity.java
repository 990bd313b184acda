/*
 * Snapshot of a game part, holding the pending UI expectants, the current scene number and the
 * scene intent that was launched.
 */
package com.norbenor.app.common.data.models.pojo;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.core.data.models.intents.SceneIntent;

import java.util.ArrayList;
import java.util.List;

public class GamePartEntity {

    public List<UIExpectant> uiExpectantList;

    public int currentScene;

    public SceneIntent launchedScene;

    public GamePartEntity(List<UIExpectant> uiExpectantList, int currentScene, SceneIntent launchedScene) {
        // The list is copied, so later changes to the caller's list do not reach the entity. A
        // null list leaves the field null rather than empty.
        if (uiExpectantList != null) {
            this.uiExpectantList = new ArrayList<>(uiExpectantList);
        }
        this.currentScene = currentScene;
        this.launchedScene = launchedScene;
    }

    public int getCurrentScene() {
        return currentScene;
    }

    public SceneIntent getLaunchedScene() {
        return launchedScene;
    }

    /**
     * This returns the internal copy itself, so changes made through the result do change the
     * entity.
     */
    public List<UIExpectant> getUiExpectantList() {
        return uiExpectantList;
    }

}
