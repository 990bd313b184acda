/*
 * Fetches the changelog from the server and emits it only when its version is newer than the one
 * stored in preferences. The new version is recorded before the model is emitted.
 */
package platform.app.menu.features.changelog.domain.interactor;

import com.cardgame.kit.rx.SchedulersProvider;
import com.norbenor.app.common.data.models.ui.ChangeLogModel;

import h.project.base.core.config.AppEnvironment;
import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Maybe;

/**
 * The menu's changelog, from the server: a version's changelog is given once (the first one the
 * player sees is marked firstStart).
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
        return apiService.changeLog().compose(ApiClient.apiErrors()).flatMapMaybe(model -> {
            int shown = preferences.getChangeLogVersion();
            // For example, with 3 stored, a server version of 2 or 3 gives an empty Maybe, while
            // version 4 is emitted and 4 is saved.
            if (model.getVersion() <= shown) {
                return Maybe.empty();
            }
            // The version is saved before the subscriber sees the model. A second call right
            // afterwards therefore yields empty even if the first emission was never displayed.
            preferences.saveChangeLogVersion(model.getVersion());
            // A stored value of 0 counts as nothing recorded yet, so that emission is flagged
            // firstStart.
            model.firstStart = shown == 0;
            return Maybe.just(model);
        });
    }
}
