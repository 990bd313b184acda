/*
 * Sets up Glide's model loaders from the app's dependency graph when Glide calls
 * registerComponents during its initialisation. URL requests are switched to an OkHttp loader
 * whose client getGlideClient assembles from the glide and app components. ContentModel requests
 * get a loader built with the token API provider from BaseDataComponent and the context's content
 * resolver. Both lookups go through the Injector at registration time, so AppComponent and
 * BaseDataComponent have to be reachable by then.
 */
package com.norbenor.app.common.di.modules.net;

import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import h.l.b.e.h0.l_2;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.project.app.common.data.net.interceptor.AppInterceptor;
import org.project.app.common.di.component.AppComponent;
import org.project.app.common.di.component.AppComponentImpl;
import org.project.app.common.di.module.NetModule;
import org.project.app.common.di.module.net.GlideClientModule;
import org.project.app.common.di.module.net.GlideNetModule;
import org.project.base.data.di.component.BaseDataComponent;
import org.project.base.di.Injector;
import org.project.base.glide.content.ContentModel;
import org.project.base.glide.content.loader.ContentModelLoaderFactory;
import org.project.tools.api.ITokenApiProvider;

public class BaseAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        final ContentResolver resolver = context.getContentResolver();

        // GlideUrl models are loaded through the client from getGlideClient, so these requests carry its
        // interceptor and the 15000 timeout.
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(getGlideClient())
        );

        // Built once per registration with the token provider looked up now and the resolver taken
        // above.
        final ContentModelLoaderFactory contentLoaderFactory =
                new ContentModelLoaderFactory(tokenApiProvider(), resolver);
        // puts the content loader in front of the registered ones, then drops the cached loaders
        registry.prepend(ContentModel.class, InputStream.class, contentLoaderFactory);
    }

    /**
     * Builds a new client on every call; registerComponents calls it once.
     */
    private OkHttpClient getGlideClient() {
        final AppComponentImpl.GlideComponentImpl glideComponent = (AppComponentImpl.GlideComponentImpl)
                Injector.getInstance().getComponent(AppComponent.class).glideComponent();
        final GlideNetModule glideNetModule = glideComponent.glideNetModule;
        // The app component that owns the glide component supplies both the interceptor and the
        // client options.
        final AppComponentImpl appComponent = glideComponent.this$0;
        final AppInterceptor interceptor = appComponent.interceptorProvider.get();
        // A missing net module ends in a NullPointerException after the interceptor has already
        // been obtained, and no client is built.
        if (glideNetModule == null) {
            throw null;
        }
        final Integer exerciseRequestTimeout = 15000;
        l_2.w(exerciseRequestTimeout);
        l_2.p(exerciseRequestTimeout, Integer.class);
        final NetModule netModule = new NetModule();
        final GlideClientModule clientModule = new GlideClientModule();
        // The builder gets the timeout, null as its second argument, the app's client options and
        // two values taken from the client module.
        final OkHttpClient.Builder builder = netModule.provideClientBuilder(
                exerciseRequestTimeout,
                null,
                appComponent.clientOptionsProvider.get(),
                l_2.J2(clientModule, l_2.K2(clientModule)),
                l_2.K2(clientModule)
        );
        l_2.u(builder, "Cannot return null from a non-@Nullable @Provides method");
        // OkHttp appends the interceptor to the builder's list, so it runs after any interceptors
        // the builder already holds when a request goes out.
        builder.addInterceptor(interceptor);
        final OkHttpClient client = builder.build();
        l_2.u(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    private ITokenApiProvider tokenApiProvider() {
        return Injector.getInstance().getComponent(BaseDataComponent.class).tokenApiProvider();
    }

}
