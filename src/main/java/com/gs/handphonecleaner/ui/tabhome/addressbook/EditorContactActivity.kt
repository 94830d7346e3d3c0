/*
 * Shows a list of contacts from the view model's imperfectContacts LiveData, refreshed through
 * updateImperfectContacts in onCreate and again in onRestart; each value the LiveData emits is
 * handed to the adapter.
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

/**
 * 编辑联系人：列出残缺的联系人，每行可打开系统的联系人编辑页
 */
class EditorContactActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContacsBinding
    private lateinit var addressBookViewModel: AddressBookViewModel
    private lateinit var adapter: EditorContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light icons over a bar coloured with colour 0 and alpha 0, which setColor passes through
        // unchanged, so the bar is transparent.
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, 0, 0)
        // Scoped to this activity, so the same view model survives rotation.
        addressBookViewModel = ViewModelProviders.of(this).get(AddressBookViewModel::class.java)
        addressBookViewModel.updateImperfectContacts(this)
        binding = ActivityContacsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = EditorContactAdapter(this)
        binding.rclContacts.layoutManager = LinearLayoutManager(this)
        binding.rclContacts.adapter = adapter
        binding.toolbarBack.setOnClickListener { finish() }
        binding.toolbarTitle.text = getString(R.string.tv_lost1)
        // Observed with this activity as owner, so updates stop when it is destroyed.
        addressBookViewModel.imperfectContacts.observe(this, Observer {
            adapter.setValue(it)
        })
    }

    /**
     * Reloads on return from the system editor, so completed contacts leave the list.
     */
    override fun onRestart() {
        super.onRestart()
        addressBookViewModel.updateImperfectContacts(this)
    }
}
