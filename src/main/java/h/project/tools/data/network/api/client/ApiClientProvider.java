/*
 * Supplies an ApiClient for injection, wrapping whatever ApiService the provider gives; a new
 * client is built on every get() call.
 */
package h.project.tools.data.network.api.client;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

public class ApiClientProvider implements Factory<ApiClient> {
    public final Provider<ApiService> apiService;

    public ApiClientProvider(Provider<ApiService> apiService) {
        this.apiService = apiService;
    }

    @Override
    public ApiClient get() {
        return new ApiClient(apiService.get());
    }
}
