package org.project.app.common.data.net.interceptor;

import java.io.IOException;

import h.project.base.data.preferences.Preferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** The client's auth interceptor: a request carries the stored session's access token, when there is one. */
public class AppInterceptor implements Interceptor {
    public final Preferences preferences;

    public AppInterceptor(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = preferences.getAccessToken();
        Request request = chain.request();
        return chain.proceed(token == null ? request : request.newBuilder().header("Authorization", token).build());
    }
}
