/*
 * Loads the private space's picture and video folder lists in the background and publishes them as
 * LiveData. Each load method builds a path under the private space key, resolves it with
 * CommonUtil.getDir, passes it to MediaUtils.getDirs on the IO dispatcher, then hands the result
 * to the main thread. The two loads are independent, and each call replaces the previous list its
 * observers receive.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.xiuzcommonlibrary.utils.CommonUtil
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivateSpaceViewModel : ViewModel() {

    /**
     * Mutable backing holder, exposed read-only through picDirs so only this ViewModel writes it.
     */
    private val _picDirs = MutableLiveData<ArrayList<File>>()
    val picDirs: LiveData<ArrayList<File>> = _picDirs

    private val _videoDirs = MutableLiveData<ArrayList<File>>()
    val videoDirs: LiveData<ArrayList<File>> = _videoDirs

    fun loadPicDir(context: Context) {
        // The context is held weakly so the background job does not keep it alive.
        val tempContext = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO) {
            val dirPath = CommonUtil.getDir(tempContext.get()!!, "${MediaUtils.KEY_PRIVATE_SPACE}/${MediaUtils.KEY_PRIVATE_SPACE_PIC}")
            val dirs = MediaUtils.getDirs(File(dirPath))
            // LiveData.setValue must run on the main thread, hence the switch from IO.
            launch(Dispatchers.Main) {
                _picDirs.value = dirs
            }
        }
    }

    fun loadVideoDir(context: Context) {
        val tempContext = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO) {
            val dirPath = CommonUtil.getDir(tempContext.get()!!, "${MediaUtils.KEY_PRIVATE_SPACE}/${MediaUtils.KEY_PRIVATE_SPACE_VIDEO}")
            val dirs = MediaUtils.getDirs(File(dirPath))
            launch(Dispatchers.Main) {
                _videoDirs.value = dirs
            }
        }
    }
}
