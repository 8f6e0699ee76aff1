/*
 * Wraps the platform gyroscope. register attaches one fixed SensorEventListener at normal delay,
 * and unregister detaches that same listener. In between, each reading is rounded to two decimals
 * and passed to the optional GyroscopeListener. While no callback is set, readings are dropped.
 */
package com.dalvovel.net.trek.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Locale

class Gyroscope(private val context: Context) {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null when the device has no gyroscope.
     */
    private val sensor: Sensor? = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    private var gyroscopeListener: GyroscopeListener? = null

    /**
     * Held in a field so unregister removes exactly the instance that register added.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
                // Round each axis to two decimals; a fixed locale keeps the decimal point parseable
                val x: Float = String.format(Locale.US, "%.2f", event.values[0]).toFloat()
                val y: Float = String.format(Locale.US, "%.2f", event.values[1]).toFloat()
                val z: Float = String.format(Locale.US, "%.2f", event.values[2]).toFloat()
                // Example: a raw z of 0.0349 arrives as 0.03.
                gyroscopeListener?.onRotation(x, y, z)
            }
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    }

    fun setGyroscopeListener(gyroscopeListener: GyroscopeListener?) {
        this.gyroscopeListener = gyroscopeListener
    }

    fun register() {
        sensorManager?.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregister() {
        sensorManager?.unregisterListener(sensorEventListener)
    }

    interface GyroscopeListener {
        fun onRotation(x: Float, y: Float, z: Float)
    }
}
