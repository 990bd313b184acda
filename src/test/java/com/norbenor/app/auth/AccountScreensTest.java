/*
 * Drives the account screens in Robolectric against an AccountServer that
 * StandInServers.accounts() starts once per class and that is stopped after the last test. Each
 * test builds activities, fills their fields with type() and clicks their buttons. It then calls
 * await(), which pumps the main looper until the network reply has come back from its worker
 * thread. The server's accounts and mails are static and persist from test to test, so every test
 * uses its own e-mail address and reads the newest mail with lastMail(). Some tests create
 * accounts through server.dispatch, with no screen involved, and store a session with Preferences
 * to act signed in.
 */
package com.norbenor.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.app.auth.R;
import com.norbenor.app.app.AppMain;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.norbenor.app.auth.presentation.screens.confirm.ConfirmActivity;
import com.norbenor.app.auth.presentation.screens.forgot_password.ForgotPasswordActivity;
import com.norbenor.app.auth.presentation.screens.login.LoginActivity;
import com.norbenor.app.auth.presentation.screens.reset_password.ResetPasswordActivity;
import com.norbenor.app.auth.presentation.screens.signin.SignInActivity;
import com.norbenor.app.auth.presentation.screens.singup.SignUpActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;
import server.AccountServer;
import server.StandInServers;

/** The account screens as the client joins them, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class AccountScreensTest {
    /**
     * Static and shared by every test in the class; it is null until startServer has run.
     */
    private static AccountServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the first test, so every test talks to the same server and sees what
        // earlier tests left in it.
        server = StandInServers.accounts();
    }

    /** Android starts the declared Facebook provider, which starts the SDK, before the app; Robolectric waits until it is asked for. */
    @Before
    public void startFacebookSdk() {
        // Runs before every test, because Robolectric gives each test a fresh application and the
        // provider has to be set up again for it.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after every test in the class has finished.
        server.stop();
    }

    @Test
    public void signUpThenSignInWithTheNewAccountReachesTheMenu() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // findViewById works on them.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edit_name, "Ann");
        type(signUp, R.id.edit_email, "ann@example.com");
        type(signUp, R.id.edit_password, "secret1");
        type(signUp, R.id.edit_comfirm_password, "secret1");
        // The sign-up request runs off the main thread, so the test cannot assert right after the
        // click; it waits for the result dialog to appear.
        signUp.findViewById(R.id.btn_sing_up).performClick();
        // The server records the mails it sends. Index 0 is safe here only because no other test
        // in this class sends a mail before this one does.
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The new account waits for its e-mail's confirmation: the server mailed its link.
        assertTrue(server.mails.get(0).contains(AccountServer.CONFIRM_LINK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing may be posted rather than done inside the click, so the test waits for it
        // instead of asserting at once.
        await(signUp::isFinishing);
        // 6785 is the result code that a successful account screen finishes with; the same value
        // is checked after sign-in and fed back to the login screen further down.
        assertEquals(6785, shadowOf(signUp).getResultCode());

        // The login screen opens the sign-in screen for its result.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button starts the sign-in screen for a result.
        login.findViewById(R.id.signIn_button).performClick();
        // Idling runs anything the click posted, so the start request has been recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the recorded start-for-result request off the shadow's queue.
        Intent signInIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        // Building sign-in from that same intent keeps the extras that login sent. The same Intent
        // object is later passed to receiveResult, where the shadow matches it to the pending
        // request.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        type(signIn, R.id.edit_email, "ann@example.com");
        type(signIn, R.id.edit_password, "wrong-password");
        signIn.findViewById(R.id.btn_send).performClick();
        // A rejected password produces a toast while the screen stays open.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());

        // setText replaces the wrong password rather than appending to it.
        type(signIn, R.id.edit_password, "secret1");
        signIn.findViewById(R.id.btn_send).performClick();
        // A successful sign-in finishes the screen asynchronously, after the reply comes back.
        await(signIn::isFinishing);
        // The authorization is done; the stored session is what the splash and the menu read.
        assertEquals(6785, shadowOf(signIn).getResultCode());
        // A new Preferences over the same application reads the session that sign-in stored.
        Preferences session = new Preferences(RuntimeEnvironment.getApplication());
        assertEquals("Ann", session.getUser().name);
        assertNotNull(session.getAccessToken());
        // The login screen, the splash's only screen, closes with 6785 and the menu takes its place.
        shadowOf(login).receiveResult(signInIntent, 6785, null);
        assertTrue(login.isFinishing());
        // getNextStartedActivity returns the start request that login made while handling the
        // result.
        assertEquals(RootMenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialSignInReachesTheServerWithTheGoogleStandInsTokenAndACancelledOneChangesNothing() {
        // Starts from the login screen with no session stored.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Google button starts the sign-in intent for a result; that intent is then captured
        // and answered twice.
        login.findViewById(R.id.btn_sing_in_google).performClick();
        Intent google = shadowOf(login).getNextStartedActivityForResult().intent;
        // A cancel arrives with null data and must not close the screen or contact the server.
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null);
        // Idling lets any work posted by the cancel run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        // No account on the server has a Google link yet, so nothing was sent.
        assertTrue(server.accounts.values().stream().noneMatch(a -> a.google != null));

        // An OK result carrying EXTRA_ID_TOKEN "g-1" makes the screen send that token to the
        // server.
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-1"));
        await(login::isFinishing);
        assertEquals(6785, shadowOf(login).getResultCode());
        // The server is expected to hold an account whose google field is "google:g-1", built from
        // the token delivered above.
        assertTrue(server.accounts.values().stream().anyMatch(a -> "google:g-1".equals(a.google)));
        assertEquals(RootMenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        // Creates the account directly on the server, so the reset request names an address that
        // exists.
        signUpOnServer("cy@example.com");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.edit_email, "cy@example.com");
        forgot.findViewById(R.id.btn_send).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // lastMail() rather than index 0, because the mail list keeps the mails from the other
        // tests.
        assertTrue(lastMail().contains(AccountServer.RESET_LINK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(forgot::isFinishing);
        assertEquals(6785, shadowOf(forgot).getResultCode());
    }

    @Test
    public void confirmLinkConfirmsTheAccountAndItsScreenFinishesAndOpenedAgainSaysItIsAlreadyConfirmed() {
        AccountServer.Account account = signUpOnServer("dan@example.com");
        // The token is everything after the CONFIRM_LINK prefix up to the end of the mail; a mail
        // ending in CONFIRM_LINK followed by "t1" yields "t1".
        String token = lastMail().substring(lastMail().indexOf(AccountServer.CONFIRM_LINK) + AccountServer.CONFIRM_LINK.length());
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class,
                ConfirmActivity.createIntent(RuntimeEnvironment.getApplication(), token)).setup().get();
        // The next button becomes visible only once the confirmation reply has been handled.
        await(() -> confirm.findViewById(R.id.next_button).getVisibility() == View.VISIBLE);
        // The account object returned by signUpOnServer is the one the server holds, so its flag
        // shows the server's state.
        assertTrue(account.confirmEmail);
        confirm.findViewById(R.id.next_button).performClick();
        // Here finishing happens inside the click, so no await is needed.
        assertTrue(confirm.isFinishing());

        // The same link again, signed in: the account is already confirmed, which the screen and its dialog say; the dialog's OK leaves.
        new Preferences(RuntimeEnvironment.getApplication()).saveSession(null, account.accessToken);
        ConfirmActivity again = Robolectric.buildActivity(ConfirmActivity.class,
                ConfirmActivity.createIntent(RuntimeEnvironment.getApplication(), token)).setup().get();
        // The status text is revealed once the reply for the already used token has arrived.
        await(() -> again.findViewById(R.id.textView).getVisibility() == View.VISIBLE);
        // The screen shows the success string for an account that is already confirmed.
        assertEquals(again.getString(R.string.confirmAccount_success), ((TextView) again.findViewById(R.id.textView)).getText().toString());
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
    }

    @Test
    public void anExpiredConfirmLinkMailsANewOneForTheSignedInAccount() {
        AccountServer.Account account = signUpOnServer("fay@example.com");
        // Signed in, the screen can ask the server for a fresh confirmation mail on the user's
        // behalf.
        new Preferences(RuntimeEnvironment.getApplication()).saveSession(null, account.accessToken);
        // Counts the mails first, so that exactly one new mail can be asserted below.
        int mails = server.mails.size();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class,
                ConfirmActivity.createIntent(RuntimeEnvironment.getApplication(), "used-token")).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Exactly one new mail was sent, and it carries a new confirmation link.
        assertEquals(mails + 1, server.mails.size());
        assertTrue(lastMail().contains(AccountServer.CONFIRM_LINK));
        // The status text shows the failure string, even though a new mail went out.
        assertEquals(confirm.getString(R.string.confirmAccount_failure),
                ((TextView) confirm.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void resetLinkSetsTheNewPasswordAndItsScreenFinishes() {
        AccountServer.Account account = signUpOnServer("eve@example.com");
        // Asks for a reset mail straight through the server, so the token can be read from the
        // last mail without going through the forgot-password screen.
        server.dispatch("/" + ApiService.RESET_BY_MAIL, null, "{\"email\":\"eve@example.com\"}".getBytes());
        // Extracts the reset token the same way as the confirmation token: the text after the
        // RESET_LINK prefix up to the end of the mail.
        String token = lastMail().substring(lastMail().indexOf(AccountServer.RESET_LINK) + AccountServer.RESET_LINK.length());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                ResetPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication(), token)).setup().get();
        type(reset, R.id.edit_password, "newSecret");
        type(reset, R.id.edit_comfirm_password, "newSecret");
        // The typed password must not be echoed into the status text.
        assertFalse(((TextView) reset.findViewById(R.id.status_text)).getText().toString().contains("newSecret"));
        reset.findViewById(R.id.btn_set_password).performClick();
        await(reset::isFinishing);
        // The server's own account object now holds the new password.
        assertEquals("newSecret", account.password);
    }

    /**
     * Signs up a user named "Cy" with password "secret1" at the given address. findFirst().get()
     * throws if the server created no such account, so the test fails right here.
     */
    private static AccountServer.Account signUpOnServer(String email) {
        server.dispatch("/" + ApiService.SIGN_UP, null,
                ("{\"name\":\"Cy\",\"email\":\"" + email + "\",\"password\":\"secret1\",\"confirmPassword\":\"secret1\"}").getBytes());
        return server.accounts.values().stream().filter(a -> email.equals(a.email)).findFirst().get();
    }

    private static String lastMail() {
        // Returns the newest recorded mail; it throws when no mail has been sent yet, because the
        // index becomes -1.
        return server.mails.get(server.mails.size() - 1);
    }

    @Test
    public void signUpWithUnequalPasswordsShowsTheFormsErrorAndSendsNothing() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edit_name, "Bob");
        type(signUp, R.id.edit_email, "bob@example.com");
        type(signUp, R.id.edit_password, "secret1");
        type(signUp, R.id.edit_comfirm_password, "secret2");
        signUp.findViewById(R.id.btn_sing_up).performClick();
        // Validation happens on the main thread without any network call, so one idle is enough
        // and no await is needed.
        shadowOf(Looper.getMainLooper()).idle();
        // getError returns a CharSequence, so String.valueOf turns it into a String for the
        // comparison; a null error would become "null".
        assertEquals(signUp.getString(R.string.invalid_confirm_password),
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.input_layout_confirm_password)).getError()));
        // Only the confirm field is flagged; the password field itself shows no error.
        assertNull(((TextInputLayout) signUp.findViewById(R.id.input_layout_password)).getError());
        // No account exists for this address, which works only because no other test in the class
        // uses it.
        assertTrue(server.accounts.values().stream().noneMatch(a -> "bob@example.com".equals(a.email)));
        // No dialog appears, since the form never reached the server.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Throws ClassCastException if the id does not name an EditText.
     */
    private static void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    /** Runs the main looper until the condition holds (the REST call runs on its own thread). */
    private static void await(BooleanSupplier condition) {
        // Allows the condition 10 seconds to become true.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before the deadline, so one that is already true returns at
        // once.
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks that the worker thread posted, such as a reply that shows
            // a dialog or finishes the screen.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping gives the worker thread time to finish the request between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
