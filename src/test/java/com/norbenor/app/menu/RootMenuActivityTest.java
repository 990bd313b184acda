package com.norbenor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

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

import h.project.base.data.preferences.Preferences;
import platform.app.menu.R;
import platform.app.menu.ui.screens.settings.SettingsFragment;

/** The menu: the info bar shows the signed-in player; the items open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class RootMenuActivityTest {

    @Test
    public void theInfoBarShowsTheStoredPlayerAndTheItemsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        LocalUserInfoModel user = new LocalUserInfoModel("u1", "Ivan", "ivan@example.org", true, null, null, null);
        app.getSharedPreferences(Preferences.FILE, Context.MODE_PRIVATE).edit().putString(Preferences.ACCESS_TOKEN, "token")
                .putString(Preferences.USER, new Gson().toJson(user)).commit();
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        assertEquals("Ivan", ((TextView) menu.findViewById(R.id.infoBar_name_textView)).getText().toString());

        assertOpens(menu, R.id.menu_statistics_button, "com.norbenor.app.statistics.presentation.screens.StatisticsActivity");
        assertOpens(menu, R.id.menu_profile_button, "com.norbenor.app.menu.presentation.screens.profile.ProfileActivity");
        assertOpens(menu, R.id.menu_newGame_button, "com.norbenor.app.game.creator.presentation.screens.CreateGameActivity");
    }

    @Test
    public void theSettingsItemOpensTheSettingsPageWithTheTerms() {
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof SettingsFragment).findFirst().orElse(null);
        assertTrue(settings.findPreference(menu.getString(R.string.settings_terms_key)) instanceof TermsAndConditionsPreference);
        RecyclerView list = settings.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The terms preference's view shows the terms text.
        assertEquals(menu.getString(R.string.terms_and_policy),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    private static void assertOpens(RootMenuActivity menu, int item, String screen) {
        menu.findViewById(item).performClick();
        assertEquals(screen, shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
