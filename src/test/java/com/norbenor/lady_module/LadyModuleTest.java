/*
 * Checks two parts of the lady module under Robolectric. The eyes of the lady layout move a step
 * down while text is typed and return to rest, or move up and to the side under strategy 1, all
 * timed on the main looper. The suit view model, driven by a lifecycle registry, passes on
 * accelerometer readings while resumed and unregisters its listener when paused.
 */
package com.norbenor.lady_module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.cards.lady.sensor.accelerometer.AccelerometerSource;
import com.norbenor.lady_module.base_login.vm.SuitViewModel;
import com.norbenor.lady_module.view.LadyLayout;
import com.norbenor.lady_module.view.MovingImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The lady's eyes follow a typed text (or look away from it) and come back; the suit screen's accelerometer readings. */
@RunWith(RobolectricTestRunner.class)
public class LadyModuleTest {

    @Test
    public void theEyesFollowTheTextOrLookAwayAndComeBackToRest() {
        // A bare activity hosts the layout, so it gets measured and laid out like a real screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LadyLayout lady = new LadyLayout(activity, null);
        activity.setContentView(lady);
        // Idling runs the layout pass, which sets the eyes' rest positions and measured height
        // used below.
        shadowOf(Looper.getMainLooper()).idle();
        MovingImageView eyes = lady.ladyView;
        int restTop = eyes.leftEyeBaseTop;
        // The step is the measured height divided by 66.25; a height of 530 gives 8 pixels.
        int step = (int) (eyes.getMeasuredHeight() / 66.25);
        // Nonzero values keep the equalities below from passing trivially at zero.
        assertTrue(restTop > 0 && step > 0);

        lady.setText("abc");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Following the text: the eyes look down by a step (a 66th of the lady's height).
        assertEquals(restTop + step, eyes.leftEyeTop);
        // Another second with no typing brings the eyes back to their rest top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(restTop, eyes.leftEyeTop);

        // Strategy 1 turns following into looking away: up by one step and to the right of rest.
        lady.setStrategy(1);
        lady.setText("secret");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(restTop - step, eyes.leftEyeTop);
        assertTrue(eyes.leftEyeLeft > eyes.leftEyeBaseLeft);
    }

    @Test
    public void theAccelerometerReadingsComeWhileResumedAndTheSensorStopsOnPause() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow sensor manager gets an accelerometer, so the source can register a listener
        // on it.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        SuitViewModel viewModel = new SuitViewModel(new AccelerometerSource(context));
        // The owner is only a key for the registry; the test would throw if getLifecycle were
        // called.
        LifecycleRegistry lifecycle = new LifecycleRegistry(new LifecycleOwner() {
            @NonNull
            public Lifecycle getLifecycle() {
                throw new UnsupportedOperationException();
            }
        });
        lifecycle.addObserver(viewModel);

        // Moving to RESUMED dispatches the events that make the view model register its sensor
        // listener.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, 1f, 9.8f}).build());
        // The reading arrives as a Float array with the same three values, and the first-value
        // flag turns true.
        assertArrayEquals(new Float[]{0.5f, 1f, 9.8f}, viewModel.accelerometerValues.getValue());
        assertEquals(Boolean.TRUE, viewModel.firstValueLiveData.getValue());

        // Stepping down to STARTED dispatches a pause; an empty listener list shows the sensor was
        // unregistered.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(sensors.getListeners().isEmpty());
    }
}
