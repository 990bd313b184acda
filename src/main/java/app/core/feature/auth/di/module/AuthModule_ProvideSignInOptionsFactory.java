/*
 * Supplies the Google sign-in options through the module's provideSignInOptions, passing the
 * context its provider gives.
 */
package app.core.feature.auth.di.module;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public class AuthModule_ProvideSignInOptionsFactory implements Factory<GoogleSignInOptions> {
    public final AuthModule module;
    public final Provider<Context> context;

    public AuthModule_ProvideSignInOptionsFactory(AuthModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public GoogleSignInOptions get() {
        // A new options object is built on every get, asking for the default sign-in with the
        // e-mail.
        return module.provideSignInOptions(context.get());
    }
}
