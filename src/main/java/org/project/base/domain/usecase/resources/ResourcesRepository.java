/*
 * Reads the server's pack list and downloads single packs, both through the API with its error
 * transform applied. A download writes the whole response body into the storage helper's file
 * named after the pack.
 */
package org.project.base.domain.usecase.resources;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

/** The server's resource packs: their list, and a pack's bytes kept in its file. */
public class ResourcesRepository {
    public final ApiService api;
    public final ResourcesHelper storage;

    public ResourcesRepository(ApiService api, ResourcesHelper storage) {
        this.api = api;
        this.storage = storage;
    }

    public Single<List<ResourceEntity>> remoteResources() {
        return api.resources().compose(ApiClient.apiErrors());
    }

    public Completable download(ResourceEntity resource) {
        // The write runs inside fromAction, so an IOException from saveFile ends the Completable
        // with an error. The pack's version is not recorded by this method.
        return api.resource(resource.name).compose(ApiClient.apiErrors())
                .flatMapCompletable(body -> Completable.fromAction(() -> storage.saveFile(resource.name, body.bytes())));
    }
}
