/*
 * Forwards accelerometer and gyroscope readings into a web page as WebViewBridge events. Each init
 * method builds one sensor with a listener that emits its readings. register and unregister start
 * and stop whichever sensors exist, and destroy stops and drops both. Sensors must be initialised
 * before register has anything to start.
 */
package com.dalvovel.net.trek.ads.webview

import android.content.Context
import android.webkit.WebView
import com.dalvovel.net.trek.sensors.Accelerometer
import com.dalvovel.net.trek.sensors.Gyroscope

class SensorsLoader (
    private val context: Context,
    private val webView: WebView
) {
    private var accelerometer: Accelerometer? = null
    private var gyroscope: Gyroscope? = null

    fun destroy() {
        unregister()

        gyroscope = null
        accelerometer = null
    }

    fun initAccelerometer() {
        // Re-initialising stops the previous sensor first, so it does not keep sending events
        // alongside the new one.
        accelerometer?.unregister()
        accelerometer = Accelerometer(context).apply {
            setAccelerometerListener(object: Accelerometer.AccelerometerListener {
                override fun onTranslation(x: Float, y: Float, z: Float) {
                    // For a reading of 0.5, -1.0, 9.8 this emits the payload {x: 0.5, y: -1.0, z:
                    // 9.8}.
                    val script = "javascript:window.WebViewBridge.emit('ACCELEROMETER', { payload: {x: $x, y: $y, z: $z} })"
                    webView.evaluateJavascript(script) { }
                }
            })
        }
    }

    fun initGyroscope() {
        gyroscope?.unregister()
        gyroscope = Gyroscope(context).apply {
            setGyroscopeListener(object: Gyroscope.GyroscopeListener {
                override fun onRotation(x: Float, y: Float, z: Float) {
                    val script = "javascript:window.WebViewBridge.emit('GYROSCOPE', { payload: {x: $x, y: $y, z: $z} })"
                    webView.evaluateJavascript(script) { }
                }
            })
        }
    }

    fun register() {
        gyroscope?.register()
        accelerometer?.register()
    }

    fun unregister() {
        gyroscope?.unregister()
        accelerometer?.unregister()
    }
}
