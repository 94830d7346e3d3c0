/*
 * Loads picture info off the main thread and publishes it through photoInfos for observers.
 */
package com.gs.handphonecleaner.ui.tabhome.media

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PictureManagerViewModel : ViewModel() {
    private val _photoInfos = MutableLiveData<ArrayList<PictureBean>>()
    val photoInfos: LiveData<ArrayList<PictureBean>> = _photoInfos


    /**
     * Calls getPhotoInfo with picNum on the IO dispatcher and sets the result on the main
     * dispatcher, where LiveData.value must be set. Any failure, including a cleared context, is
     * dropped and nothing is published.
     */
    fun loadPicByNum(context: Context, picNum: Int) {
        val weakReference = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO){
            runCatching { MediaUtils.getPhotoInfo(weakReference.get()!!, picNum) }
                .onSuccess {
                    launch (Dispatchers.Main) {
                        _photoInfos.value = it
                    }

                }
        }
    }
}
