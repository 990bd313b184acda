/*
 * Supplies ResourcesRepository instances to the dependency graph from an API provider and a
 * ResourcesHelper provider.
 */
package org.project.base.domain.usecase.resources;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

public class ResourcesRepositoryFactory implements Factory<ResourcesRepository> {
    public final Provider<ApiService> api;
    public final Provider<ResourcesHelper> storage;

    public ResourcesRepositoryFactory(Provider<ApiService> api, Provider<ResourcesHelper> storage) {
        this.api = api;
        this.storage = storage;
    }

    /** The dao, version and files are the storage's (one ResourcesHelper). */
    public static ResourcesRepositoryFactory create(Provider<ApiService> api, Provider<ResourcesHelper> dao,
                                                    Provider<ResourcesHelper> storage, Provider<ResourcesHelper> version,
                                                    Provider<ResourcesHelper> files) {
        // Only the api and storage providers are passed on to the factory. The dao, version and
        // files providers are accepted here but not stored.
        return new ResourcesRepositoryFactory(api, storage);
    }

    @Override
    public ResourcesRepository get() {
        // Each get builds a new repository from the current values of both providers.
        return new ResourcesRepository(api.get(), storage.get());
    }
}
