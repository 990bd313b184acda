package platform.app.menu.features.changelog.domain.interactor;

import com.cardgame.kit.rx.SchedulersProvider;
import com.norbenor.app.common.data.models.ui.ChangeLogModel;

import h.project.base.core.config.AppEnvironment;
import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import io.reactivex.Maybe;

/**
 * The menu's changelog. It comes from the server's REST half (issue 16's client), which is not in
 * this tree: until it is, no changelog is given.
 */
public class ChangeLogInteractor {
    public final ApiService apiService;
    public final AppEnvironment environment;
    public final SchedulersProvider schedulers;
    public final Preferences preferences;

    public ChangeLogInteractor(ApiService apiService, AppEnvironment environment, SchedulersProvider schedulers,
                               Preferences preferences) {
        this.apiService = apiService;
        this.environment = environment;
        this.schedulers = schedulers;
        this.preferences = preferences;
    }

    public Maybe<ChangeLogModel> changeLog() {
        return Maybe.empty();
    }
}
