package org.project.app.common.di.component;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.project.app.common.data.net.interceptor.AppInterceptor;
import org.project.app.common.di.module.net.GlideNetModule;

/**
 * The application component's implementation, with the parts BaseAppGlideModule reads: the auth
 * interceptor, the client's options (the client whose settings Glide's client shares) and the
 * Glide subcomponent.
 */
public abstract class AppComponentImpl implements AppComponent {
    public final Provider<AppInterceptor> interceptorProvider = DoubleCheck.provider(() -> new AppInterceptor(preferences()));
    public final Provider<OkHttpClient> clientOptionsProvider = DoubleCheck.provider(OkHttpClient::new);

    @Override
    public Object glideComponent() {
        return new GlideComponentImpl(this, new GlideNetModule());
    }

    public static class GlideComponentImpl {
        public final AppComponentImpl this$0;
        public final GlideNetModule glideNetModule;

        public GlideComponentImpl(AppComponentImpl component, GlideNetModule glideNetModule) {
            this.this$0 = component;
            this.glideNetModule = glideNetModule;
        }
    }
}
