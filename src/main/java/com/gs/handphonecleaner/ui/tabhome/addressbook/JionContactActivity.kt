/*
 * Lists the repeated contacts that AddressBookViewModel finds, under the repeat title. onCreate
 * asks the view model to compute repeats before building the view, then observes repeatContacts
 * and feeds each non-empty result into JionContactAdapter. When the activity returns after being
 * stopped, onRestart refreshes all contacts and then the repeats, and the same observer receives
 * the new result.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityContacsBinding
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil

class JionContactActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContacsBinding
    private lateinit var addressBookViewModel: AddressBookViewModel
    private lateinit var adapter: JionContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this@JionContactActivity)
        StatusBarUtil.setColor(this, 0, 0)
        addressBookViewModel = ViewModelProviders.of(this).get(AddressBookViewModel::class.java)
        // Requested before the observer exists. LiveData hands its latest value to an observer
        // when it becomes active, so the result still reaches the list.
        addressBookViewModel.updateRepeatContacts(this)
        binding = ActivityContacsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = JionContactAdapter(this)
        binding.rclContacts.adapter = adapter
        binding.toolbarBack.setOnClickListener { finish() }
        binding.toolbarTitle.text = getString(R.string.tv_repeat1)
        binding.rclContacts.layoutManager = LinearLayoutManager(this)
        // Observed for this activity's lifecycle only. An empty result is ignored, so the list
        // keeps its previous rows rather than clearing.
        addressBookViewModel.repeatContacts.observe(this, Observer {
            if (it.isNotEmpty()) {
                adapter.setValue(it)
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Runs each time the activity is restarted after being stopped, for example when another
        // activity that covered it finishes.
        addressBookViewModel.updateAllContacts(this)
        addressBookViewModel.updateRepeatContacts(this)
    }
}
