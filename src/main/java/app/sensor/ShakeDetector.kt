/*
 * Turns accelerometer-style readings into shake callbacks. Each event's three axes are divided by
 * Earth gravity and combined into a magnitude in g. That magnitude is then compared with a 2.3 g
 * threshold, and events that arrive while no listener is set are ignored.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    private var listener: ShakeListener? = null

    fun setListener(listener: ShakeListener?) {
        this.listener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Copying to a local keeps one reference through the check and the call, even if
        // setListener runs in between.
        val local = listener
        if (local != null) {
            val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            // Calculate the gravity-g shake magnitude exerted on the Android device
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

            // At rest, (0, 0, 9.81) gives about 1.0 g and does not fire; every event above 2.3
            // fires, with no debounce.
            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                local.onShake()
            }
        }
    }

    interface ShakeListener {
        fun onShake()
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }
}
