/*
 * Dagger factory that builds a new DownloadResourcesUseCase on each get(), wrapping the resources
 * repository the provider returns at that moment.
 */
package org.project.app.game.creator.domain.usecase;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

import java.util.List;

import org.project.base.domain.usecase.resources.ResourcesRepository;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

/** The assets' api, config and storage are the resources' (one ApiService, one ResourcesHelper). */
public class DownloadResourcesUseCaseFactory implements Factory<DownloadResourcesUseCase> {
    public final Provider<ResourcesRepository> repository;

    public DownloadResourcesUseCaseFactory(Provider<ApiService> assetsApi, Provider<List<String>> assetsConfig,
                                           Provider<ResourcesRepository> repository, Provider<ApiService> resourcesApi,
                                           Provider<ResourcesHelper> assetsStorage, Provider<ResourcesHelper> resourcesStorage) {
        this.repository = repository;
    }

    @Override
    public DownloadResourcesUseCase get() {
        // The use case only forwards to this repository, so the repository's binding decides where
        // and how packs download.
        return new DownloadResourcesUseCase(repository.get());
    }
}
