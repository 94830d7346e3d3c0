/*
 * Shows a contact-cleanup summary screen with counts of contacts and groups, plus two cards for
 * duplicate and incomplete contacts. Each card switches between an all-clear look and an alert
 * look that has a button to a fixing screen. onCreate gets the view model, asks it to load,
 * inflates the layout and registers observers that redraw parts of the screen whenever its live
 * data changes. onRestart reloads so the figures stay current after returning.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ActivityAddressBookBinding
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil

class AddressBookActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddressBookBinding
    private lateinit var addressBookViewModel: AddressBookViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, 0, 0)

        // The view model is scoped to this activity. Loading starts before the observers exist,
        // which is fine because LiveData hands its latest value to each observer once it becomes
        // active.
        addressBookViewModel = ViewModelProviders.of(this).get(AddressBookViewModel::class.java)
        addressBookViewModel.loadData(this)
        binding = ActivityAddressBookBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener {
            finish()
        }

        binding.toolbarTitle.text =  getString(R.string.address_book1)


        //加入联系人
        binding.tvGo.setOnClickListener {
            // This button is only visible while at least one duplicate is reported, so the screen
            // opens only when there is something to handle.
            startActivity(Intent(this@AddressBookActivity,JionContactActivity::class.java))
        }


        //编辑联系人
        binding.tvGo1.setOnClickListener {
            startActivity(Intent(this@AddressBookActivity,EditorContactActivity::class.java))
        }


        // 导入号码数目
        addressBookViewModel.allContacts.observe(this, Observer {
            binding.ivAddressMan.text = it.size.toString()
        })

        //导入分组数量
        addressBookViewModel.allGroupInfo.observe(this, Observer {
            binding.ivGroupMan.text = it.size.toString()
        })

        //重复号码情况
        addressBookViewModel.repeatContacts.observe(this, Observer {
            // An empty list hides the button and shows a white card with neutral text. Any size of
            // one or more, for example 3, shows the alert background, makes the button visible and
            // puts "3" into the tv_repeat format string.
            if (it.size < 1) {
                binding.constraintLayout3.setBackgroundResource(R.drawable.corner_white_bg)
                binding.tvGo.visibility = View.GONE
                binding.appCompatTextView10.text = getString(R.string.tv_repeat1)
                binding.appCompatTextView10.setTextColor(binding.appCompatTextView10.resources.getColor(R.color.color35484A))
                binding.tvRepeat.text = getString(R.string.tv_repeat2)
                binding.tvRepeat.setTextColor(binding.tvRepeat.resources.getColor(R.color.colorCCCCCC))
            } else {
                binding.constraintLayout3.setBackgroundResource(R.drawable.corner_origin_bg)
                binding.tvGo.visibility = View.VISIBLE
                binding.appCompatTextView10.text = getString(R.string.tip)
                binding.appCompatTextView10.setTextColor(Color.WHITE)
                binding.tvRepeat.text = getString(R.string.tv_repeat, it.size.toString())
                binding.tvRepeat.setTextColor(Color.WHITE)
            }
        })

        //残缺情况
        addressBookViewModel.imperfectContacts.observe(this, Observer {
            // This is the same two-state switch as for duplicates, applied to incomplete contacts,
            // with the purple background used when at least one is found.
            if (it.size < 1) {
                binding.constraintlayout4.setBackgroundResource(R.drawable.corner_white_bg)
                binding.tvGo1.visibility = View.GONE
                binding.appCompatTextView11.text = getString(R.string.tv_lost1)
                binding.appCompatTextView11.setTextColor(binding.appCompatTextView11.resources.getColor(R.color.color35484A))
                binding.tvLost.text = getString(R.string.tv_lost2)
                binding.tvLost.setTextColor(binding.tvLost.resources.getColor(R.color.colorCCCCCC))
            } else {
                binding.constraintlayout4.setBackgroundResource(R.drawable.corner_purple_bg)
                binding.tvGo1.visibility = View.VISIBLE
                binding.appCompatTextView11.text = getString(R.string.tip)
                binding.appCompatTextView11.setTextColor(Color.WHITE)
                binding.tvLost.text = getString(R.string.tv_lost, it.size.toString())
                binding.tvLost.setTextColor(Color.WHITE)
            }
        })


        addressBookViewModel.showEmpty.observe(this, Observer {

            // when(true) picks the first branch whose condition equals true, so true shows the
            // empty image and false hides it.
            binding.ivEmpty.visibility = when(true){
                it ->View.VISIBLE
                (false == it) ->View.GONE
                else -> throw NoWhenBranchMatchedException()
            }

        })
    }

    override fun onRestart() {
        super.onRestart()
        // This runs when the user comes back to this activity, for example from the add or edit
        // screen. Reloading pushes fresh lists through the observers registered in onCreate, so
        // counts and card states reflect any changes made there.
        addressBookViewModel.loadData(this)

    }
}
