package app.settings;

import com.norbenor.app.common.data.models.ui.settings.PlayersConfigModel;
import com.norbenor.app.common.data.models.ui.settings.PointsConfigModel;
import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.common.data.models.ui.settings.RulesSetConfigModel;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * The lobby's rooms filter: every points, players and rules set mode until the player sets one;
 * each change reaches the list.
 */
public class FilterRepository {
    public final BehaviorProcessor<RoomsFilterModel> filter = BehaviorProcessor.createDefault(new RoomsFilterModel(
            PlayersConfigModel.allPlayers(), PointsConfigModel.allPoints(), RulesSetConfigModel.allRulesSet(), 0, false));

    public Flowable<RoomsFilterModel> getRoomsFilter() {
        return filter;
    }

    public void setRoomsFilter(RoomsFilterModel roomsFilter) {
        filter.onNext(roomsFilter);
    }
}
