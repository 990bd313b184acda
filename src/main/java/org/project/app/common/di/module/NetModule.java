package org.project.app.common.di.module;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The client's HTTP clients: a builder on the client's options with the timeout, cache and interceptor given. */
public class NetModule {
    public OkHttpClient.Builder provideClientBuilder(Integer timeoutMillis, Cache cache, OkHttpClient options,
                                                     Interceptor headersInterceptor, Map<String, String> headers) {
        return options.newBuilder()
                .cache(cache)
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(headersInterceptor);
    }
}
