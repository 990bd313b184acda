package com.norbenor.deberz2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norbenor.app.app.AppMain;
import com.norbenor.app.presentation.screens.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AccountServer;
import server.GameServer;
import server.StandInServers;

/**
 * The online client's start command (see README): AppMain as the application, its launcher
 * SplashActivity started as the home screen would, then each screen it opens in turn, with a PNG
 * of each screen reached in target/screens/ (client_N_Screen.png), with the stand-in server
 * (stubs/server: its socket and REST halves) on free loopback ports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClientLauncher {
    private static GameServer game;
    private static AccountServer accounts;

    @BeforeClass
    public static void startServer() throws Exception {
        game = StandInServers.game();
        accounts = StandInServers.accounts();
    }

    @AfterClass
    public static void stopServer() {
        accounts.stop();
        game.stop();
    }

    @Test
    public void start() throws Exception {
        // Android starts the manifest's Facebook provider (the SDK's start) with the app; Robolectric when asked.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int n = 1; intent != null && n <= 10; n++) {
            Class<?> screen;
            try {
                screen = Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen, not built yet: " + intent.getComponent().getClassName());
                return;
            }
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            Launcher.save(activity, "client_" + n + "_" + screen.getSimpleName());
            System.out.println("Screen reached: " + screen.getName());
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}
