package com.norbenor.app.presentation.screens.link;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norbenor.app.auth.presentation.screens.confirm.ConfirmActivity;
import com.norbenor.app.auth.presentation.screens.reset_password.ResetPasswordActivity;
import com.norbenor.app.menu.rooms.presentations.screens.room.RoomActivity;

import h.l.b.d.e.m.v_2;

public class DeepLinkActivity extends AppCompatActivity {
    public interface IntentFactory {
        Intent createIntent(String data);
    }

    public final void handleIntent(Intent intent) {
        // The screen has no content of its own: it closes as it hands the link on, so none is left
        // behind the screen it opens, nor when it opens nothing.
        finish();
        Uri data = intent.getData();
        if (data == null || data.getPath() == null) {
            toastErrorLink(data);
            return;
        }

        String path = data.getPath();
        if (path.startsWith("/api/users")) {
            // Reset is tried before confirm, so a path containing both parts opens the reset
            // screen.
            if (handleDeepLink(data, "/reset", (res) ->  ResetPasswordActivity.getStartIntent(DeepLinkActivity.this, res)))
                return;
            if (handleDeepLink(data, "/confirm", (res) -> ConfirmActivity.createIntent(DeepLinkActivity.this, res)))
                return;
        } else if (path.startsWith("/api/rooms")) {
            // Takes the text after the last "/sharing/": "/api/rooms/sharing/abc" gives "abc".
            // Without that marker the split returns the whole path, and that is passed as the room
            // id.
            String[] spl = path.split("/sharing/");
            Intent i = RoomActivity.createIntent(this, "com.norbenor.deberz2.action.room_join", spl[spl.length - 1]);
            startActivity(i);
            return;
        }


        toastErrorLink(data);
    }

    /**
     * Returns true only when an activity was started. A "JWT" query parameter takes precedence
     * over a token in the path.
     */
    public final boolean handleDeepLink(Uri data, String pathPart, IntentFactory factory) {
        String path = data.getPath();

        // This uses contains, not a prefix test, so pathPart may appear anywhere in the path.
        if (path != null &&  path.contains(pathPart)) {
            String token = data.getQueryParameter("JWT");

            // Redirect links carry the token as the path segment after the action part.
            if (token == null && path.contains("/redirect")) {
                // The offset is the length of the fixed prefix. For "/reset" it is 26, so
                // "/api/users/redirect/reset/abc" yields "abc". A path that does not start with
                // exactly that prefix gives no token.
                String prefix = "/api/users/redirect" + pathPart + "/";
                if (path.startsWith(prefix)) {
                    token = path.substring(prefix.length());
                }
            }
            if (token != null) {
                startActivity(factory.createIntent(token));
                return true;
            }
        }

        return false;
    }

    private void toastErrorLink(Uri data) {
        // data may be null here, and concatenation then prints "null".
        String message = "Inappropriate link" + data;
        v_2.p(v_2.b, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A link arriving while this activity already exists is routed here instead of through
        // onCreate.
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
