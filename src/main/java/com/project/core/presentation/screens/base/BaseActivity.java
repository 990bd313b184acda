package com.project.core.presentation.screens.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.project.core.presentation.errors.handling.ErrorHandler;
import com.project.core.presentation.screens.base.delegate.ScreenDelegate;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;
import com.project.tools.messages.ui.models.TextMessage;

import java.util.function.Consumer;

/**
 * com.project's base activity (the client's): the screen sets its injected fields before
 * super.onCreate; a view model's call errors come to onError.
 */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ErrorHandler errorHandler;
    public ScreenDelegate screenDelegate;
    public ViewModelProvider viewModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModels = new ViewModelProvider(this);
    }

    public <VM extends ViewModel> VM createViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        VM viewModel = initViewModel(factory, type);
        if (viewModel instanceof BaseViewModel) {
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

    /** True when the error is handled. */
    public boolean onError(Throwable error) {
        return errorHandler.handle(error);
    }
}
