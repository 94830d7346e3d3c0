/*
 * Callback that receives battery readings as they are parsed.
 */
package com.gs.handphonecleaner.ui.tabhome.battery

interface BatteryStateCall {
    fun battteryInfo(battery: Battery)
}
