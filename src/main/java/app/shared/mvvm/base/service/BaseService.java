package app.shared.mvvm.base.service;

import android.app.Service;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.shared.main.features.rooms.presentation.service.RoomErrorListener;

import core.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A service with a lifecycle, so its view models' live data can be observed: created with it,
 * started by a start command or a bind, destroyed with it. Its view models' errors go to onError.
 */
public abstract class BaseService extends Service implements LifecycleOwner, RoomErrorListener {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher();
    public final ViewModels viewModels = new ViewModels();

    /** Moves the service's lifecycle. */
    public class LifecycleDispatcher {
        public void dispatch(Lifecycle.Event event) {
            lifecycle.handleLifecycleEvent(event);
        }
    }

    /** The service's view models by class. */
    public class ViewModels {
        public final Map<Class<?>, BaseViewModel> models = new HashMap<>();

        public void register(BaseViewModel viewModel) {
            models.put(viewModel.getClass(), viewModel);
            viewModel.errorEvent.observe(BaseService.this, BaseService.this::onError);
        }

        public <T> T get(Class<T> type) {
            return type.cast(models.get(type));
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_START);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        lifecycleDispatcher.dispatch(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
