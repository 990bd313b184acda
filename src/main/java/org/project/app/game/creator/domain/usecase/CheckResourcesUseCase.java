/*
 * Fetches the server's pack list once and passes it through the shared API error transformer. It
 * then walks the requested names and keeps each matching pack that local storage does not report
 * as loaded.
 */
package org.project.app.game.creator.domain.usecase;

import h.project.tools.data.network.api.ApiService;
import h.project.tools.data.network.api.client.ApiClient;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.project.base.domain.usecase.resources.ResourceEntity;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

/** The packs, of those named, that the device lacks at the server's version; a pack the server lacks is an error. */
public class CheckResourcesUseCase {
    public final ApiService api;
    public final ResourcesHelper storage;

    public CheckResourcesUseCase(ApiService api, ResourcesHelper storage) {
        this.api = api;
        this.storage = storage;
    }

    public Single<List<ResourceEntity>> execute(List<String> names) {
        return api.resources().compose(ApiClient.apiErrors()).map(remote -> {
            List<ResourceEntity> missing = new ArrayList<>();
            for (String name : names) {
                // The first server entry whose name equals the requested one is used. If none
                // matches, the whole Single fails with a localized message naming the pack.
                ResourceEntity resource = remote.stream().filter(r -> name.equals(r.name)).findFirst()
                        .orElseThrow(() -> new IllegalStateException(storage.text(org.project.app.resources.R.string.creator_noResource, name)));
                if (!storage.isLoaded(resource)) {
                    // The result keeps the order of the requested names, and a name repeated in
                    // the request is added twice.
                    missing.add(resource);
                }
            }
            return missing;
        });
    }
}
