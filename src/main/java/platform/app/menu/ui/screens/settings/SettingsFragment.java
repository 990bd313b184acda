/*
 * Inflates the menu's preferences from R.xml.settings, then gives the terms preference a summary
 * provider that calls l_2.h1 with the context and the app router.
 */
package platform.app.menu.ui.screens.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.norbenor.app.settings.presentation.views.TermsAndConditionsPreference;

import h.l.b.e.h0.l_2;
import platform.app.menu.R;
import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;

/** The menu's settings page: its preferences, the terms and privacy policy under them. */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
        // This works only after setPreferencesFromResource. If the key is missing from the XML,
        // findPreference returns null and the next assignment throws.
        TermsAndConditionsPreference terms = findPreference(getString(R.string.settings_terms_key));
        AppComponent component = ComponentStore.getInstance().getComponent(AppComponent.class);
        // The lambda calls requireContext() each time it runs, and that call throws if the
        // fragment is not attached then.
        terms.summaryProvider = () -> l_2.h1(requireContext(), component.router());
    }
}
