// Stand-in for the lady module's library (not served): the device's accelerometer readings
// (x, y, z in m/s²) while subscribed; stop unregisters the sensor.
package com.cards.lady.sensor.accelerometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Observable;

public class AccelerometerSource {
    public final SensorManager sensorManager;
    public SensorEventListener listener;

    public AccelerometerSource(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public Observable<Float[]> observe() {
        return Observable.create(emitter -> {
            SensorEventListener sensorListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    emitter.onNext(new Float[]{event.values[0], event.values[1], event.values[2]});
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            listener = sensorListener;
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
            emitter.setCancellable(() -> sensorManager.unregisterListener(sensorListener));
        });
    }

    public void stop() {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
        }
    }
}
