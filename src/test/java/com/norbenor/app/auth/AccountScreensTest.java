package com.norbenor.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.core.app.auth.R;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.auth.presentation.screens.signin.SignInActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import server.AccountServer;

/** The account screens as the client joins them, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class AccountScreensTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new AccountServer();
        server.start(port);
        System.setProperty(ApiService.API_URL, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signInWithAWrongPasswordShowsTheServersMessageAndTheRightOneStoresTheSession() {
        server.dispatch("/" + ApiService.SIGN_UP, null,
                "{\"name\":\"Ann\",\"email\":\"ann@example.com\",\"password\":\"secret1\"}");

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.edit_email, "ann@example.com");
        type(signIn, R.id.edit_password, "wrong-password");
        signIn.findViewById(R.id.btn_send).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(new Preferences(RuntimeEnvironment.getApplication()).getUser());

        type(signIn, R.id.edit_password, "secret1");
        signIn.findViewById(R.id.btn_send).performClick();
        await(signIn::isFinishing);
        assertEquals(6785, shadowOf(signIn).getResultCode());
        assertEquals("ann@example.com", new Preferences(RuntimeEnvironment.getApplication()).getUser().getEmail());
        assertNotNull(new Preferences(RuntimeEnvironment.getApplication()).getAccessToken());
    }

    private static void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    /** Runs the main looper until the condition holds (the REST call runs on its own thread). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
