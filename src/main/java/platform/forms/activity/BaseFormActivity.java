/*
 * Base for form screens. In onCreate, the base onCreate first fetches the screen controller. A
 * navigator built on screenHelper's router then goes to the lifecycle observer, the layout is set
 * and looked up, and the subclass hooks observeViewModel and initViews run. obtainViewModel adds
 * error display to every BaseViewModel it returns.
 */
package platform.forms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import h.project.tools.routing.navigator.ActivityNavigator;
import platform.app.menu.R;
import platform.core.settings.model.AppSettings;
import platform.forms.activity.keyboard.KeyboardController;
import platform.forms.text.TextChangeBinder;
import platform.tools.navigation.Analytics;
import platform.tools.screen.contracts.messages.ErrorMessage;

/**
 * platform's form screen: shows its layout, observes its view model, then binds its views; the
 * logo panel's text shows what is typed. The screen's navigator is the router's while it is
 * resumed; a view model's error the screen does not handle is shown.
 */
public abstract class BaseFormActivity extends platform.core.presentation.activity.base.BaseActivity {
    public TextChangeBinder textChangeBinder;
    public Analytics analytics;
    public NavigationHolderActivityObserver navigationObserver;
    public AppSettings settings;
    public KeyboardController keyboardController;
    public ViewModelProvider viewModels;
    public ViewGroup inputsContainer;
    /**
     * Null until onCreate, and null if the layout has no R.id.form_scroll.
     */
    public ScrollView scrollView;
    /**
     * Null until setupLogo is called.
     */
    public TextView previewText;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void observeViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigationObserver and screenHelper must be set before onCreate, or this line throws
        // NullPointerException.
        navigationObserver.navigator = new ActivityNavigator(this, screenHelper.router, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(getLayoutId());
        // Must follow setContentView, since findViewById before it finds nothing.
        scrollView = findViewById(R.id.form_scroll);
        viewModels = new ViewModelProvider(this);
        // The hooks run in this order, after the layout and viewModels exist.
        observeViewModel();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(navigationObserver);
    }

    public void setupLogo(View logoPanel) {
        previewText = logoPanel.findViewById(R.id.status_text);
    }

    @Override
    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        VM viewModel = super.obtainViewModel(factory, type);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).errorEvent.observe(this, error -> {
                // Null events are skipped. The ErrorHandler shown returns true after reporting, so
                // the toast appears only when handleError is overridden or the handler is a
                // subclass that returns false.
                if (error != null && !handleError(error)) {
                    // String.valueOf turns a null message into the text "null".
                    showMessage(new ErrorMessage(String.valueOf(error.getMessage())));
                }
            });
        }
        return viewModel;
    }

    public void showMessage(ErrorMessage message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }

    public boolean handleError(Throwable error) {
        return errorHandler.handleError(error);
    }
}
