package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

import java.text.DecimalFormat

/**
 * Formats a speed in bytes per second as [number, unit]; units step by 1024: B/s, KB/s, MB/s, GB/s.
 */
object ConverUtil {
    private val units = arrayOf("B/s", "KB/s", "MB/s", "GB/s")

    fun fomartSpeed(speed: Long): Array<String> {
        // Whole bytes below 1024, e.g. 1000 gives ["1000", "B/s"]; 1536 gives ["1.50", "KB/s"].
        if (speed < 1024) {
            // A negative speed also lands here, e.g. -5 gives ["-5", "B/s"].
            return arrayOf(speed.toString(), units[0])
        }
        var value = speed.toDouble()
        var unit = 0
        // The unit stops at GB/s, so 2 TB/s shows as "2048.00" GB/s.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return arrayOf(DecimalFormat("#0.00").format(value), units[unit])
    }
}
