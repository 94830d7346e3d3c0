/*
 * Feeds orientation sensor readings to spiritLevelView for as long as this screen exists. onCreate
 * wires the toolbar's navigation button to finish() and registers a listener that passes each
 * reading's values array to the view. onDestroy unregisters that same listener, so readings keep
 * arriving while the activity is paused or stopped.
 */
package com.gs.handphonecleaner.ui.tabhome.spiritlevel

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gs.handphonecleaner.databinding.ActivitySpiritLevelBinding

class SpiritLevelActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySpiritLevelBinding
    private lateinit var mSensorManager: SensorManager
    private lateinit var mSensorEventListener: SensorEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpiritLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                // post queues the update on the view's UI thread instead of touching the view
                // directly inside the sensor callback.
                binding.spiritLevelView.post {
                    binding.spiritLevelView.updataView(sensorEvent.values)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // SENSOR_DELAY_GAME requests a faster rate than the normal default delay.
        mSensorManager.registerListener(
            mSensorEventListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mSensorManager.unregisterListener(mSensorEventListener)
    }
}
