package h.project.base.ui.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import h.project.app.injection.components.application.AppComponent;
import h.project.base.core.ComponentHolder;
import h.project.base.ui.activity.base.delegate.ActivityDelegate;
import h.project.base.ui.screen.tracking.ScreenController;

/**
 * The client's base activity: the screen sets the injected fields before super.onCreate (the
 * screen controller is the application component's unless it sets its own); its view model comes
 * from the screen's factory.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ScreenController screenController;
    public ActivityDelegate activityDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (screenController == null) {
            screenController = ComponentHolder.getInstance().getComponent(AppComponent.class).screenController();
        }
        super.onCreate(savedInstanceState);
    }

    public <VM extends ViewModel> VM initViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        return new ViewModelProvider(this, factory).get(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenController.onScreenShown(getClass().getName());
    }
}
