package app.core.forms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.common.navigation.screens.ScreenRegistry;
import app.core.common.ui.base.activity.BaseActivity;
import app.core.feature.auth.R;
import app.core.forms.activity.decor.FormDecorator;
import app.core.forms.input.TextChangeBinder;
import app.core.tools.routing.Router;
import app.core.tools.routing.holder.ActivityNavigationHolder;

import com.core.ui.text.TextInputHelper;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

/**
 * A login-family form screen: after the base's onCreate it shows its layout, observes its view
 * model, then binds its views; its navigator is the router's while it is resumed.
 */
public abstract class BaseFormActivity extends BaseActivity {
    public TextChangeBinder textChangeBinder;
    public Router router;
    public NavigationHolderActivityObserver navigationObserver;
    public ScreenRegistry screenRegistry;
    public FormDecorator formDecorator;
    public ViewGroup inputsContainer;
    /** Decorates the form's inputs (their errors clear as the user types). */
    public TextInputHelper scrollContainer = new TextInputHelper();
    /** The logo panel's text, which shows what is typed. */
    public TextView inputPreview;

    public abstract int getLayoutResId();

    public void initViews() {
    }

    public void observeViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationObserver.navigator = new ActivityNavigationHolder(this, screenRegistry, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(getLayoutResId());
        observeViewModel();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(navigationObserver);
    }

    public void setupLogoPanel(View logoPanel) {
        inputPreview = logoPanel.findViewById(R.id.status_text);
    }

    /** A form screen goes where its own code sends it. */
    @Override
    public boolean opensMenuWhenAuthorized() {
        return false;
    }
}
