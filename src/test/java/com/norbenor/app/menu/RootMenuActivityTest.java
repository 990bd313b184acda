/*
 * Checks RootMenuActivity's info bar and menu items. The first test writes an access token and a
 * Gson-serialised user straight into the Preferences file before building the menu, so the menu
 * finds a signed-in player in storage. It then checks the name, the name's contrast with the bar,
 * and the activity each item starts. The second test opens settings, lays out the settings list by
 * hand, and taps each link of the terms text at the position where it is drawn. That needs native
 * graphics for real text positions.
 */
package com.norbenor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.app.settings.presentation.views.TermsAndConditionsPreference;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import h.project.base.data.preferences.Preferences;
import platform.app.menu.R;
import platform.app.menu.ui.screens.settings.SettingsFragment;

/** The menu: the info bar shows the signed-in player; the items open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class RootMenuActivityTest {

    @Test
    public void theInfoBarShowsTheStoredPlayerReadablyAndTheItemsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        LocalUserInfoModel user = new LocalUserInfoModel("u1", "Ivan", "ivan@example.org", true, null, null, null);
        // commit writes synchronously, so the values are stored before the activity below reads
        // them.
        app.getSharedPreferences(Preferences.FILE, Context.MODE_PRIVATE).edit().putString(Preferences.ACCESS_TOKEN, "token")
                .putString(Preferences.USER, new Gson().toJson(user)).commit();
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        TextView name = menu.findViewById(R.id.infoBar_name_textView);
        assertEquals("Ivan", name.getText().toString());
        // The name (white) is readable on the bar (the theme's primary colour).
        int bar = ((ColorDrawable) menu.findViewById(R.id.container_for_info_bar).getBackground()).getColor();
        // calculateContrast returns a ratio between 1 and 21, and at least 4.5 is required.
        assertTrue(ColorUtils.calculateContrast(name.getCurrentTextColor(), bar) >= 4.5);

        // All three taps share one menu. getNextStartedActivity returns each started intent once,
        // so each check reads only the intent its own tap started.
        assertOpens(menu, R.id.menu_statistics_button, "com.norbenor.app.statistics.presentation.screens.StatisticsActivity");
        assertOpens(menu, R.id.menu_profile_button, "com.norbenor.app.menu.presentation.screens.profile.ProfileActivity");
        assertOpens(menu, R.id.menu_newGame_button, "com.norbenor.app.game.creator.presentation.screens.CreateGameActivity");
    }

    /** Natively drawn, so that a tap's place in the text finds the word drawn there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSettingsItemOpensTheSettingsPageWithTheTermsWhoseLinksOpenTheirPages() {
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings show as a fragment in the menu. If no SettingsFragment is found, the value is
        // null and the next line throws.
        SettingsFragment settings = (SettingsFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof SettingsFragment).findFirst().orElse(null);
        assertTrue(settings.findPreference(menu.getString(R.string.settings_terms_key)) instanceof TermsAndConditionsPreference);
        RecyclerView list = settings.getListView();
        // Measuring and laying the list out at 1000×1000 by hand creates its view holders. The
        // terms preference is at adapter position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The terms preference's view shows the terms text; a tap on either of its two links opens its page.
        TextView terms = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(menu.getString(R.string.terms_and_policy), terms.getText().toString());
        Spanned text = (Spanned) terms.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // The terms text must carry exactly two links.
        assertEquals(2, links.length);
        for (URLSpan link : links) {
            // Taking one character past the link's start puts the point inside the linked text
            // rather than on its edge.
            int offset = text.getSpanStart(link) + 1;
            Layout layout = terms.getLayout();
            float x = terms.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
            // x adds the left padding to the character's horizontal position. y is 1 px above the
            // line's baseline plus the top padding, which keeps the point inside that line.
            float y = terms.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(offset)) - 1;
            // A down and an up at the same point make a tap for the TextView's touch handling to
            // act on.
            terms.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            terms.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            // Each tap must start an ACTION_VIEW intent whose data is the link's own URL.
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(link.getURL(), page.getDataString());
        }
    }

    private static void assertOpens(RootMenuActivity menu, int item, String screen) {
        // Clicks the item, then checks that the next started activity has the expected class name.
        menu.findViewById(item).performClick();
        assertEquals(screen, shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
