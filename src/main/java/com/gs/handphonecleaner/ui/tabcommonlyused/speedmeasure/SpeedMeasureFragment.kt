/*
 * Runs a timed network speed test inside a fragment. Tapping start resets the running averages,
 * starts NetWorkSpeed and schedules runnable 20 seconds later. Each onSpeed callback folds the new
 * rx and tx samples into those averages and shows the latest rx sample on the dial. When the timer
 * fires, stop() resets the screen and the averaged values, formatted by ConverUtil, go to
 * SpeedResultActivity. Pausing or resuming the fragment cancels any run in progress.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.FragmentSpeedMeasureBinding
import com.gs.xiuzcommonlibrary.utils.VideoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeedMeasureFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter's !!
     * throws outside that window.
     */
    private var _binding: FragmentSpeedMeasureBinding? = null

    private val binding get() = _binding!!
    private var loadVideoJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpeedMeasureBinding.inflate(inflater, container, false)

        // The monitor is created for this app's uid, and a new one replaces the field each time
        // the view is recreated.
        netWorkSpeed = NetWorkSpeed(requireContext().applicationInfo.uid)
        netWorkSpeed?.setNetSpeedCall(object : NetSpeedCall {
            override fun onSpeed(rxSpeed: Long, txSpeed: Long) {
                // Running average that halves the weight of older samples: samples 100, 300, 500
                // give 100, then 200, then 350. Zero means no sample yet, so the first sample is
                // taken as is.
                rxspeed = if (rxspeed == 0L) {
                    rxSpeed
                } else {
                    (rxspeed + rxSpeed) / 2
                }
                txspeed = if(txspeed == 0L){
                    txSpeed
                }else{
                    (txspeed + txSpeed) / 2
                }
                // View updates are posted to the UI thread, and the display shows the current rx
                // sample, not the average.
                requireActivity().runOnUiThread {
                    val fomartSpeed = ConverUtil.fomartSpeed(rxSpeed)
                    binding.tvValue.text = fomartSpeed[0]
                    binding.tvUnit.text = fomartSpeed[1]
                    // Progress is rxSpeed/1024/10, so a sample of 512000 gives 50.
                    binding.circularprogressbar.progress = (rxSpeed / 1024 / 10).toInt()
                }
            }
        })
        binding.btnStart.setOnClickListener {
            // Clearing pending callbacks first keeps a repeated tap from queueing a second result
            // screen. The averages are zeroed so each run starts fresh.
            handler.removeCallbacksAndMessages(null)
            rxspeed = 0
            txspeed = 0
            netWorkSpeed?.start()
            binding.btnStart.visibility = View.GONE
            binding.tvRun.visibility = View.VISIBLE
            // After 20000 ms, runnable ends the run and opens the results.
            handler.postDelayed(runnable, 20000)
        }
        return binding.root
    }

    var netWorkSpeed: NetWorkSpeed? = null
    var rxspeed :Long = 0
    var txspeed:Long = 0
    /**
     * Created with no looper argument, so it posts to the thread that constructs the fragment.
     */
    val handler = Handler()

    private val urls = arrayOf(
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270278&Signature=YOUR_SIGNATURE_1",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270454&Signature=YOUR_SIGNATURE_2",
        "http://media.example/iqy_v_19rrhulcok.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270492&Signature=YOUR_SIGNATURE_3",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270278&Signature=YOUR_SIGNATURE_1",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270278&Signature=YOUR_SIGNATURE_1",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270454&Signature=YOUR_SIGNATURE_2",
        "http://media.example/iqy_v_19rrhulcok.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270492&Signature=YOUR_SIGNATURE_3",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270278&Signature=YOUR_SIGNATURE_1",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270454&Signature=YOUR_SIGNATURE_2",
        "http://media.example/iqy_v_19rrhulcok.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270492&Signature=YOUR_SIGNATURE_3",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270278&Signature=YOUR_SIGNATURE_1",
        "http://media.example/iqy_v_19rrhuhbyo.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270454&Signature=YOUR_SIGNATURE_2",
        "http://media.example/iqy_v_19rrhulcok.mp4?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1596270492&Signature=YOUR_SIGNATURE_3"
    )

    // Builds and discards a thumbnail of each remote video on the IO dispatcher
    private fun loadVideo() {
        // GlobalScope is not tied to the fragment lifecycle, so the job is kept in loadVideoJob for
        // stop() to cancel.
        loadVideoJob = GlobalScope.launch(Dispatchers.IO) {
            for (url in urls) {
                val thumbnail = VideoUtil.createVideoThumbnail(url,500,500)
                thumbnail.recycle()
            }
        }
        loadVideoJob?.start()
    }

    /**
     * Marks the end of a timed run. It restores the button, stops measuring through stop(), then
     * passes the averaged rx and tx to SpeedResultActivity, each formatted into a value and unit
     * array.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            binding.btnStart.visibility = View.VISIBLE
            binding.tvRun.visibility = View.GONE
            stop()
            var intent =  Intent(requireContext(),SpeedResultActivity::class.java)
            intent.putExtra(RXSPEEDS,ConverUtil.fomartSpeed(rxspeed))
            intent.putExtra(TXSPEEDS,ConverUtil.fomartSpeed(txspeed))
            startActivity(intent)
        }
    }

    /**
     * Resets the dial to 0 with the default unit, shows the start button, stops NetWorkSpeed and
     * cancels loadVideoJob. Any exception, such as the binding's !! failing once the view is gone,
     * is only printed.
     */
    fun stop() {
        try {
            handler.removeCallbacksAndMessages(null)
            binding.tvValue.text = "0"
            binding.tvUnit.text = getString(R.string.default_unit)
            binding.circularprogressbar.progress = 0
            binding.btnStart.visibility = View.VISIBLE
            binding.tvRun.visibility = View.GONE
            netWorkSpeed?.stop()
            loadVideoJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * stop() already clears the handler, so a pending result screen does not open after the
     * fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stop()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Resetting on resume returns the screen to its idle state, for example after coming back from
     * SpeedResultActivity.
     */
    override fun onResume() {
        super.onResume()
        stop()
    }

    companion object{
        /**
         * Intent extra keys that SpeedResultActivity reads as string arrays.
         */
        const val RXSPEEDS ="rxSpeeds"
        const val TXSPEEDS ="txSpeeds"
    }
}
