/*
 * Shows a live compass heading. onCreate registers an orientation-sensor listener that passes each
 * reading to the binding's ccv view through setNum, and onDestroy unregisters it. Both the manager
 * and the listener are kept as fields so that onDestroy removes the same listener that onCreate
 * registered.
 */
package com.gs.handphonecleaner.ui.tabhome.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gs.handphonecleaner.databinding.ActivityCompassBinding
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil

class CompassActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCompassBinding
    private lateinit var mSensorManager: SensorManager
    private lateinit var mSensorEventListener: SensorEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this,0,250)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // values[0] of the orientation sensor is the azimuth in degrees
                binding.ccv.setNum(event.values[0])
            }

            // Accuracy changes are ignored, so readings are shown whatever their reported
            // accuracy.
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }
        // Registration happens once here rather than in onResume, so updates keep arriving while
        // the activity is paused, until onDestroy.
        mSensorManager.registerListener(
            mSensorEventListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the sensor manager keeps a reference to the listener, and through the
        // listener's captured binding it also keeps the activity.
        mSensorManager.unregisterListener(mSensorEventListener)
    }
}
