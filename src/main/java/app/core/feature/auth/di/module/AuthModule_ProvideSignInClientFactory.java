/*
 * Supplies the Google sign-in client by calling the module's provideSignInClient with a context
 * and the sign-in options, each taken from its provider.
 */
package app.core.feature.auth.di.module;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public class AuthModule_ProvideSignInClientFactory implements Factory<GoogleSignInClient> {
    public final AuthModule module;
    public final Provider<Context> context;
    public final Provider<GoogleSignInOptions> options;

    public AuthModule_ProvideSignInClientFactory(AuthModule module, Provider<Context> context,
                                                 Provider<GoogleSignInOptions> options) {
        this.module = module;
        this.context = context;
        this.options = options;
    }

    @Override
    public GoogleSignInClient get() {
        // Each get asks both providers again and builds a new client through
        // GoogleSignIn.getClient; no client is kept between calls.
        return module.provideSignInClient(context.get(), options.get());
    }
}
