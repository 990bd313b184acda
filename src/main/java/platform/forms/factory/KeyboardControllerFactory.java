/*
 * Dagger factory for KeyboardController: each get() draws a Context from the provider and wraps it
 * in a new controller.
 */
package platform.forms.factory;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.forms.activity.keyboard.KeyboardController;

public class KeyboardControllerFactory implements Factory<KeyboardController> {
    public final Provider<Context> keyboard;

    public KeyboardControllerFactory(Provider<Context> keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public KeyboardController get() {
        return new KeyboardController(keyboard.get());
    }
}
