/*
 * Drives the home tab: a collapsing app bar whose shortcut buttons open tool screens, plus a live
 * battery card. Each shortcut exists twice, once in the expanded header and once in the pinned
 * toolbar, and onOffsetChanged shows only one set depending on where the header sits relative to
 * the status bar. Storage and contacts shortcuts first go through a permission request and open
 * their screen only when every permission is granted. A battery receiver registered in onResume
 * and unregistered in onPause feeds MyBatteryStateCall, which fills the card with a percentage,
 * status text and an estimated time, and pulses the icon while charging.
 */
package com.gs.handphonecleaner.ui.tabhome

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.FragmentTabHomeBinding
import com.gs.handphonecleaner.ui.tabhome.addressbook.AddressBookActivity
import com.gs.handphonecleaner.ui.tabhome.backup.DocumentBackupActivity
import com.gs.handphonecleaner.ui.tabhome.backup.VideoBackupActivity
import com.gs.handphonecleaner.ui.tabhome.battery.Battery
import com.gs.handphonecleaner.ui.tabhome.battery.BatteryStateCall
import com.gs.handphonecleaner.ui.tabhome.battery.BatteryStateReceiver
import com.gs.handphonecleaner.ui.tabhome.battery.BatteryUtil
import com.gs.handphonecleaner.ui.tabhome.compass.CompassActivity
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import com.gs.handphonecleaner.ui.tabhome.media.PictureManagerActivity
import com.gs.handphonecleaner.ui.tabhome.privatespace.PasswrodActivity
import com.gs.handphonecleaner.ui.tabhome.ruler.RulerActivity
import com.gs.handphonecleaner.ui.tabhome.spiritlevel.SpiritLevelActivity
import com.gs.xiuzcommonlibrary.utils.CommonUtil
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Registered under a router path so it can be created by that path; it also acts as the offset
 * listener of its own app bar.
 */
@Route(path = "/home/route/HOME")
class TabHomeFragment : Fragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep views after they are destroyed.
     */
    private var _binding: FragmentTabHomeBinding? = null
    /**
     * Reused buffer for getLocationInWindow, whose second element is the header's y position in
     * window pixels; reused on every offset callback instead of allocating.
     */
    private val location = IntArray(2)
    /**
     * Status bar height in pixels, read once in onCreate; used both as the toolbar's top margin
     * and as the y threshold for switching to the collapsed layout.
     */
    private var statusBarHight = 0
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so every caller must run
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * One callback instance is shared by every receiver created in registerBatteryStatus.
     */
    private val myBatteryStateCall = MyBatteryStateCall()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarHight = CommonUtil.getStatusBarHight(resources)
        // 251 dp converted to pixels: the resting top margin of the private space button, to which
        // the app bar offset is added in onOffsetChanged.
        topMargin = CommonUtil.dp2px(251f, resources).toInt()
    }

    override fun onResume() {
        super.onResume()
        //注册电池信息
        registerBatteryStatus()
    }

    /**
     * A fresh receiver is created on each call and stored in batteryStateReceiver so onPause
     * unregisters the one registered here. ACTION_BATTERY_CHANGED is a sticky broadcast, so the
     * current battery state is delivered on registration and the card fills right after resume.
     */
    private fun registerBatteryStatus() {

        // 注册广播监听
        val intentFilter = IntentFilter()
        // 注册广播
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        batteryStateReceiver = BatteryStateReceiver(myBatteryStateCall)
        context?.registerReceiver(batteryStateReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        // Stops the charging pulse and the battery updates, so battery callbacks, which touch
        // binding, only arrive between onResume and onPause while the view exists.
        alpha.cancel()
        context?.unregisterReceiver(batteryStateReceiver)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTabHomeBinding.inflate(inflater, container, false)
        // Pulse for the battery icon: alpha goes 1 to 0.2 and back over 2000 ms and restarts
        // forever; MyBatteryStateCall starts and cancels it as the charging state changes. It is
        // created here, before onResume, so onPause and the battery callback find it initialised.
        alpha = ObjectAnimator.ofFloat(binding.includeBattery.appCompatImageView, "alpha", 1f, 0.2f, 1f)
        alpha.duration = 2000
        alpha.repeatCount = ObjectAnimator.INFINITE
        alpha.repeatMode = ObjectAnimator.RESTART

        binding.appBar.addOnOffsetChangedListener(this)
        // Kept as a field because onOffsetChanged mutates this same params object and reassigns it
        // to move the button.
        privateSpaceParams = binding.privateSpace.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams = binding.toolbars.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the pinned toolbar down below the status bar.
        toolbarParams.topMargin = statusBarHight
        binding.toolbars.layoutParams = toolbarParams
        binding.compass.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    CompassActivity::class.java
                )
            )
        }
        binding.rangefinder.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    RulerActivity::class.java
                )
            )
        }
        binding.spiritLevel.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SpiritLevelActivity::class.java
                )
            )
        }
        // Each shortcut below is wired twice, once in the expanded header and once in the
        // collapsed toolbar, and both copies call the same method.
        binding.containerCollapsingtoolbarlayout.addressBook.setOnClickListener {
            addressBook()
        }
        // The collapsed toolbar's buttons are looked up by id inside its container_toolbar view.
        binding.toolbars.findViewById<View>(R.id.container_toolbar).findViewById<TextView>(R.id.address_book).setOnClickListener {
            addressBook()
        }
        binding.containerCollapsingtoolbarlayout.picManager.setOnClickListener {
            picManager()
        }
        binding.toolbars.findViewById<View>(R.id.container_toolbar).findViewById<TextView>(R.id.pic_manager).setOnClickListener {
            picManager()
        }
        binding.containerCollapsingtoolbarlayout.phoneBackup.setOnClickListener {
            phoneBackup()
        }
        binding.toolbars.findViewById<View>(R.id.container_toolbar).findViewById<TextView>(R.id.phone_backup).setOnClickListener {
            phoneBackup()
        }
        binding.containerCollapsingtoolbarlayout.videoBackup.setOnClickListener {
            videoBackup()
        }

        binding.toolbars.findViewById<View>(R.id.container_toolbar).findViewById<TextView>(R.id.video_backup).setOnClickListener {
            videoBackup()
        }
        // privateSpace belongs to the expanded layout and privateSpace2 to the collapsed one.
        binding.privateSpace.setOnClickListener {
            privateSpace()
        }
        binding.privateSpace2.setOnClickListener {
            privateSpace()
        }
        return binding.root

    }

    /**
     * Asks for both storage permissions with a labelled request; the backup screen opens only when
     * allGranted is true, and any denial leaves the user on this tab. privateSpace, phoneBackup
     * and picManager follow the same pattern with the same permissions.
     */
    private fun videoBackup() {
        CommonUtil.requestPermission(this, getString(R.string.video_backup), object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: MutableList<String>,
                deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    startActivity(
                        Intent(
                            context,
                            VideoBackupActivity::class.java
                        )
                    )
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun privateSpace() {
        CommonUtil.requestPermission(this, getString(R.string.private_space), object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: MutableList<String>,
                deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    startActivity(
                        Intent(
                            context,
                            PasswrodActivity::class.java
                        )
                    )
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun phoneBackup() {
        CommonUtil.requestPermission(this, getString(R.string.phone_backup), object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: MutableList<String>,
                deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    startActivity(
                        Intent(
                            context,
                            DocumentBackupActivity::class.java
                        )
                    )
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun picManager() {
        CommonUtil.requestPermission(this, getString(R.string.pic_manager), object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: MutableList<String>,
                deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    startActivity(
                        Intent(
                            context,
                            PictureManagerActivity::class.java
                        )
                    )
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Same pattern as videoBackup, but asks for read and write contacts permissions before opening
     * the address book.
     */
    private fun addressBook() {
        CommonUtil.requestPermission(this, getString(R.string.address_book), object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: MutableList<String>,
                deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    startActivity(
                        Intent(
                            context,
                            AddressBookActivity::class.java
                        )
                    )
                }
            }
        }, Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)
    }



    private var topMargin = 0
    /**
     * Runs on every app bar scroll step. Once the header's top reaches or passes under the status
     * bar, the pinned toolbar and privateSpace2 replace the header and privateSpace; otherwise the
     * expanded set is shown and privateSpace is moved to follow the scroll.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.containerCollapsingtoolbarlayout.container.getLocationInWindow(location)
        if (location[1] <= statusBarHight) {
            binding.toolbars.visibility = View.VISIBLE
            binding.containerCollapsingtoolbarlayout.container.visibility = View.GONE
            binding.privateSpace2.visibility = View.VISIBLE
            binding.privateSpace.visibility = View.GONE
            binding.line.visibility = View.GONE
        } else {
            binding.toolbars.visibility = View.GONE
            binding.containerCollapsingtoolbarlayout.container.visibility = View.VISIBLE
            binding.privateSpace2.visibility = View.GONE
            binding.privateSpace.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            // The margin update is posted 5 ms later instead of being applied inside the callback.
            // verticalOffset is zero when fully expanded and negative as the bar collapses, so
            // with topMargin 753 px and an offset of -200 the button lands at 553 px; reassigning
            // layoutParams makes the view lay out again with the mutated margin.
            binding.privateSpace.postDelayed({
                privateSpaceParams.topMargin = topMargin + verticalOffset
                // The page's view may be gone by now (the pager drops it when another tab shows).
                _binding?.privateSpace?.layoutParams = privateSpaceParams
            },5)
        }
    }

    private lateinit var privateSpaceParams: ViewGroup.MarginLayoutParams
    private lateinit var toolbarParams: ViewGroup.MarginLayoutParams
    /**
     * Replaced on every onResume; onPause unregisters the current one.
     */
    private lateinit var batteryStateReceiver: BatteryStateReceiver
    private lateinit var alpha: ObjectAnimator
    /**
     * Receives each Battery snapshot from the receiver. The percentage uses integer division:
     * level 45 of scale 50 gives 4500 / 50 = 90, and level 1 of scale 3 gives 100 / 3 = 33 after
     * truncation.
     */
    inner class MyBatteryStateCall : BatteryStateCall {
        override fun battteryInfo(battery: Battery) {
            val level = battery.level

            //获取电量刻度
            val scale = battery.scale

            //获取电量百分比
            val batteryPct = level * 100 / scale

            binding.includeBattery.batteryview.setPower(batteryPct)

            // Only BATTERY_STATUS_CHARGING counts as charging; full, not charging and unknown
            // statuses take the discharging branch and stop the pulse.
            if (battery.status == BatteryManager.BATTERY_STATUS_CHARGING) {
                charging(batteryPct, battery)
                alpha.start()
            } else {
                disCharging(batteryPct, battery)
                alpha.cancel()
            }
        }
    }


    /**
     * Above 30 percent the status gets the first color and the no_needs text; at 30 or below it
     * gets the other color and needs. The remaining time is the raw battery.level, not the
     * percentage, divided by a fixed constant and truncated to a Long, then formatted by
     * MediaUtils.parseTimeStr and styled by BatteryUtil.formatTimeStyle.
     */
    private fun disCharging(batteryPct: Int, battery: Battery) {
        binding.includeBattery.tvBatteryStatus.text = getString(R.string.expected_to_be_available)
        binding.includeBattery.tvBatteryStatus.setTextColor(resources.getColor(if (batteryPct > 30) R.color.color41C568 else R.color.colorC54141))
        binding.includeBattery.tvBatteryNeed.text =
            getString(if (batteryPct > 30) R.string.no_needs else R.string.needs)
        val hour = battery.level / 1.111111111111111e-5
        binding.includeBattery.tvTime.text =
            BatteryUtil.formatTimeStyle(
                MediaUtils.parseTimeStr(hour.toLong()),
                resources.getColor(R.color.color9B9B9B)
            )
    }

    /**
     * need is the number of level units still missing to reach scale, e.g. scale 100 and level 64
     * give 36; chargingTime turns that into a duration.
     */
    private fun charging(batteryPct: Int, battery: Battery) {
        binding.includeBattery.tvBatteryStatus.text = getString(R.string.charging)
        binding.includeBattery.tvBatteryStatus.setTextColor(resources.getColor(if (batteryPct > 30) R.color.color41C568 else R.color.colorC54141))
        binding.includeBattery.tvBatteryNeed.text = getString(R.string.full_of_needs)
        val need = battery.scale - battery.level
        chargingTime(battery, need)

    }

    /**
     * AC and USB each divide need by their own constant, the USB one being half the AC one, so for
     * the same need the USB estimate comes out twice as long. Any other plugged value, such as
     * wireless, matches no branch and leaves tvTime showing its previous text.
     */
    private fun chargingTime(battery: Battery, need: Int) {
        when (battery.plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> {
                val hour = need / 1.111111111111111e-5
                binding.includeBattery.tvTime.text = BatteryUtil.formatTimeStyle(
                    MediaUtils.parseTimeStr(hour.toLong()),
                    resources.getColor(R.color.color9B9B9B)
                )
            }
            BatteryManager.BATTERY_PLUGGED_USB -> {
                val hour = need / 5.555555555555556e-6
                binding.includeBattery.tvTime.text = BatteryUtil.formatTimeStyle(
                    MediaUtils.parseTimeStr(hour.toLong()),
                    resources.getColor(R.color.color9B9B9B)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the views can be collected; binding must not be read after this.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pulse once more at teardown; cancel on an animator that is not running has
        // no effect.
        alpha.cancel()
    }
}
