package com.cardgame.core.ui.screens.activity;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cardgame.core.ui.screens.activity.helper.ActivityHelper;

/** com.cardgame's base activity (h.project's): the screen sets activityDelegate and activityHelper before onCreate. */
public abstract class BaseActivity extends h.project.base.ui.activity.base.BaseActivity {
    public ActivityHelper activityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenController = activityHelper.screenController;
        super.onCreate(savedInstanceState);
    }

    public <VM extends ViewModel> VM getViewModel(ViewModelProvider.Factory factory, Class<VM> type) {
        return initViewModel(factory, type);
    }

    /** Delivers the live data's values to the callback while the screen lives (its one caller passes false; the flag's meaning is not shown). */
    public <T> void observe(LiveData<T> liveData, Observer<T> callback, boolean flag) {
        liveData.observe(this, callback);
    }
}
