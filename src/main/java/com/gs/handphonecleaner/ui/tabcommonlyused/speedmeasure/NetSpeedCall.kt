package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

/**
 * Callbacks come from a background thread.
 */
interface NetSpeedCall {
    /**
     * 此方法的返回不在主线程中,更新UI请使用 `runOnUiThread(new Thread())`
     *
     * @param rxSpeed 下载流量，单位是byte
     * @param txSpeed 上传流量，单位是byte
     */
    fun onSpeed(rxSpeed: Long, txSpeed: Long)
}
