/*
 * Supplies ChangeLogInteractor instances to the graph from four providers: the API service, the
 * environment, the schedulers and the preferences.
 */
package platform.app.menu.features.changelog.domain.interactor;

import com.cardgame.kit.rx.SchedulersProvider;

import dagger.internal.Factory;
import h.project.base.core.config.AppEnvironment;
import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

public class ChangeLogInteractorFactory implements Factory<ChangeLogInteractor> {
    public final Provider<ApiService> apiService;
    public final Provider<AppEnvironment> environment;
    public final Provider<SchedulersProvider> schedulers;
    public final Provider<Preferences> preferences;

    public ChangeLogInteractorFactory(Provider<ApiService> apiService, Provider<AppEnvironment> environment,
                                      Provider<SchedulersProvider> schedulers, Provider<Preferences> preferences) {
        this.apiService = apiService;
        this.environment = environment;
        this.schedulers = schedulers;
        this.preferences = preferences;
    }

    @Override
    public ChangeLogInteractor get() {
        // Each get builds a fresh interactor. The last shown version lives in preferences, so
        // separate interactors still agree on it as long as they share one Preferences store.
        return new ChangeLogInteractor(apiService.get(), environment.get(), schedulers.get(), preferences.get());
    }
}
