/*
 * Routes a navigation key either to the room config dialog or to an activity intent built by the
 * app Navigator.
 */
package core.main.tools.routing.navigator;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.shared.core.navigation.screens.main.MainScreens;

import core.main.app.menu.rooms.presentation.screens.config.RoomConfigDialog;
import core.main.base.navigation.app.Navigator;

/** The waiting room's navigator: the room's config opens as its dialog, any other key as its activity. */
public class ActivityNavigator extends h.project.tools.routing.navigator.ActivityNavigator {
    public ActivityNavigator(Activity activity, Navigator screens, Context context) {
        super(activity, screens, context);
    }

    public void navigate(String key, Object data) {
        if (MainScreens.APP_SCREEN_MAIN_ROOM_CONFIG.equals(key)) {
            // The activity must be a FragmentActivity for this cast and must implement
            // RoomConfigDialog.Listener for the dialog; the key also serves as the fragment tag.
            new RoomConfigDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), key);
        } else {
            // Needs the screens object to be the app Navigator; an unregistered key makes
            // createIntent throw IllegalArgumentException.
            activity.startActivity(((Navigator) screens).createIntent(context, key, data));
        }
    }
}
