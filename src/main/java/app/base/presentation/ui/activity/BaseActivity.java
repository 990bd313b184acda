package app.base.presentation.ui.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.presentation.common.errors.ErrorHandler;
import app.base.presentation.ui.activity.delegate.ActivityDelegate;

import org.project.tools.ui.data.observer.DataObserver;

/**
 * The game screen's base activity, on the client's: the screen sets its injected fields before
 * super.onCreate; an error the screen does not show itself goes to the error handler.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ActivityDelegate activityDelegate;
    public ViewModelProvider viewModelProvider;

    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        viewModelProvider = new ViewModelProvider(this, factory);
        return viewModelProvider.get(type);
    }

    /** Hands each value to the observer; null values too when nullable. */
    public <T> void observe(LiveData<T> liveData, DataObserver<T> observer, boolean nullable) {
        liveData.observe(this, value -> {
            if (value != null || nullable) {
                observer.onChanged(value);
            }
        });
    }

    public boolean onError(Throwable error) {
        return errorHandler.handle(error);
    }
}
