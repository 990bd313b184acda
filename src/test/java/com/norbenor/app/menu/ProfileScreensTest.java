/*
 * Exercises the profile, name, password, e-mail and sign-out screens against an accounts server
 * from StandInServers, which lives for the whole class. Before each test, signIn puts a new
 * account into server.accounts and stores a matching session in the app component's Preferences.
 * This way every screen starts signed in, with the server and local data agreeing. The tests drive
 * the activities with Robolectric and await server replies by idling the main looper between 10 ms
 * sleeps. They then assert on the shared Account object, the stored session and the views.
 */
package com.norbenor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norbenor.app.app.AppMain;
import com.norbenor.app.menu.presentation.screens.change_password.ChangePasswordActivity;
import com.norbenor.app.menu.presentation.screens.profile.ProfileActivity;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.app.menu.presentation.screens.user_email.UserEmailActivity;
import com.norbenor.app.menu.presentation.screens.user_name.UserNameActivity;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.project.app.menu.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import h.project.app.injection.components.application.AppComponent;
import h.project.base.core.ComponentHolder;
import h.project.base.data.preferences.Preferences;
import server.AccountServer;
import server.StandInServers;

/** The profile and its editors as the client joins them, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class ProfileScreensTest {
    private static AccountServer server;
    private AccountServer.Account account;
    private Preferences session;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServers.accounts();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in player: the server's account and the stored session. */
    @Before
    public void signIn() {
        // Each test adds its own account under a new uid, and the e-mail and token are derived
        // from that uid. Changes in one test therefore do not reach another.
        account = new AccountServer.Account();
        account.nickname = "Ann";
        account.email = account.uid + "@example.com";
        account.password = "secret1";
        account.confirmEmail = true;
        account.accessToken = "token-" + account.uid;
        server.accounts.put(account.uid, account);
        // The session is held in the Preferences of the app component from ComponentHolder, which
        // the screens read as the signed-in user.
        session = ComponentHolder.getInstance().getComponent(AppComponent.class).preferences();
        // The stored user has the same uid, name and e-mail as the server account, and the stored
        // token is the account's accessToken.
        session.saveSession(new LocalUserInfoModel(account.uid, "Ann", account.email, true, null, null, null), account.accessToken);
        // Lets any work that saveSession posted to the main looper run before the screens are
        // built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangedNameReachesTheProfileAndTheInfoBar() {
        // Keeping the controller lets the test stop the profile while the editor runs and then
        // resume it, as happens when returning from another screen.
        ActivityController<ProfileActivity> profileScreen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = profileScreen.get();
        assertEquals("Ann", text(profile, R.id.edit_name));
        profile.findViewById(R.id.edit_name).performClick();
        // The tap only records the intent. The editor activity is built from that intent by hand
        // below.
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserNameActivity.class.getName(), editor.getComponent().getClassName());
        profileScreen.pause().stop();

        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, editor).setup().get();
        assertEquals("Ann", text(name, R.id.edit_user_name));
        ((EditText) name.findViewById(R.id.edit_user_name)).setText("Bob");
        name.findViewById(R.id.btn_send).performClick();
        // Sending goes to the server, and the editor finishes once it is done.
        await(name::isFinishing);
        // Resuming the profile and idling lets it refresh. After that, it must show the new name.
        profileScreen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // The new name is checked in four places: the server account, the profile, the stored
        // session, and the info bar of a newly built menu.
        assertEquals("Bob", account.nickname);
        assertEquals("Bob", text(profile, R.id.edit_name));
        assertEquals("Bob", session.getUser().getName());
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        assertEquals("Bob", text(menu, platform.app.menu.R.id.infoBar_name_textView));
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_old_password)).setText("wrong-password");
        ((EditText) screen.findViewById(R.id.edit_new_password)).setText("secret2");
        ((EditText) screen.findViewById(R.id.edit_confirm_password)).setText("secret2");
        // The status text must not show the typed new password.
        assertFalse(text(screen, R.id.status_text).contains("secret2"));
        screen.findViewById(R.id.btn_change_password).performClick();
        // The server's refusal shows as a toast carrying its message. The screen stays open, and
        // the account keeps its old password.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("secret1", account.password);
    }

    @Test
    public void anAddressInUseIsRefusedWithTheServersMessage() {
        // A second account already holds the address the user is about to try. Its token differs
        // from the user's.
        AccountServer.Account other = new AccountServer.Account();
        other.email = "taken-" + account.uid + "@example.com";
        other.accessToken = "other";
        server.accounts.put(other.uid, other);
        UserEmailActivity screen = Robolectric.buildActivity(UserEmailActivity.class).setup().get();
        assertEquals(account.email, text(screen, R.id.edit_email));
        ((EditText) screen.findViewById(R.id.edit_email)).setText(other.email);
        screen.findViewById(R.id.btn_send).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This e-mail address is already in use", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the stored session's e-mail as it was.
        assertEquals(account.email, session.getUser().getEmail());
    }

    @Test
    public void signingOutReturnsToTheLoginScreen() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.btn_session).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the login activity must start, the profile must finish, and the stored
        // user must be null.
        assertEquals("com.norbenor.app.auth.presentation.screens.login.LoginActivity",
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertNull(session.getUser());
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the REST call runs on its own thread). */
    private static void await(BooleanSupplier condition) {
        // The deadline is checked on each pass, so a reply that never comes fails with "timed out"
        // after about 10 s. An interrupted sleep becomes an AssertionError.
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
