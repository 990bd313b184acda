/*
 * Makes a new error mapper on each get, from the Context its provider returns at that call.
 */
package sources.app.client.menu.presentation.errors.mapper;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public class ErrorMapperSource implements Factory<ErrorMapper> {
    public final Provider<Context> resources;

    public ErrorMapperSource(Provider<Context> resources) {
        this.resources = resources;
    }

    @Override
    public ErrorMapper get() {
        return new ErrorMapper(resources.get());
    }
}
