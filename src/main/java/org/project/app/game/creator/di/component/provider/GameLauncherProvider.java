/*
 * Dagger factory supplying the GameLauncher from the app component. get() delegates to
 * gameLauncher(), and the creator's view model later uses the launcher to open the game screen.
 */
package org.project.app.game.creator.di.component.provider;

import org.project.app.game.creator.domain.launcher.GameLauncher;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class GameLauncherProvider implements Factory<GameLauncher> {
    public final AppComponent component;

    public GameLauncherProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public GameLauncher get() {
        return component.gameLauncher();
    }
}
