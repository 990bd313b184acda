/*
 * Before handing over to the base activity's onCreate, wires each screen to the app component by
 * setting the screen controller and the router. obtainViewModel creates a view model through the
 * given factory. For BaseViewModel subclasses it also subscribes onError to the view model's error
 * event. onError shows a dialog that either restarts the screen or backs out of it.
 */
package org.project.base.presentation.screen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.project.app.common.di.component.AppComponent;
import org.project.app.game.creator.R;
import org.project.base.di.Injector;
import org.project.base.presentation.lifecycle.component.ScreenComponentTracker;
import org.project.base.presentation.screen.activity.delegate.ActivityDelegate;
import org.project.base.presentation.viewmodel.BaseViewModel;
import org.project.tools.ui.data.observer.DataObserver;

import h.project.base.navigation.router.Router;

/**
 * The game creator's base activity, on the client's: the screen sets its injected fields before
 * super.onCreate. A view model's error is shown with a retry, which starts the screen again.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ScreenComponentTracker componentTracker;
    public ActivityDelegate activityDelegate;
    public ViewModelProvider viewModelProvider;
    public Router router;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = Injector.getInstance().getComponent(AppComponent.class);
        // componentTracker is non-null only if the subclass assigned it before calling this
        // onCreate. Otherwise the component's controller is used.
        screenController = componentTracker != null ? componentTracker : component.screenController();
        router = component.router();
        super.onCreate(savedInstanceState);
    }

    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        // Each call creates a provider scoped to this activity and overwrites the stored one. The
        // view model itself is kept in the activity's store across configuration changes.
        viewModelProvider = new ViewModelProvider(this, factory);
        VM viewModel = viewModelProvider.get(type);
        if (viewModel instanceof BaseViewModel) {
            // nullable is false here, so a null error value never reaches onError.
            observe(((BaseViewModel) viewModel).errorEvent, this::onError, false);
        }
        return viewModel;
    }

    /** Hands each value to the observer; null values too when nullable. */
    public <T> void observe(LiveData<T> liveData, DataObserver<T> observer, boolean nullable) {
        liveData.observe(this, value -> {
            if (value != null || nullable) {
                observer.onChanged(value);
            }
        });
    }

    public void onError(Throwable throwable) {
        // The dialog is not cancelable, so the user must choose retry or cancel. Cancel acts like
        // the back button.
        new AlertDialog.Builder(this)
                .setMessage(throwable.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.creator_retry, (dialog, which) -> {
                    // Retry relaunches the same intent and finishes this instance. The screen and
                    // its view model therefore start from scratch.
                    startActivity(getIntent());
                    finish();
                })
                .setNegativeButton(R.string.creator_cancel, (dialog, which) -> onBackPressed())
                .show();
    }
}
