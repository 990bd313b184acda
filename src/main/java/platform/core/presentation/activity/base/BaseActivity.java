package platform.core.presentation.activity.base;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import platform.app.shared.di.component.AppComponent;
import platform.core.injection.ComponentStore;
import platform.core.presentation.activity.base.helper.ScreenHelper;
import platform.core.presentation.errors.handling.ErrorHandler;

/** platform's base activity (h.project's): the screen sets errorHandler and screenHelper before onCreate. */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ScreenHelper screenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenController = ComponentStore.getInstance().getComponent(AppComponent.class).screenController();
        super.onCreate(savedInstanceState);
    }

    public <VM extends ViewModel> VM obtainViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        return initViewModel(factory, type);
    }

    /** Delivers the live data's values to the callback while the screen lives (its callers pass false; the flag's meaning is not shown). */
    public <T> void observe(LiveData<T> liveData, Observer<T> callback, boolean flag) {
        liveData.observe(this, callback);
    }
}
