/*
 * Sets up a form screen on creation in a fixed order: the base activity's setup, then a navigator
 * for this activity handed to the navigation observer, then the layout, the view model's bindings
 * and the views. The observer stays on the lifecycle until onDestroy.
 */
package com.project.framework.screens;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.ui.text.TextInputHelper;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.project.app.account.R;
import com.project.core.presentation.screens.base.BaseActivity;
import com.project.core.session.holder.SessionHolder;
import com.project.framework.binding.TextChangesBinder;
import com.project.framework.screens.form.FormController;
import com.project.tools.routing.Router;
import com.project.tools.routing.navigator.ActivityNavigator;

/**
 * com.project's form screen: shows its layout, binds its view model, then its views; the logo
 * panel's text shows what is typed. The screen's navigator is the router's while it is resumed.
 */
public abstract class BaseFormActivity extends BaseActivity {
    public TextChangesBinder textBinder;
    public Router router;
    public NavigationHolderActivityObserver navigationObserver;
    public SessionHolder sessionHolder;
    public FormController formController;
    public ViewGroup inputsContainer;
    public TextInputHelper inputsDecorator = new TextInputHelper();
    public TextView lastInputView;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void bindViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator resolves screens through the session holder; it is set before the observer
        // is added, so the observer already has it when the lifecycle sends it the current state.
        navigationObserver.navigator = new ActivityNavigator(this, sessionHolder, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(getLayoutId());
        // Runs after setContentView, so both subclass hooks can find the layout's views.
        bindViewModel();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(navigationObserver);
    }

    public void setLogoPanel(View logoPanel) {
        // Null when the panel has no view with that id.
        lastInputView = logoPanel.findViewById(R.id.status_text);
    }
}
