/*
 * Tracks one game part: the current scene id, the launched scene intent, an events switch and a
 * list of UI expectants that other code adds, looks up by type and removes. The expectant list is
 * created lazily on the first add and set back to null when it empties or the party restarts, so
 * every reader treats null as no expectants. New game, new party and restart all go through
 * onRestartParty, which also resets the scene's started flag and acts. Scene acts and turn flags
 * are written through to the scene info held by the intent.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.core.data.models.intents.SceneIntent;
import com.norbenor.mechanic.fennelio.data.models.core.GameEntitiesLifecycle;

import h.a.g.a.c.a.GamePartBase;
import h.l.b.d.e.m.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GamePart implements GamePartBase, GameEntitiesLifecycle<Void> {

    /**
     * Null means empty; when present it is a CopyOnWriteArrayList, so the lookup loops iterate a
     * snapshot and are not broken by concurrent adds or removes.
     */
    public List<UIExpectant> uiExpectantList;
    public int currentScene;
    public SceneIntent sceneIntent;
    public boolean enableEvents;

    public GamePart(int currentScene, SceneIntent sceneIntent) {
        this(currentScene, sceneIntent, null);
    }

    public GamePart(int currentScene, SceneIntent sceneIntent, List<UIExpectant> uiExpectantList) {
        if (uiExpectantList != null) {
            // Copies the caller's list rather than keeping it, so later changes to the argument do
            // not reach this part.
            this.uiExpectantList = new CopyOnWriteArrayList<>(uiExpectantList);
        }
        this.currentScene = currentScene;
        this.sceneIntent = sceneIntent;
        // Events start enabled for every new part.
        enableEvents = true;
    }

    /**
     * Only the add path creates the list here; the readers check for null themselves.
     */
    private List<UIExpectant> getExpectantList() {
        if (uiExpectantList == null) {
            uiExpectantList = new CopyOnWriteArrayList<>();
        }
        return uiExpectantList;
    }

    public void addUiExpectant(UIExpectant uiExpectant) {
        // Logged before the add, so the first add prints a null list.
        Logger.log("ExpectantController", "UI Expectant was added: " + uiExpectant + ", list: " + uiExpectantList);
        getExpectantList().add(uiExpectant);
    }

    // Maps a game part id to its name
    public static String getPartName(int number) {
        // Ids are single powers of two; any other value, such as 0 or 3, falls through to
        // "UNKNOWN".
        switch (number) {
            case 1:
                return "TEAMS";
            case 2:
                return "PREVIEW";
            case 4:
                return "TRADE";
            case 8:
                return "EARN_POINTS";
            case 16:
                return "POINTS";
            case 32:
                return "WAITING";
        }
        return "UNKNOWN";
    }

    public int getCurrentSceneId() {
        return currentScene;
    }

    /**
     * Read from the intent's scene info, separately from currentScene, which only changes through
     * onSceneCreated.
     */
    public int getLaunchedSceneId() {
        return sceneIntent.getSceneInfo().getId();
    }

    public SceneIntent getSceneIntent() {
        return sceneIntent;
    }

    /**
     * Returns the first entry that is an instance of clazz, subclasses included, or null when the
     * list is absent or nothing matches.
     */
    public <T extends UIExpectant> T getUiExpectant(Class<T> clazz) {
        if (uiExpectantList == null) {
            return null;
        }
        for (UIExpectant uiExpectant : uiExpectantList) {
            if (clazz.isInstance(uiExpectant)) {
                return (T) uiExpectant;
            }
        }
        return null;
    }

    public List<UIExpectant> getUiExpectantList() {
        return uiExpectantList;
    }

    /**
     * Same type test as getUiExpectant, reporting only whether a match exists.
     */
    public <T extends UIExpectant> boolean hasUIExpectant(Class<T> clazz) {
        if (uiExpectantList == null) {
            return false;
        }
        for (UIExpectant UIExpectant : uiExpectantList) {
            if (clazz.isInstance(UIExpectant)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEnableEvents() {
        return enableEvents;
    }

    @Override
    public void onNewGame() {
        // A new game and a new party reset exactly as a restart does.
        onRestartParty();
    }

    @Override
    public void onNewParty(Void data) {
        onRestartParty();
    }

    @Override
    public void onRestartParty() {
        // Clearing before nulling also empties the list for anyone still holding the reference
        // from getUiExpectantList.
        if (uiExpectantList != null) {
            uiExpectantList.clear();
            uiExpectantList = null;
        }
        // Marks the launched scene as not started and drops its acts, so its act state starts
        // over.
        sceneIntent.getSceneInfo().setStarted(false);
        sceneIntent.getSceneInfo().clearActs();
    }

    public void onSceneCreated(int sceneId) {
        this.currentScene = sceneId;
    }

    public <T extends UIExpectant> void removeUiExpectant(Class<T> clazz) {
        if (uiExpectantList == null) {
            return;
        }
        // Only the first matching expectant is removed; further entries of the same type stay.
        UIExpectant uiExpectant = null;
        for (UIExpectant expectant : uiExpectantList) {
            if (clazz.isInstance(expectant)) {
                uiExpectant = expectant;
                break;
            }
        }
        uiExpectantList.remove(uiExpectant);
        // Going back to null keeps the null-means-empty rule the lookups rely on.
        if (uiExpectantList.isEmpty()) {
            uiExpectantList = null;
        }
        Logger.log("ExpectantController", "UI Expectant was removed: " + uiExpectant + ", list: " + uiExpectantList);
    }

    @Override
    public void setEnableEvents(boolean enableEvents) {
        this.enableEvents = enableEvents;
    }

    public void setScene(SceneIntent sceneIntent) {
        this.sceneIntent = sceneIntent;
    }

    @Override
    public void setSceneAct(int sceneAct) {
        // The scene info creates the act if it is missing, or updates it otherwise.
        sceneIntent.getSceneInfo().createOrUpdateAct(sceneAct);
    }

    /**
     * Writes the turn flag on the act for actPlayerNumber; the act is fetched without a null
     * check, so it must already exist, e.g. from setSceneAct.
     */
    @Override
    public void setTurnInitialised(int actPlayerNumber, boolean turnInitialised) {
        //noinspection ConstantConditions
        sceneIntent.getSceneInfo().getAct(actPlayerNumber).setTurnInitialised(turnInitialised);
    }

    @Override
    public String toString() {
        return "GamePart{\n" +
                " uiExpectantList=" + uiExpectantList +
                ",\n currentScene=" + currentScene +
                ",\n sceneIntent=" + sceneIntent +
                ",\n enableEvents=" + enableEvents +
                "}\n";
    }
}
