package h.project.tools.data.network.api.client;

import h.project.tools.data.network.api.ApiService;

public class ApiClient {
    public final ApiService apiService;

    public ApiClient(ApiService apiService) {
        this.apiService = apiService;
    }
}
