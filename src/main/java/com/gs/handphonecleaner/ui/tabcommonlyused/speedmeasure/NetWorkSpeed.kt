/*
 * Reports network throughput once per second. start() records the current received and sent byte
 * totals and the time. A scheduled task then reads the totals again, divides each change by the
 * elapsed milliseconds, and scales it to bytes per second. It passes both rates to the
 * NetSpeedCall on a pool thread and stores the new readings for the next tick. stop() shuts the
 * executor down, and each start() creates a new one.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

import android.net.TrafficStats
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class NetWorkSpeed constructor(private val uid: Int) {
    private var lastTotalRxBytes: Long = 0
    private var lastTotalTxBytes: Long = 0
    private var lastTimeStamp: Long = 0
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var netSpeedCall: NetSpeedCall? = null
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val nowTotalRxBytes = totalRxBytes
                val nowTotalTxBytes = totalTxBytes
                val nowTimeStamp = System.currentTimeMillis()
                // For example, 500,000 extra bytes over 1000 ms gives 500000 × 1000 / 1000 =
                // 500,000 B/s. Multiplying before dividing keeps integer precision.
                val speedRx = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp)
                val speedTx = (nowTotalTxBytes - lastTotalTxBytes) * 1000 / (nowTimeStamp - lastTimeStamp)
                netSpeedCall?.onSpeed(speedRx, speedTx)
                lastTimeStamp = nowTimeStamp
                lastTotalRxBytes = nowTotalRxBytes
                lastTotalTxBytes = nowTotalTxBytes
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun start() {
        lastTotalRxBytes = totalRxBytes
        lastTotalTxBytes = totalTxBytes
        lastTimeStamp = System.currentTimeMillis()
        // The first run comes 1000 ms after start, then one every 1000 ms.
        scheduledExecutorService = Executors.newScheduledThreadPool(2)
        scheduledExecutorService?.scheduleAtFixedRate(runnable, 1000, 1000, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        scheduledExecutorService?.shutdown()
    }

    /**
     * uid is only used to check for TrafficStats.UNSUPPORTED (-1). When per-UID stats are
     * unsupported, the totals read as 0. Otherwise they are device-wide.
     */
    private val totalRxBytes: Long
        private get() = if (TrafficStats.getUidRxBytes(uid) == -1L) 0 else TrafficStats.getTotalRxBytes()
    private val totalTxBytes: Long
        private get() = if (TrafficStats.getUidTxBytes(uid) == -1L) 0 else TrafficStats.getTotalTxBytes()

    fun setNetSpeedCall(netSpeedCall: NetSpeedCall) {
        this.netSpeedCall = netSpeedCall
    }
}
