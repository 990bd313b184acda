package com.norbenor.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.core.app.auth.R;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.auth.presentation.screens.signin.SignInActivity;
import com.norbenor.app.auth.presentation.screens.singup.SignUpActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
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
    public void signUpThenSignInWithTheNewAccount() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edit_name, "Ann");
        type(signUp, R.id.edit_email, "ann@example.com");
        type(signUp, R.id.edit_password, "secret1");
        type(signUp, R.id.edit_comfirm_password, "secret1");
        signUp.findViewById(R.id.btn_sing_up).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The new account waits for its e-mail's confirmation: the server mailed its link.
        assertTrue(server.mails.get(0).contains(AccountServer.CONFIRM_LINK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(signUp::isFinishing);
        assertEquals(6785, shadowOf(signUp).getResultCode());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.edit_email, "ann@example.com");
        type(signIn, R.id.edit_password, "wrong-password");
        signIn.findViewById(R.id.btn_send).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());

        type(signIn, R.id.edit_password, "secret1");
        signIn.findViewById(R.id.btn_send).performClick();
        await(signIn::isFinishing);
        // The authorization is done; the stored session is what the splash and the menu read.
        assertEquals(6785, shadowOf(signIn).getResultCode());
        Preferences session = new Preferences(RuntimeEnvironment.getApplication());
        assertEquals("Ann", session.getUser().name);
        assertNotNull(session.getAccessToken());
    }

    @Test
    public void signUpWithUnequalPasswordsShowsTheFormsErrorAndSendsNothing() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edit_name, "Bob");
        type(signUp, R.id.edit_email, "bob@example.com");
        type(signUp, R.id.edit_password, "secret1");
        type(signUp, R.id.edit_comfirm_password, "secret2");
        signUp.findViewById(R.id.btn_sing_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(signUp.getString(R.string.invalid_confirm_password),
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.input_layout_confirm_password)).getError()));
        assertNull(((TextInputLayout) signUp.findViewById(R.id.input_layout_password)).getError());
        assertTrue(server.accounts.values().stream().noneMatch(a -> "bob@example.com".equals(a.email)));
        assertNull(ShadowDialog.getLatestDialog());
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
