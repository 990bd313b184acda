package core.main.base.presentation.screens.activity;

import android.widget.Toast;

import core.main.app.menu.rooms.presentation.screens.room.viewmodel.RoomViewModel;
import core.main.base.presentation.common.errors.ErrorHandler;
import core.main.base.presentation.screens.activity.component.ActivityComponent;
import core.main.tools.errors.ui.messages.ErrorMessage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * The waiting room's base activity (on the client's): the screen sets its injected fields before
 * super.onCreate; its view models are kept in viewModels (one of each class, made on first use);
 * its subscriptions end with it; an error it does not handle itself goes to the error handler.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ActivityComponent roomComponent;
    public final ViewModels viewModels = new ViewModels();
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /** The screen's view models by class. */
    public static class ViewModels {
        public final Map<Class<?>, Object> models = new HashMap<>();

        public void register(Object viewModel) {
            models.put(viewModel.getClass(), viewModel);
        }

        public <T> T get(Class<T> type) {
            Object model = models.get(type);
            if (model == null) {
                try {
                    model = type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                models.put(type, model);
            }
            return type.cast(model);
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** Keeps the view model with the screen and gives its part of that type. */
    public <T> T bindViewModel(RoomViewModel viewModel, Class<T> part) {
        viewModels.register(viewModel);
        return viewModel.part(part);
    }

    /** Hands each value to the callback on the main thread; an error goes to handleError (a Flowable has no nulls for the flag to let through). */
    public <T> void subscribe(Flowable<T> flowable, Consumer<T> callback, boolean passErrors) {
        subscriptions.add(flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(callback, this::handleError));
    }

    public void showError(ErrorMessage message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }

    public boolean handleError(Throwable throwable) {
        return errorHandler.handle(throwable);
    }
}
