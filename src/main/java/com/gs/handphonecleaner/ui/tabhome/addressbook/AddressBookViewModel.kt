/*
 * Loads the device's contacts and groups off the main thread through ContactUtils and publishes
 * them as LiveData for the address-book screen. loadData starts every load, and the repeat and
 * imperfect lookups are chained to the completion of the full-contact job. Each result is assigned
 * on the main dispatcher, and the two derived lists then recompute showEmpty.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressBookViewModel : ViewModel() {

    private val _allContacts = MutableLiveData<ArrayList<HpContactEntity>>()
    val allContacts: LiveData<ArrayList<HpContactEntity>> = _allContacts

    /**
     * Nested lists as returned by ContactUtils.getRepeatContacts, built from the already loaded
     * full contact list.
     */
    private val _repeatContacts = MutableLiveData<ArrayList<ArrayList<HpContactEntity>>>()
    val repeatContacts: LiveData<ArrayList<ArrayList<HpContactEntity>>> = _repeatContacts

    private val _imperfectContacts = MutableLiveData<ArrayList<HpContactEntity>>()
    val imperfectContacts: LiveData<ArrayList<HpContactEntity>> = _imperfectContacts

    private val _allGroupInfo = MutableLiveData<List<GroupEntity>>()
    val allGroupInfo: LiveData<List<GroupEntity>> = _allGroupInfo

    /**
     * Starts true, so the empty state shows until both derived lists have loaded.
     */
    private val _showEmpty = MutableLiveData<Boolean>().apply {
        value = true
    }
    val showEmpty: LiveData<Boolean> = _showEmpty

    fun loadData(context: Context) {
        updateAllContacts(context)
        updateRepeatContacts(context)
        updateImperfectContacts(context)
        updateAllGroupInfo(context)
    }

    // Job loading all contacts; the repeat and imperfect lookups run after it completes
    private var allContactsJob: Job? = null

    fun updateAllContacts(context: Context) {
        val weakReference = WeakReference(context)
        allContactsJob = GlobalScope.launch(Dispatchers.IO) {
            val allContacts = ContactUtils.getAllContacts(weakReference.get()!!)
            // This launch is a child of the IO job, so allContactsJob completes only after the
            // value is set, which the chained lookups rely on.
            launch(Dispatchers.Main) {
                _allContacts.value = allContacts
            }
        }
    }

    fun updateAllGroupInfo(context: Context) {
        val weakReference = WeakReference(context)
        GlobalScope.launch(Dispatchers.IO) {
            val allGroup = ContactUtils.getAllGroupInfo(weakReference.get()!!)
            launch(Dispatchers.Main) {
                _allGroupInfo.value = allGroup
            }
        }
    }

    fun updateRepeatContacts(context: Context) {
        // Starts the base load only if no job exists yet; invokeOnCompletion on a job that has
        // already finished runs its handler at once.
        if (allContactsJob == null) {
            updateAllContacts(context)
        }
        allContactsJob?.invokeOnCompletion {
            GlobalScope.launch(Dispatchers.IO) {
                val repeatContacts = ContactUtils.getRepeatContacts(allContacts.value!!)
                launch(Dispatchers.Main) {
                    _repeatContacts.value = repeatContacts
                    updateShowEmpty()
                }
            }
        }
    }

    fun updateImperfectContacts(context: Context) {
        if (allContactsJob == null) {
            updateAllContacts(context)
        }
        allContactsJob?.invokeOnCompletion {
            GlobalScope.launch(Dispatchers.IO) {
                val imperfectContacts = ContactUtils.getImperfectContacts(context)
                launch(Dispatchers.Main) {
                    _imperfectContacts.value = imperfectContacts
                    updateShowEmpty()
                }
            }
        }
    }

    fun updateShowEmpty() {
        // Waits until both derived lists exist, so whichever finishes first cannot decide alone; 0
        // repeat groups and 2 imperfect contacts gives false.
        if (repeatContacts.value != null && imperfectContacts.value != null) {
            _showEmpty.value = repeatContacts.value!!.size < 1 && imperfectContacts.value!!.size < 1
        }
    }
}
