/*
 * Extends the room filter settings with one RulesModel used when creating a room; every other
 * argument is passed straight to the RoomsFilterModel constructor.
 */
package com.norbenor.app.common.data.models.ui.settings;

import com.zenvevan.data.models.rules.RulesModel;

public class CreateRoomConfigModel extends RoomsFilterModel {

    public final RulesModel rulesModel;

    public CreateRoomConfigModel(PlayersConfigModel playersFilterGame, PointsConfigModel pointsConfigModel,
                                 RulesSetConfigModel rulesSetConfigModel, RulesModel rulesModel,
                                 int timeoutTime, boolean privateRoom) {
        super(playersFilterGame, pointsConfigModel, rulesSetConfigModel, timeoutTime, privateRoom);
        // equals and hashCode are inherited, so two configs that differ only in rulesModel compare
        // equal.
        this.rulesModel = rulesModel;
    }

    public RulesModel getRulesModel() {
        return rulesModel;
    }
}
