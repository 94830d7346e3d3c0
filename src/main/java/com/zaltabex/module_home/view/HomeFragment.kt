/*
 * Builds the home screen: onCreateView inflates the layout and keeps its binding, and
 * onViewCreated wires tiles that open tool activities, most of them only after a storage or
 * contacts permission request reports granted. While the fragment is resumed it listens for
 * ACTION_BATTERY_CHANGED broadcasts through a BatteryStateReceiver that is handed the inner
 * MyBatteryStateCall. That callback turns each Battery into a percentage and routes it to charging
 * or disCharging, which fill in the status text, its color, the need label and a time estimate.
 */
package com.zaltabex.module_home.view

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.FragmentHomeBinding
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

class HomeFragment : LjbBaseFragment() {

    /**
     * Set in onCreateView from the inflated view; every click handler and battery update reads it,
     * so none of them may run before onCreateView.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Replaced with a new instance on each onResume; onPause unregisters whichever instance the
     * latest resume registered.
     */
    private lateinit var batteryStateReceiver: BatteryStateReceiver
    /**
     * One callback object is shared by every receiver created across resumes.
     */
    private val myBatteryStateCall = MyBatteryStateCall()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSimi.setOnClickListener {
            // Asks for both external storage permissions under the private_space title string; the
            // lambda starts PasswrodActivity only when its granted argument is true, otherwise the
            // tap does nothing further.
            CommonUtil.requestPermission(this, getString(com.gs.handphonecleaner.R.string.private_space),
                { granted, _, _ ->
                    if (granted) {
                        startActivity(Intent(context, PasswrodActivity::class.java))
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        // The three tool tiles open their activities directly, with no permission request.
        binding.tvHomeM1.setOnClickListener {
            startActivity(Intent(context, CompassActivity::class.java))
        }
        binding.tvHomeM2.setOnClickListener {
            startActivity(Intent(context, RulerActivity::class.java))
        }
        binding.tvHomeM3.setOnClickListener {
            startActivity(Intent(context, SpiritLevelActivity::class.java))
        }
        binding.tvHome1.setOnClickListener {
            // Asks for read and write contacts permissions before opening AddressBookActivity.
            CommonUtil.requestPermission(this, getString(com.gs.handphonecleaner.R.string.address_book),
                { granted, _, _ ->
                    if (granted) {
                        startActivity(Intent(context, AddressBookActivity::class.java))
                    }
                }, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS)

        }
        binding.tvHome2.setOnClickListener {
            // This tile and the next two follow the same storage permission pattern as tvSimi,
            // differing only in the title string and target activity.
            CommonUtil.requestPermission(this, getString(com.gs.handphonecleaner.R.string.pic_manager),
                { granted, _, _ ->
                    if (granted) {
                        startActivity(Intent(context, PictureManagerActivity::class.java))
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        binding.tvHome3.setOnClickListener {
            CommonUtil.requestPermission(this, getString(com.gs.handphonecleaner.R.string.phone_backup),
                { granted, _, _ ->
                    if (granted) {
                        startActivity(Intent(context, DocumentBackupActivity::class.java))
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        binding.tvHome4.setOnClickListener {
            CommonUtil.requestPermission(this, getString(com.gs.handphonecleaner.R.string.video_backup),
                { granted, _, _ ->
                    if (granted) {
                        startActivity(Intent(context, VideoBackupActivity::class.java))
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // fragment is resumed; because ACTION_BATTERY_CHANGED is a sticky broadcast, registration
        // also delivers the current battery state at once.
        registerBatteryStatus()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerBatteryStatus, removing the receiver created in the matching
        // onResume.
        context?.unregisterReceiver(batteryStateReceiver)
    }

    private fun registerBatteryStatus() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        batteryStateReceiver = BatteryStateReceiver(myBatteryStateCall)
        context?.registerReceiver(batteryStateReceiver, filter)
    }

    /**
     * Used for every status other than charging. The estimate divides the current level itself by
     * a fixed divisor, so it grows with remaining charge: a level of 40 gives twice the raw value
     * of a level of 20, before MediaUtils.parseTimeStr and BatteryUtil.formatTimeStyle render it
     * in color9B9B9B.
     */
    private fun disCharging(batteryPct: Int, battery: Battery) {
        binding.tvBatteryStatus.text = getString(com.gs.handphonecleaner.R.string.expected_to_be_available)
        // Percentages above 30 get color41C568 and no_needs; 30 or below get colorC54141 and
        // needs, so 31 and 30 land on different sides.
        binding.tvBatteryStatus.setTextColor(resources.getColor(
            if (batteryPct > 30) com.gs.handphonecleaner.R.color.color41C568 else com.gs.handphonecleaner.R.color.colorC54141))
        binding.tvBatteryNeed.text =
            getString(if (batteryPct > 30) com.gs.handphonecleaner.R.string.no_needs else com.gs.handphonecleaner.R.string.needs)
        binding.tvTime.text = BatteryUtil.formatTimeStyle(
            MediaUtils.parseTimeStr(((battery.level / 1.111111111111111e-05).toLong())),
            resources.getColor(com.gs.handphonecleaner.R.color.color9B9B9B)
        )
    }

    private fun charging(batteryPct: Int, battery: Battery) {
        binding.tvBatteryStatus.text = getString(com.gs.handphonecleaner.R.string.charging)
        binding.tvBatteryStatus.setTextColor(resources.getColor(
            if (batteryPct > 30) com.gs.handphonecleaner.R.color.color41C568 else com.gs.handphonecleaner.R.color.colorC54141))
        binding.tvBatteryNeed.text =getString(com.gs.handphonecleaner.R.string.full_of_needs)
        // The amount still to charge is scale minus level, e.g. scale 100 and level 70 give a need
        // of 30.
        chargingTime(battery, battery.scale - battery.level)
    }

    // AC and USB charging use different rates for the time estimate
    private fun chargingTime(battery: Battery, need: Int) {
        // The USB divisor is half the AC divisor, so the same need yields a USB estimate twice as
        // long as on AC. Any other plug type leaves tvTime showing whatever it held before.
        when (battery.plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> {
                binding.tvTime.text = BatteryUtil.formatTimeStyle(
                    MediaUtils.parseTimeStr(((need / 1.111111111111111e-05).toLong())),
                    resources.getColor(com.gs.handphonecleaner.R.color.color9B9B9B)
                )
            }
            BatteryManager.BATTERY_PLUGGED_USB -> {
                binding.tvTime.text = BatteryUtil.formatTimeStyle(
                    MediaUtils.parseTimeStr(((need / 5.555555555555556e-06).toLong())),
                    resources.getColor(com.gs.handphonecleaner.R.color.color9B9B9B)
                )
            }
            else -> {}
        }
    }

    /**
     * Implements BatteryStateCall so the receiver can hand each Battery snapshot back to this
     * fragment.
     */
    inner class MyBatteryStateCall : BatteryStateCall {
        override fun battteryInfo(battery: Battery) {
            // Integer percentage: level 45 of scale 100 gives 45, and level 1 of scale 3 gives 33
            // because the division truncates.
            val pct = battery.level * 100 / battery.scale
            // Only BATTERY_STATUS_CHARGING counts as charging; full, discharging, not charging and
            // unknown all go to disCharging.
            if (battery.status != BatteryManager.BATTERY_STATUS_CHARGING) {
                disCharging(pct, battery)
            } else {
                charging(pct, battery)
            }
        }
    }
}
