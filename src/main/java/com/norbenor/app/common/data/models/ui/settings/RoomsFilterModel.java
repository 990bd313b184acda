/*
 * Bundles the filter used for listing or creating rooms: allowed player counts, point targets,
 * rule sets, a timeout value and a private flag. Every field is public and has a setter, so
 * instances are mutable. equals, hashCode and toString combine all five fields and delegate to
 * each config model's own set-based versions. Null config fields are allowed and are equal only to
 * null.
 */
package com.norbenor.app.common.data.models.ui.settings;

public class RoomsFilterModel {

    /**
     * The config models are held by reference, not copied, so later changes to their sets show
     * through this filter.
     */
    public PlayersConfigModel playersFilterGame;
    public PointsConfigModel pointsConfigModel;
    public RulesSetConfigModel rulesSetConfigModel;
    public boolean privateRoom;
    public int timeoutTime;

    public RoomsFilterModel(PlayersConfigModel playersFilterGame, PointsConfigModel pointsConfigModel,
                            RulesSetConfigModel rulesSetConfigModel, int timeoutTime, boolean privateRoom) {
        this.playersFilterGame = playersFilterGame;
        this.pointsConfigModel = pointsConfigModel;
        this.rulesSetConfigModel = rulesSetConfigModel;
        this.timeoutTime = timeoutTime;
        this.privateRoom = privateRoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomsFilterModel)) return false;

        RoomsFilterModel that = (RoomsFilterModel) o;

        // The primitive fields are checked first. Each config field then counts as equal only if
        // both sides are null, or if the non-null side's equals accepts the other.
        if (privateRoom != that.privateRoom) return false;
        if (timeoutTime != that.timeoutTime) return false;
        if (playersFilterGame != null ? !playersFilterGame.equals(that.playersFilterGame) : that.playersFilterGame != null)
            return false;
        if (pointsConfigModel != null ? !pointsConfigModel.equals(that.pointsConfigModel) : that.pointsConfigModel != null)
            return false;
        return rulesSetConfigModel != null ? rulesSetConfigModel.equals(that.rulesSetConfigModel) : that.rulesSetConfigModel == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, with a null field counting as 0. For example, with
        // all three configs null, privateRoom true and timeoutTime 30, result stays 0 through the
        // configs, becomes 1 for privateRoom and then 31 * 1 + 30 = 61. The hash follows mutable
        // fields and sets, so changing an instance while it is a HashMap key or a HashSet member
        // makes it unfindable.
        int result = playersFilterGame != null ? playersFilterGame.hashCode() : 0;
        result = 31 * result + (pointsConfigModel != null ? pointsConfigModel.hashCode() : 0);
        result = 31 * result + (rulesSetConfigModel != null ? rulesSetConfigModel.hashCode() : 0);
        result = 31 * result + (privateRoom ? 1 : 0);
        result = 31 * result + timeoutTime;
        return result;
    }

    public PlayersConfigModel getPlayersFilterGame() {
        return playersFilterGame;
    }

    public PointsConfigModel getPointsConfigModel() {
        return pointsConfigModel;
    }

    public RulesSetConfigModel getRulesSetConfigModel() {
        return rulesSetConfigModel;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    public boolean isPrivateRoom() {
        return privateRoom;
    }

    public void setPlayersFilterGame(PlayersConfigModel playersFilterGame) {
        this.playersFilterGame = playersFilterGame;
    }

    public void setPointsConfigModel(PointsConfigModel pointsConfigModel) {
        this.pointsConfigModel = pointsConfigModel;
    }

    public void setPrivateRoom(boolean privateRoom) {
        this.privateRoom = privateRoom;
    }

    public void setRulesSetConfigModel(RulesSetConfigModel rulesSetConfigModel) {
        this.rulesSetConfigModel = rulesSetConfigModel;
    }

    public void setTimeoutTime(int timeoutTime) {
        this.timeoutTime = timeoutTime;
    }

    @Override
    public String toString() {
        return "RoomsFilterModel{" +
                "playersFilterGame=" + playersFilterGame +
                ", pointsConfigModel=" + pointsConfigModel +
                ", rulesSetConfigModel=" + rulesSetConfigModel +
                ", privateRoom=" + privateRoom +
                ", timeoutTime=" + timeoutTime +
                '}';
    }
}
