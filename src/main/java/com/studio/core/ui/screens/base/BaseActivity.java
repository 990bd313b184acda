package com.studio.core.ui.screens.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.studio.core.ui.errors.model.ErrorHandler;
import com.studio.core.ui.screens.base.helper.ScreenHelper;
import com.studio.tools.errors.exceptions.ui.MessageException;

/**
 * The base of the account-link screens (the login family's base activity): the screen sets its
 * injected fields before super.onCreate; its view model's errors come to handleError.
 */
public abstract class BaseActivity extends app.core.common.ui.base.activity.BaseActivity {
    public ErrorHandler errorHandler;
    public ScreenHelper screenHelper;
    public ViewModelProvider viewModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModels = viewModelProvider;
    }

    public void showError(MessageException error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean handleError(Throwable throwable) {
        return errorHandler.handle(throwable);
    }

    /** These screens go where their own code sends them. */
    @Override
    public boolean opensMenuWhenAuthorized() {
        return false;
    }
}
