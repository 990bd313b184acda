package org.project.app.common.di.module.net;

import java.util.Collections;
import java.util.Map;

import okhttp3.Interceptor;

/** What Glide's client adds to the client's: its requests ask for images. */
public class GlideClientModule {
    public Map<String, String> provideHeaders() {
        return Collections.singletonMap("Accept", "image/*");
    }

    public Interceptor provideHeadersInterceptor(Map<String, String> headers) {
        return chain -> {
            okhttp3.Request.Builder request = chain.request().newBuilder();
            headers.forEach(request::header);
            return chain.proceed(request.build());
        };
    }
}
