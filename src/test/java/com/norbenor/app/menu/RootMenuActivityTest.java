package com.norbenor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import h.project.base.data.preferences.Preferences;
import platform.app.menu.R;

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

    private static void assertOpens(RootMenuActivity menu, int item, String screen) {
        menu.findViewById(item).performClick();
        assertEquals(screen, shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
