package h.project.base.ui.activity.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import h.project.base.ui.activity.base.delegate.ActivityDelegate;
import h.project.base.ui.screen.tracking.ScreenController;

/**
 * The client's base activity: the screen sets the injected fields before super.onCreate; its view
 * model comes from the screen's factory.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ScreenController screenController;
    public ActivityDelegate activityDelegate;

    public <VM extends ViewModel> VM initViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        return new ViewModelProvider(this, factory).get(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenController.onScreenShown(getClass().getName());
    }
}
