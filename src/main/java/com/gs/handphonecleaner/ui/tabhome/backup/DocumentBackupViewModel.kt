/*
 * Loads document info off the main thread and exposes it as read-only LiveData, which stays unset
 * until the first load finishes.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentBackupViewModel : ViewModel() {
    private val _documentInfo = MutableLiveData<ArrayList<DocumentBean>>()
    val documentInfo: LiveData<ArrayList<DocumentBean>> = _documentInfo

    fun loadDocuments(context: Context) {
        // Held weakly so the coroutine doesn't pin the context; the !! below needs it still
        // reachable when the IO work starts.
        val weakContext = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO) {
            // Lấy danh sách tài liệu trên một luồng riêng biệt
            val docs = MediaUtils.getDocumentInfo(weakContext.get()!!)
            // Cập nhật LiveData trên luồng chính
            launch(Dispatchers.Main) {
                // Setting value must happen on the main thread; each load replaces the whole list.
                _documentInfo.value = docs
            }
        }
    }
}
