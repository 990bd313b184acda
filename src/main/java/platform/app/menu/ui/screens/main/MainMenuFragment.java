package platform.app.menu.ui.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import h.project.app.navigation.AppScreens;
import h.project.base.navigation.ScreenKey;
import platform.app.menu.R;
import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;

/** The menu's items: each opens its screen through the router. */
public class MainMenuFragment extends Fragment {

    /** The menu screen's part in the menu's moves. */
    public interface Callback {
        void onScreenReset();

        boolean onCollapseRequested();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        bind(view, R.id.menu_profile_button, AppScreens.PROFILE);
        bind(view, R.id.menu_statistics_button, AppScreens.STATISTICS);
        bind(view, R.id.menu_rooms_button, AppScreens.ROOMS);
        bind(view, R.id.menu_newGame_button, AppScreens.NEW_GAME);
        bind(view, R.id.menu_settings_button, AppScreens.SETTINGS);
        return view;
    }

    private void bind(View view, int id, ScreenKey key) {
        view.findViewById(id).setOnClickListener(v -> {
            ((Callback) requireActivity()).onCollapseRequested();
            ComponentStore.getInstance().getComponent(AppComponent.class).router().navigateTo(key);
        });
    }
}
