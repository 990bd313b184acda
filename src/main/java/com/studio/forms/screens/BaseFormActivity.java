package com.studio.forms.screens;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.ui.text.TextInputHelper;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.studio.app.auth.R;
import com.studio.core.routes.app.ScreenResolver;
import com.studio.core.ui.screens.base.BaseActivity;
import com.studio.forms.input.TextChangeBinder;
import com.studio.forms.screens.errors.FormErrorMapper;
import com.studio.tools.navigation.Router;
import com.studio.tools.navigation.activity.ActivityNavigator;

/**
 * An account-link form screen: after the base's onCreate it shows its layout, observes its view
 * model, then binds its views; its navigator is the router's while it is resumed.
 */
public abstract class BaseFormActivity extends BaseActivity {
    public TextChangeBinder textChangeBinder;
    public Router router;
    public NavigationHolderActivityObserver navigationObserver;
    public ScreenResolver screenResolver;
    public FormErrorMapper formErrorMapper;
    public ViewGroup inputsGroup;
    /** Decorates the form's inputs (their errors clear as the user types). */
    public TextInputHelper inputStyle = new TextInputHelper();
    /** The logo panel's text, which shows what is typed. */
    public TextView emailText;

    public abstract int getLayoutId();

    public void setupViews() {
    }

    public void bindViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationObserver.navigator = new ActivityNavigator(this, screenResolver, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(getLayoutId());
        bindViewModel();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(navigationObserver);
    }

    public void setupLogo(View logoPanel) {
        emailText = logoPanel.findViewById(R.id.status_text);
    }
}
