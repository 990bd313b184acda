/*
 * Checks that Glide, started inside the AppMain test application, carries the app's registrations.
 * The first loader the registry returns for a GlideUrl must be the OkHttp integration's loader,
 * and a ContentModel must have exactly one loader.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.norbenor.app.app.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.project.base.glide.content.ContentModel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Glide, as the app starts it, takes the app's module: URLs through the client's OkHttp, device images by their uri. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class GlideModuleTest {

    @Test
    public void glideLoadsUrlsThroughTheClientsOkHttpAndDeviceImagesByUri() {
        Application app = RuntimeEnvironment.getApplication();
        Registry registry = Glide.get(app).getRegistry();
        // Only the first entry is checked, so the OkHttp loader has to come before any other
        // loader registered for GlideUrl. The address is never fetched; it only selects loaders.
        assertEquals(OkHttpUrlLoader.class, registry.getModelLoaders(new GlideUrl("http://127.0.0.1/a.png")).get(0).getClass());
        // This checks for exactly one loader, so a missing registration for ContentModel, or a
        // duplicate one, fails.
        assertEquals(1, registry.getModelLoaders(new ContentModel(Uri.parse("content://avatars/1"))).size());
    }
}
