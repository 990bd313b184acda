/*
 * Requests the server's remote configuration through the API service and returns each answer as an
 * RxJava Single. Both calls pass the response through ApiClient.apiErrors() before callers see it.
 * featureFlags() also maps the body with FeatureFlags::convertThemeNumberModel, while
 * multiPlayer() hands the config on unchanged.
 */
package platform.app.menu.features.config;

import com.norbenor.app.common.data.models.ui.config.FeatureFlags;
import com.norbenor.app.common.data.models.ui.config.MultiPlayerRemoteConfig;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Single;

/** The server's remote configuration: the features the menu offers, and whether multiplayer can be played now. */
public class RemoteConfigInteractor {
    public final ApiService apiService;

    public RemoteConfigInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    public Single<FeatureFlags> featureFlags() {
        // The mapping comes after the error transform, so it sees only responses that got through
        // it.
        return apiService.features().compose(ApiClient.apiErrors()).map(FeatureFlags::convertThemeNumberModel);
    }

    public Single<MultiPlayerRemoteConfig> multiPlayer() {
        return apiService.multiPlayerConfig().compose(ApiClient.apiErrors());
    }
}
