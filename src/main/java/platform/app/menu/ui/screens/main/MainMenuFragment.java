/*
 * Builds the main menu and wires its buttons to the router. onCreateView binds four buttons to
 * fixed screen keys and starts one feature-flag request that hides the profile and rooms buttons
 * when they are disabled. The rooms button fetches the multiplayer config on each click. Every
 * navigation first asks the hosting activity to collapse, and all subscriptions share one
 * CompositeDisposable that is cleared with the view.
 */
package platform.app.menu.ui.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cardgame.kit.rx.SchedulersProvider;
import com.norbenor.app.common.data.models.ui.config.FeatureFlags;
import com.norbenor.app.common.data.models.ui.config.MultiPlayerRemoteConfig;

import lib.support.utils.services.common.errors.Errors;

import h.project.app.navigation.AppScreens;
import h.project.base.navigation.ScreenKey;
import io.reactivex.disposables.CompositeDisposable;
import platform.app.menu.R;
import platform.app.menu.features.config.RemoteConfigInteractor;
import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;

/**
 * The menu's items: each opens its screen through the router. The server's configuration hides
 * the features it turns off (the profile without accounts, the lobby without multiplayer), and the
 * lobby opens only while multiplayer can be played (else its message shows).
 */
public class MainMenuFragment extends Fragment {

    /** The menu screen's part in the menu's moves. */
    public interface Callback {
        /**
         * Called by MenuNavigator.back() after it pops a page from the fragment back stack.
         */
        void onScreenReset();

        /**
         * Called by open() before each navigation; the returned boolean is not read there.
         */
        boolean onCollapseRequested();
    }

    /**
     * This is cleared rather than disposed in onDestroyView. A disposed CompositeDisposable would
     * at once dispose anything added when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        bind(view, R.id.menu_profile_button, AppScreens.PROFILE);
        bind(view, R.id.menu_statistics_button, AppScreens.STATISTICS);
        bind(view, R.id.menu_newGame_button, AppScreens.NEW_GAME);
        bind(view, R.id.menu_settings_button, AppScreens.SETTINGS);
        AppComponent component = ComponentStore.getInstance().getComponent(AppComponent.class);
        RemoteConfigInteractor config = new RemoteConfigInteractor(component.apiService());
        SchedulersProvider schedulers = component.schedulers();
        // Each click starts a new request, so repeated taps can run several at once. Results come
        // on the UI thread because openRooms shows a dialog, and failures are only reported.
        view.findViewById(R.id.menu_rooms_button).setOnClickListener(v -> disposables.add(config.multiPlayer()
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(this::openRooms, Errors::report)));
        // Until the flags arrive, both buttons keep the visibility the layout gives them, and a
        // failed request leaves them that way.
        disposables.add(config.featureFlags().subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe(flags -> offer(view, flags), Errors::report));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    private void offer(View view, FeatureFlags flags) {
        view.findViewById(R.id.menu_profile_button).setVisibility(flags.isAuthEnable() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.menu_rooms_button).setVisibility(flags.isMultiGameEnable() ? View.VISIBLE : View.GONE);
    }

    private void openRooms(MultiPlayerRemoteConfig multiPlayer) {
        if (multiPlayer.isEnable()) {
            open(AppScreens.ROOMS);
        } else {
            // With multiplayer off, the server's own title and message are shown, and OK just
            // dismisses the dialog.
            new AlertDialog.Builder(requireContext()).setTitle(multiPlayer.getTitle()).setMessage(multiPlayer.getMessage())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    private void bind(View view, int id, ScreenKey key) {
        view.findViewById(id).setOnClickListener(v -> open(key));
    }

    private void open(ScreenKey key) {
        ((Callback) requireActivity()).onCollapseRequested();
        ComponentStore.getInstance().getComponent(AppComponent.class).router().navigateTo(key);
    }
}
