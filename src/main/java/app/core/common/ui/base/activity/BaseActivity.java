package app.core.common.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.common.ui.base.activity.delegate.ActivityDelegate;
import app.core.common.ui.base.viewmodel.BaseViewModel;
import app.core.common.ui.error.handler.ErrorHandler;
import app.core.tools.dialogs.model.message.Message;

import h.project.app.injection.components.application.AppComponent;
import h.project.app.navigation.AppScreens;
import h.project.base.core.ComponentHolder;

import java.util.function.Consumer;

/**
 * The base of the login screens (on the client's base activity): the screen sets its injected
 * fields before super.onCreate; its view model's errors come to handleError and its result code
 * closes the screen.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ActivityDelegate activityDelegate;
    public ViewModelProvider viewModelProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelProvider = new ViewModelProvider(this);
    }

    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        VM viewModel = initViewModel(factory, type);
        if (viewModel instanceof BaseViewModel) {
            observe(((BaseViewModel) viewModel).errorEvent, this::onError, false);
            observe(((BaseViewModel) viewModel).resultEvent, code -> {
                setResult(code);
                finish();
            }, false);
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

    public void showMessage(Message message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }

    public boolean handleError(Throwable throwable) {
        return errorHandler.handleError(throwable);
    }

    public void onError(Throwable throwable) {
        if (!handleError(throwable)) {
            showMessage(new Message(String.valueOf(throwable.getMessage())));
        }
    }

    /** Whether a user signed in here goes on to the menu when this screen closes at its task's root. */
    public boolean opensMenuWhenAuthorized() {
        return true;
    }

    /**
     * The splash opens the login screen as its task's only screen, so nobody reads the 6785 it
     * closes with: once a user is signed in, the menu takes its place.
     */
    @Override
    public void finish() {
        if (opensMenuWhenAuthorized() && isTaskRoot() && getCallingActivity() == null
                && activityDelegate.preferences.getUser() != null) {
            Intent menu = ComponentHolder.getInstance().getComponent(AppComponent.class).router()
                    .createIntent(this, AppScreens.MENU);
            startActivity(menu);
        }
        super.finish();
    }
}
