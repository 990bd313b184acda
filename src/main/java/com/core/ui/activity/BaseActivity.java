package com.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.app.auth.R;
import com.core.app.auth.presentation.screens.base.BaseAuthViewModel;
import com.core.base.error.handling.common.ErrorHandler;
import com.core.base.error.ui.dialog.presenter.ErrorPresenter;
import com.core.base.tracking.activity.ActivityTracker;
import com.core.tools.message.model.text.TextMessage;
import com.core.tools.routing.Router;
import com.core.ui.activity.delegate.ActivityDelegate;
import com.core.ui.text.TextChangeBinder;
import com.core.ui.text.TextInputHelper;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import h.project.tools.routing.navigator.ActivityNavigator;

import java.util.function.Consumer;

/**
 * The base of the sign-in and sign-up screens (a form screen on the client's base activity): the
 * screen sets its injected fields before super.onCreate; this shows its layout, observes its view
 * model, then binds its views. The screen's navigator is the router's while it is resumed.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ErrorPresenter errorPresenter;
    public TextChangeBinder textChangeBinder;
    public Router router;
    public NavigationHolderActivityObserver navigationHolderObserver;
    public ActivityTracker activityTracker;
    public ActivityDelegate activityDelegate;
    public ViewModelProvider viewModels;
    public ViewGroup inputsContainer;
    public TextInputHelper textInputHelper = new TextInputHelper();
    /** The logo panel's text, which shows what is typed. */
    public TextView statusText;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void observeViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationHolderObserver.navigator = new ActivityNavigator(this, router, this);
        getLifecycle().addObserver(navigationHolderObserver);
        setContentView(getLayoutId());
        viewModels = new ViewModelProvider(this);
        observeViewModel();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityTracker.onActivityShown(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(navigationHolderObserver);
    }

    public void bindLogoPanel(View logoPanel) {
        statusText = logoPanel.findViewById(R.id.status_text);
    }

    /** The screen's view model from its factory; its calls' errors come to handleError. */
    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        VM viewModel = initViewModel(factory, type);
        if (viewModel instanceof BaseAuthViewModel) {
            observe(((BaseAuthViewModel) viewModel).errorEvent, this::onError, false);
        }
        return viewModel;
    }

    /** Hands each value to the callback; null values too when nullable. */
    public <T> void observe(LiveData<T> liveData, Consumer<T> callback, boolean nullable) {
        liveData.observe(this, value -> {
            if (value != null || nullable) {
                callback.accept(value);
            }
        });
    }

    public void showMessage(TextMessage message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }

    public boolean handleError(Throwable throwable) {
        return errorHandler.handleError(throwable);
    }

    public void onError(Throwable throwable) {
        if (!handleError(throwable)) {
            errorPresenter.present(throwable);
        }
    }
}
