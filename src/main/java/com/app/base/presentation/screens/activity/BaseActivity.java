package com.app.base.presentation.screens.activity;

import android.widget.Toast;

import com.app.base.presentation.base.presenter.ActivityPresenter;
import com.app.base.presentation.screens.activity.presenter.InputBarPresenter;

import core.main.tools.errors.ui.messages.ErrorMessage;

/** The chat input's base activity (on the client's): the screen sets its presenters before super.onCreate. */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ActivityPresenter presenter;
    public InputBarPresenter inputBarPresenter;

    /** What the input tells the player. */
    public void onInputAction(ErrorMessage message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }
}
