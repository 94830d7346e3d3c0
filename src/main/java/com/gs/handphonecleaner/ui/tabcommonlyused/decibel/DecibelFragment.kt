/*
 * Shows live sound-level readings from the microphone. Once RECORD_AUDIO is granted, it creates a
 * RecordThread and registers itself as the listener. Each reported volume is clamped to 0..100 and
 * shown on the gauge and in the current, running-average and maximum texts. onPause releases the
 * recorder and remembers whether it was running, so onResume can go through the permission request
 * again. Readings that arrive after the view is gone are dropped.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.decibel

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.FragmentDecibelBinding
import com.gs.xiuzcommonlibrary.dialog.PermissionDialog
import com.permissionx.guolindev.PermissionX

class DecibelFragment : Fragment(), RecordThread.OnvolumeResultListener {
    private var _binding: FragmentDecibelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!


    private var mRecordThread: RecordThread? = null
    /**
     * Highest clamped reading so far; like lastValue and count, stop and start never reset it, so
     * the statistics carry across pause and resume.
     */
    private var maxValue = 0.0
    private var lastValue = 0.0
    /**
     * Number of readings folded into the running mean kept in lastValue.
     */
    private var count = 0
    private var restart = false
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDecibelBinding.inflate(inflater, container, false)
        binding.rclDecibel.layoutManager = LinearLayoutManager(context)
        binding.rclDecibel.adapter = context?.let { DecibelTextAdapter(it) }
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        if (restart) start()
    }

    override fun onPause() {
        super.onPause()
         // Releasing the recorder on pause keeps the microphone from staying open while the screen
         // is not visible; onResume starts it again if it was recording.
         restart = mRecordThread != null
         stop()
    }


   /**
    * Recording starts only from the permission request's callback, and only when every requested
    * permission is granted.
    */
   fun start(){
       requestPermission()
   }

    fun stop(){
        mRecordThread?.release()
        mRecordThread = null
    }

    /**
     * Clamps the reading before display, e.g. 120 becomes 100 and -5 becomes 0.
     */
    override fun onVolumeResult(volume: Double) {
        val db = when {
            volume < 0 -> {
                0.0
            }
            volume > 100 -> {
                100.0
            }
            else -> {
                volume
            }
        }
        // UI work is posted to the main thread, and nothing runs once the fragment has no
        // activity.
        activity?.runOnUiThread {
            // The view may be gone by the time this runs.
            if (_binding == null) return@runOnUiThread
            binding.decibelview.setRealTimeValue(db.toInt())
            binding.tvCurrent .text= db.toInt().toString()
            // Running mean of every reading, e.g. 40, 60 then 80 shows 60.
            lastValue += (db - lastValue) / ++count
            binding.tvAverage.text = resources.getString(R.string.decibel_average, lastValue.toInt().toString())
            maxValue = maxValue.coerceAtLeast(db)
            binding.tvMax.text = resources.getString(R.string.decibel_max, maxValue.toInt().toString())
        }

    }

    /**
     * Shows a dialog listing the denied permissions before the system prompt, and another when the
     * permission can only be turned on in app settings.
     */
    private fun requestPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, _ ->
                val requestReasonDialog = PermissionDialog(requireContext(), "分贝仪需要您授予以下权限", deniedList)
                scope.showRequestReasonDialog(requestReasonDialog)
            }
            .onForwardToSettings { scope, deniedList ->
                val forwardToSettingDialog =
                    PermissionDialog(requireContext(), "您需要去应用程序设置当中手动开启权限", deniedList)
                scope.showForwardToSettingsDialog(forwardToSettingDialog)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Reuses an existing thread object; otherwise it creates one and registers
                    // this fragment so readings reach onVolumeResult.
                    if (mRecordThread == null) {
                        mRecordThread = RecordThread()
                        mRecordThread?.setListener(this@DecibelFragment)
                    }
                    mRecordThread?.start()

                }
            }

    }


}
