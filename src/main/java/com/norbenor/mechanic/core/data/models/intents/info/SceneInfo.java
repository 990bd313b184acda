/*
 * Tracks one scene: its id, its request codes, an ordered list of acts and the id of the current
 * act. createAct and createOrUpdateAct both set the current act id, while removeAct and clearActs
 * change the list. getCurrentAct finds the current act through getAct by scanning for the first
 * matching id. The act list is created lazily, so every reader guards against it being null.
 */
package com.norbenor.mechanic.core.data.models.intents.info;

import java.util.ArrayList;
import java.util.List;

public class SceneInfo extends ScreenPersistentInfo {

    public final int id;
    public final int[] requests;

    public Integer currentActId;
    public List<ActInfo> actList;

    /**
     * A non-null currentActId creates that act straight away and makes it current. Without one,
     * actList and currentActId stay null until an act is created.
     */
    public SceneInfo(int id, Integer currentActId, int... requests) {
        this.id = id;
        this.requests = requests;
        if (currentActId != null) {
            createAct(currentActId);
        }
    }

    public int getId() {
        return id;
    }

    public int[] getRequests() {
        return requests;
    }

    /**
     * Appends a new act even if one with the same id already exists, and makes it current. getAct
     * always returns the first match, so in that case the older act is the one found. Example:
     * createAct(2), then createAct(5), gives the list [2, 5] with current act 5.
     */
    public ActInfo createAct(int actId) {
        if (actList == null) {
            actList = new ArrayList<>();
        }
        currentActId = actId;
        ActInfo actInfo = new ActInfo(actId);
        actList.add(actInfo);
        return actInfo;
    }

    /**
     * Sets the current id first, then creates an act only if none has that id. An act that already
     * exists keeps its flags.
     */
    public void createOrUpdateAct(int actId) {
        currentActId = actId;
        if (getAct(actId) == null) {
            createAct(actId);
        }
    }

    /**
     * Linear scan that returns the first act whose id matches, or null when there is no list or no
     * match.
     */
    public ActInfo getAct(int actId) {
        if (actList == null) return null;
        for (ActInfo actInfo : actList) {
            if (actInfo.getId() == actId) {
                return actInfo;
            }
        }
        return null;
    }

    public ActInfo getCurrentAct() {
        // Returns null when no act has ever been created or when no act is current.
        if (actList == null || currentActId == null) return null;
        return getAct(currentActId);
    }

    /**
     * Removes only the first act with a matching id. The break stops the for-each loop right after
     * the removal, so it never advances over the changed list. currentActId is left as it is.
     * Example: with acts [2, 5] and current act 5, removeAct(5) leaves [2], and getCurrentAct then
     * returns null.
     */
    public void removeAct(int actId) {
        if (actList == null) return;
        for (ActInfo actInfo : actList) {
            if (actInfo.getId() == actId) {
                actList.remove(actInfo);
                break;
            }
        }
    }

    /**
     * Clears the current id and empties the existing list while keeping the list object itself, so
     * later createAct calls reuse it.
     */
    public void clearActs() {
        currentActId = null;
        if (actList == null) return;
        actList.clear();
    }

    @Override
    public String toString() {
        return "SceneInfo{" +
                "id=" + id +
                ", actList=" + actList +
                ", " + super.toString() +
                '}';
    }
}
