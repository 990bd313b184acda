package com.app.base.presentation.screens.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.app.base.presentation.base.presenter.ActivityPresenter;
import com.app.base.presentation.screens.activity.presenter.InputBarPresenter;

import core.main.tools.errors.ui.messages.ErrorMessage;

import h.project.app.injection.components.application.AppComponent;
import h.project.base.core.ComponentHolder;

/** The chat input's base activity (on the client's): the screen sets its presenters before super.onCreate. */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ActivityPresenter presenter;
    public InputBarPresenter inputBarPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenController = ComponentHolder.getInstance().getComponent(AppComponent.class).screenController();
        super.onCreate(savedInstanceState);
    }

    /** What the input tells the player. */
    public void onInputAction(ErrorMessage message) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show();
    }
}
