/*
 * Exposes accelerometer readings as LiveData while the observing lifecycle is resumed. ON_RESUME
 * subscribes to the source and pushes each reading into accelerometerValues; ON_PAUSE clears the
 * subscriptions and stops the source. firstValueLiveData fires TRUE once, on the first reading
 * after construction, and not again after later resumes, because firstRun stays false.
 */
package com.norbenor.lady_module.base_login.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cards.base.presentation.viewmodel.BaseViewModel;
import com.cards.lady.sensor.accelerometer.AccelerometerSource;

import androidx.lifecycle.MutableLiveData;

public class SuitViewModel extends BaseViewModel implements LifecycleObserver {
    public final AccelerometerSource accelerometer;
    public final MutableLiveData<Float[]> accelerometerValues = new MutableLiveData<>();
    public final MutableLiveData<Boolean> firstValueLiveData = new MutableLiveData<>();
    public boolean firstRun = true;

    public SuitViewModel(AccelerometerSource accelerometer) {
        this.accelerometer = accelerometer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void registerAccelerometer() {
        subscriptions.subscribe(accelerometer.observe(),
                o -> {
                    if (firstRun) {
                        firstValueLiveData.setValue(Boolean.TRUE);
                        firstRun = false;
                    }
                    accelerometerValues.setValue(o);
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void unRegisterAccelerometer() {
        subscriptions.clear();
        accelerometer.stop();
    }
}
