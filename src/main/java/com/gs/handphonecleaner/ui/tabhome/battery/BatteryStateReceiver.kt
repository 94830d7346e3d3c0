/*
 * Listens for battery-change broadcasts, copies each extra into one Battery object and hands that
 * object to the supplied BatteryStateCall. Any other action is ignored, and extras that are absent
 * read as 0, or null for technology.
 */
package com.gs.handphonecleaner.ui.tabhome.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryStateReceiver(private val batteryStateCall:BatteryStateCall) : BroadcastReceiver() {
    /**
     * One instance is reused for every broadcast, so the callback receives the same object each
     * time, overwritten in place.
     */
    private val battery=Battery()

    override fun onReceive(context: Context?, intent: Intent) {
        if (Intent.ACTION_BATTERY_CHANGED==intent.action){
            battery.status=intent.getIntExtra(BatteryManager.EXTRA_STATUS,0)
            battery.health=intent.getIntExtra(BatteryManager.EXTRA_HEALTH,0)
            battery.level=intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0)
            battery.scale=intent.getIntExtra(BatteryManager.EXTRA_SCALE,0)
            battery.plugged=intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,0)
            battery.voltage=intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,0)
            battery.temperature=intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0)
            battery.technology= intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            batteryStateCall.battteryInfo(battery)
        }
    }

}
