/*
 * Shows the stored user's name in the menu's info bar. The view is inflated once, but the name is
 * read from the AppComponent's preferences in every onResume, so a user change made on another
 * screen shows when the menu returns to the foreground.
 */
package platform.app.menu.ui.screens.infobar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norbenor.base.data.entities.models.LocalUserInfoModel;

import platform.app.menu.R;
import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;

/** The menu's info bar: the signed-in player of the stored session, read each time it is shown. */
public class InfoBarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info_bar, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored user the text is set to empty, which also clears a name shown earlier.
        LocalUserInfoModel user = ComponentStore.getInstance().getComponent(AppComponent.class).preferences().getUser();
        ((TextView) requireView().findViewById(R.id.infoBar_name_textView)).setText(user != null ? user.getName() : "");
    }
}
