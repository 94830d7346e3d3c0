/*
 * Fetches video entries through MediaUtils.getVideoInfo on an IO coroutine, passing the requested
 * number, then switches to the main thread and publishes the list through videoInfos for
 * observers.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.handphonecleaner.ui.tabhome.media.VideoBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoBackupViewModel:ViewModel(){
    private val _videoInfos: MutableLiveData<ArrayList<VideoBean>> = MutableLiveData<ArrayList<VideoBean>>()
    val videoInfos: LiveData<ArrayList<VideoBean>> =_videoInfos

    fun loadVideoByNum(context:Context,picNum:Int){
        // Only a weak reference to the context is captured by the coroutine; if it has been
        // collected by the time the IO block runs, the non-null assertion throws.
        val weakReference = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO){
            val videoList = MediaUtils.getVideoInfo(weakReference.get()!!, picNum)
            launch(Dispatchers.Main){
                // LiveData.value may only be set on the main thread, hence the nested launch on
                // Dispatchers.Main.
                _videoInfos.value= videoList
            }
        }
    }
}
