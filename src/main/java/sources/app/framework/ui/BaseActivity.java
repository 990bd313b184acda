/*
 * Runs a fixed creation order for the client's screens. The tracker is handed over and the base
 * activity is created. The navigation observer then gets an activity navigator and is registered.
 * After that the layout is set, the view-model registry is made, and the subclass's
 * observeViewModel and initViews run, in that order. View models obtained through obtainViewModel
 * send their non-null errors to onError. There the error handler tries first, and the renderer
 * shows whatever the handler does not take.
 */
package sources.app.framework.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.ui.text.TextInputHelper;
import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import h.project.tools.routing.navigator.ActivityNavigator;
import java.util.function.Consumer;
import sources.app.client.menu.R;
import sources.app.common.errors.handling.model.ErrorHandler;
import sources.app.common.errors.presentation.renderer.view.ErrorRenderer;
import sources.app.common.tracking.screen.ScreenTracker;
import sources.app.framework.binding.TextBinder;
import sources.app.tools.messages.model.text.TextMessage;
import sources.app.tools.navigation.Navigator;

/**
 * sources' base activity (the client's): the screen sets its injected fields before
 * super.onCreate; this shows its layout, observes its view model, then binds its views. A view
 * model's error the screen does not handle is rendered.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ErrorRenderer errorRenderer;
    public TextBinder textBinder;
    public Navigator navigator;
    public NavigationHolderActivityObserver navigationObserver;
    public ScreenTracker screenTracker;
    public StateController stateController;
    public ViewGroup includeViews;
    public TextInputHelper focusHelper = new TextInputHelper();
    /** The logo panel's text, which shows what is typed. */
    public TextView titleTextView;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void observeViewModel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class already holds the tracker when its
        // onCreate runs.
        screenController = screenTracker;
        super.onCreate(savedInstanceState);
        // The navigator wraps this activity and the injected navigator's router. It is set before
        // the observer is added to the lifecycle.
        navigationObserver.navigator = new ActivityNavigator(this, navigator.router, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(getLayoutId());
        stateController = new StateController(this);
        // observeViewModel runs before initViews, after the layout and StateController exist, so
        // both hooks may look up views and view models.
        observeViewModel();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, so the observer stops following this activity's
        // lifecycle.
        getLifecycle().removeObserver(navigationObserver);
    }

    public void initLogoPanel(View logoPanel) {
        titleTextView = logoPanel.findViewById(R.id.status_text);
    }

    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        VM viewModel = initViewModel(factory, type);
        if (viewModel instanceof BaseViewModel) {
            // Only BaseViewModel subclasses expose errorEvent. Passing nullable false means a null
            // set on the event never reaches onError.
            observe(((BaseViewModel) viewModel).errorEvent, this::onError, false);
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

    public boolean handleError(Throwable e) {
        return errorHandler.handle(e);
    }

    public void onError(Throwable e) {
        // A false result means the handler did not take the error, so the renderer presents it
        // instead.
        if (!handleError(e)) {
            errorRenderer.present(e);
        }
    }
}
