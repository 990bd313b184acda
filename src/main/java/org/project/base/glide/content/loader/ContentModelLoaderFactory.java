/*
 * Lets Glide open a ContentModel's uri through the content resolver. build returns a loader that
 * accepts every model. Each load pairs a cache key made from the uri with a fetcher. The fetcher
 * opens the stream, hands it to Glide's callback, and closes it when Glide calls cleanup.
 */
package org.project.base.glide.content.loader;

import android.content.ContentResolver;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

import org.project.base.glide.content.ContentModel;
import org.project.tools.api.ITokenApiProvider;

/** Glide's loader of a ContentModel: the stream the content resolver opens for its uri. */
public class ContentModelLoaderFactory implements ModelLoaderFactory<ContentModel, InputStream> {
    public final ITokenApiProvider tokenApiProvider;
    public final ContentResolver resolver;

    public ContentModelLoaderFactory(ITokenApiProvider tokenApiProvider, ContentResolver resolver) {
        this.tokenApiProvider = tokenApiProvider;
        this.resolver = resolver;
    }

    @NonNull
    @Override
    public ModelLoader<ContentModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<ContentModel, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull ContentModel model, int width, int height, @NonNull Options options) {
                // The key is the uri alone, so width, height and options never change it. Two
                // models with equal uris share Glide's cached results.
                return new LoadData<>(new ObjectKey(model.uri), new DataFetcher<InputStream>() {
                    // Kept between loadData and cleanup so the stream Glide read can be closed
                    // afterwards. It stays null when opening threw.
                    private InputStream stream;

                    @Override
                    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                        try {
                            // The resolver throws FileNotFoundException, which is an IOException,
                            // when the uri cannot be opened. The catch turns that into
                            // onLoadFailed instead of letting it escape.
                            stream = resolver.openInputStream(model.uri);
                            callback.onDataReady(stream);
                        } catch (IOException e) {
                            callback.onLoadFailed(e);
                        }
                    }

                    @Override
                    public void cleanup() {
                        try {
                            if (stream != null) {
                                stream.close();
                            }
                        } catch (IOException ignored) {
                            // the stream is done with either way
                        }
                    }

                    // There is nothing to interrupt, because the open happens synchronously inside
                    // loadData.
                    @Override
                    public void cancel() {
                    }

                    @NonNull
                    @Override
                    public Class<InputStream> getDataClass() {
                        return InputStream.class;
                    }

                    @NonNull
                    @Override
                    public DataSource getDataSource() {
                        // LOCAL tells Glide the bytes come from the device, not a remote source,
                        // and Glide's disk cache strategy takes that into account.
                        return DataSource.LOCAL;
                    }
                });
            }

            @Override
            public boolean handles(@NonNull ContentModel model) {
                // Every ContentModel is accepted, and the uri's scheme is not checked.
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
