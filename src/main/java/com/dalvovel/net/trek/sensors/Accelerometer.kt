/*
 * Wraps the platform accelerometer. register attaches one fixed SensorEventListener at normal
 * delay, and unregister detaches that same listener. In between, each reading is rounded to two
 * decimals and passed to the optional AccelerometerListener. The callback can be set or replaced
 * at any time; while it is null, readings are dropped.
 */
package com.dalvovel.net.trek.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Locale

class Accelerometer(private val context: Context) {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor: Sensor? = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var accelerometerListener: AccelerometerListener? = null

    /**
     * Kept in a field so register and unregister pass the same instance; a new object on each call
     * could not be removed.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Round each axis to two decimals; a fixed locale keeps the decimal point parseable
                val x: Float = String.format(Locale.US, "%.2f", event.values[0]).toFloat()
                val y: Float = String.format(Locale.US, "%.2f", event.values[1]).toFloat()
                val z: Float = String.format(Locale.US, "%.2f", event.values[2]).toFloat()

                // Example: a raw x of 9.8066 arrives as 9.81.
                accelerometerListener?.onTranslation(x, y, z)
            }
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    }

    fun setAccelerometerListener(accelerometerListener: AccelerometerListener?) {
        this.accelerometerListener = accelerometerListener
    }

    fun register() {
        sensorManager?.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregister() {
        sensorManager?.unregisterListener(sensorEventListener)
    }

    interface AccelerometerListener {
        fun onTranslation(x: Float, y: Float, z: Float)
    }
}
