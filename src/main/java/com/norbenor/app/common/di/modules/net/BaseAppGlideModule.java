package com.norbenor.app.common.di.modules.net;

import a0.x_2;

import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.Registry;

import h.h.a.c;
import h.h.a.n.u.g;
import h.h.a.n.u.p;
import h.h.a.n.u.r;
import h.h.a.p.a;
import h.l.b.e.h0.l_2;

import java.io.InputStream;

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

/**
 * Glide module whose b registers the app's loaders on the Glide Registry, using the app and data
 * components taken from Injector.
 */
public class BaseAppGlideModule extends a {

    @Override
    public void b(Context context, c glide, Registry registry) {
        final ContentResolver resolver = context.getContentResolver();

        // g models are loaded through the client from getGlideClient, so these requests carry its
        // interceptor and the 15000 timeout.
        registry.i(
                g.class,
                InputStream.class,
                new h.h.a.m.a.c.a(getGlideClient())
        );

        final ContentModelLoaderFactory contentLoaderFactory =
                new ContentModelLoaderFactory(tokenApiProvider(), resolver);
        // puts the content loader in front of the registered ones, then drops the cached loaders
        p loaderRegistry = registry.a_5;
        synchronized (loaderRegistry) {
            r loaderFactory = loaderRegistry.a;
            synchronized (loaderFactory) {
                r.b entry = new r.b<>(ContentModel.class, InputStream.class, contentLoaderFactory);
                loaderFactory.a.add(0, entry);
            }
            loaderRegistry.b.a.clear();
        }
    }

    /**
     * Builds a new client on every call. The timeout is fixed at 15000 here, not taken from
     * configuration, and the interceptor is added after the NetModule builder is set up.
     */
    private x_2 getGlideClient() {
        final AppComponentImpl.GlideComponentImpl glideComponent = (AppComponentImpl.GlideComponentImpl)
                Injector.getInstance().getComponent(AppComponent.class).glideComponent();
        final GlideNetModule glideNetModule = glideComponent.glideNetModule;
        final AppComponentImpl appComponent = glideComponent.this$0;
        final AppInterceptor interceptor = appComponent.interceptorProvider.get();
        // A missing module ends in a NullPointerException, raised after the interceptor has
        // already been fetched.
        if (glideNetModule == null) {
            throw null;
        }
        final Integer exerciseRequestTimeout = 15000;
        l_2.w(exerciseRequestTimeout);
        l_2.p(exerciseRequestTimeout, Integer.class);
        final NetModule netModule = new NetModule();
        final GlideClientModule clientModule = new GlideClientModule();
        final x_2.b builder = netModule.provideClientBuilder(
                exerciseRequestTimeout,
                null,
                appComponent.clientOptionsProvider.get(),
                l_2.J2(clientModule, l_2.K2(clientModule)),
                l_2.K2(clientModule)
        );
        l_2.u(builder, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(interceptor);
        final x_2 client = new x_2(builder);
        l_2.u(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    private ITokenApiProvider tokenApiProvider() {
        return Injector.getInstance().getComponent(BaseDataComponent.class).tokenApiProvider();
    }

}
