/*
 * Measures microphone loudness on its own thread. It opens an AudioRecord for 16-bit PCM at 8000
 * Hz, starts it when the thread runs, then loops: read a buffer, turn its mean squared sample into
 * decibels, wait up to 200 ms, and pass the value to the listener. isRun and mAudioRecord are
 * shared with whichever thread calls release(), which ends the loop and frees the recorder.
 * Results produced before setListener is called are dropped.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.decibel

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.orhanobut.logger.Logger
import kotlin.math.log10

class RecordThread : Thread() {
    @Volatile
    private var mAudioRecord: AudioRecord? = null
    @Volatile
    private var isRun = false
    private val mLock = Object()
    private var mListener: OnvolumeResultListener? = null

    interface OnvolumeResultListener {
        fun onVolumeResult(volume: Double)
    }

    /**
     * The recorder is created at construction, before the thread starts.
     */
    init {
        initAudioRecord()
        if (mAudioRecord == null) {
            Logger.d("AudioRecord初始化失败")
        }
    }

    private fun initAudioRecord() {
        mAudioRecord =
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT,
                BUFFER_SIZE
            )
        Logger.d("initAudioRecord —> ")
    }

    /**
     * Everything in startRecord, including the read loop, runs on this thread until release()
     * clears isRun or the recorder.
     */
    override fun run() {
        super.run()
        startRecord()
    }

    private fun startRecord() {
        try {
            if (mAudioRecord == null) {
                initAudioRecord()
            }
            // A second startRecording() is tried once if the first throws IllegalStateException;
            // if both fail, nothing is read.
            mAudioRecord!!.startRecording()
            Logger.d("startRecord —> ")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            try {
                if (mAudioRecord == null) {
                    initAudioRecord()
                }
                mAudioRecord!!.startRecording()
            } catch (e1: IllegalStateException) {
                e1.printStackTrace()
                return
            }
        }
        val data = ShortArray(BUFFER_SIZE)
        // Once this is true, a later start() call skips super.start().
        isRun = true
        while (isRun) {
            // release() may have cleared the recorder since the loop check.
            val r: Int = mAudioRecord?.read(data, 0, BUFFER_SIZE) ?: break
            // A Long is needed because one squared 16-bit sample can reach about 1.07e9, so an Int
            // sum would overflow after two samples.
            var sum: Long = 0
            // Squares only the r samples this read filled.
            for (i in 0 until r) {
                sum += data[i].toLong() * data[i]
            }
            // Mean power of the buffer in decibels
            val volume = 10 * log10(sum.toDouble() / r)
            // For example, a constant amplitude of 1000 gives a mean square of 1e6, so the volume
            // is 10 × 6 = 60 dB. With r = 0 the result is 0/0 = NaN, reported as 0.0. A silent
            // buffer gives log10(0) = -Infinity, reported as -1.0.
            var result = volume
            if (volume == Double.POSITIVE_INFINITY) {
                result = 1.0
            } else if (volume == Double.NEGATIVE_INFINITY) {
                result = -1.0
            } else if (volume.isNaN()) {
                result = 0.0
            }
            // Nothing in this class notifies mLock, so this wait spaces results by about 200 ms
            // after each read.
            synchronized(mLock) {
                try {
                    mLock.wait(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // The callback runs on the recording thread, not the caller's.
            if (mListener != null) {
                mListener!!.onVolumeResult(result)
            }
        }
    }

    /**
     * The recording thread sees the cleared recorder and ends its loop.
     */
    fun release() {
        // Clearing isRun first stops the loop at its next check, even if the recorder is already
        // gone.
        isRun = false
        if (mAudioRecord != null) {
            mAudioRecord!!.stop()
            mAudioRecord!!.release()
            mAudioRecord = null
        }
    }

    override fun start() {
        if (!isRun) {
            try {
                super.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setListener(listener: OnvolumeResultListener?) {
        mListener = listener
    }

    companion object {
        private const val TAG = "RecordThread"
        private const val SAMPLE_RATE_IN_HZ = 8000
        private val BUFFER_SIZE = AudioRecord.getMinBufferSize(
            SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT
        )
    }
}
