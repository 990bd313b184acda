/*
 * Dagger factory that builds a new UpdateResourcesUseCase on each get() from a ResourcesHelper
 * provider. A static create method offers a wider signature for building the factory.
 */
package org.project.app.game.creator.domain.usecase;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

import org.project.base.domain.usecase.resources.ResourcesRepository;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

public class UpdateResourcesUseCaseFactory implements Factory<UpdateResourcesUseCase> {
    public final Provider<ResourcesHelper> storage;

    public UpdateResourcesUseCaseFactory(Provider<ResourcesHelper> storage) {
        this.storage = storage;
    }

    /**
     * Builds the factory from resourcesStorage. assetsStorage has the same type, so swapping the
     * two arguments at a call site would still compile.
     */
    public static UpdateResourcesUseCaseFactory create(Provider<ApiService> assetsApi, Provider<ResourcesRepository> repository,
                                                       Provider<ApiService> resourcesApi, Provider<ResourcesHelper> assetsStorage,
                                                       Provider<ResourcesHelper> resourcesStorage) {
        return new UpdateResourcesUseCaseFactory(resourcesStorage);
    }

    @Override
    public UpdateResourcesUseCase get() {
        return new UpdateResourcesUseCase(storage.get());
    }
}
