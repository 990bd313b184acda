/*
 * Dagger factory that builds a new CheckResourcesUseCase on each get(). It is given the ApiService
 * that lists the server's packs and the ResourcesHelper that says which packs are already loaded
 * locally.
 */
package org.project.app.game.creator.domain.usecase;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

public class CheckResourcesUseCaseFactory implements Factory<CheckResourcesUseCase> {
    public final Provider<ApiService> api;
    public final Provider<ResourcesHelper> storage;

    public CheckResourcesUseCaseFactory(Provider<ApiService> api, Provider<ResourcesHelper> storage) {
        this.api = api;
        this.storage = storage;
    }

    @Override
    public CheckResourcesUseCase get() {
        return new CheckResourcesUseCase(api.get(), storage.get());
    }
}
