/*
 * Main host screen: a three-page ViewPager of router-supplied fragments kept in step with a bottom
 * navigation bar. On creation it asks the ad helper to load an interaction ad for the "home"
 * placement and updates user info by token. Each side follows the other by index, so page order
 * and menu order must match. Exiting takes two back presses within two seconds.
 */
package com.zaltabex.module_host

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_ad.AdShowUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.module_home.view.LjbBaseActivity
import com.zaltabex.module_host.databinding.ActivityMainBinding
import com.zaltabex.module_route.PhoneRoute
import com.zaltabex.module_user.utils.UserModuleInitUtils

@Route(path = "/route/common/MainActivity")
class MainActivity : LjbBaseActivity(){

    private lateinit var binding: ActivityMainBinding


    private var exitTime  = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        AdShowUtils.getInstance().loadInteractionAd(
            true,
            SwitchKeyUtils.getAdStatus(),
            false,
            this,
            "home"
        )
        UserModuleInitUtils.updateUserInfoByToken()

        // Array order sets the page index: home 0, PhoneRoute.KE 1, mine 2, matching the
        // bottom-nav cases below.
        val fragments = arrayOf(
            ARouter.getInstance().build("/home/route/HOME")
                .navigation() as Fragment,
            ARouter.getInstance().build(PhoneRoute.KE).navigation() as Fragment,
            ARouter.getInstance().build("/home/route/MINE")
                .navigation() as Fragment,
        )

        // With this behavior only the visible page reaches resumed, while the other pages stay at
        // started.
        binding.vp.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

        ) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val item = binding.bottomNav.menu.getItem(position)
                item.isChecked = true
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home -> binding.vp.setCurrentItem(0)
                R.id.ke -> binding.vp.setCurrentItem(1)
                R.id.mine -> binding.vp.setCurrentItem(2)
            }
            // Returning false means this handler does not check the item itself; the check comes
            // from onPageSelected once the pager moves.
            false
        }
    }

    override fun onDestroy() {
        binding.vp.clearOnPageChangeListeners()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Example: with exitTime 0, a press at 10000 ms shows the hint and sets exitTime to 10000;
        // a second press at 11500 is within 2000 ms and exits, while one at 12500 shows the hint
        // again.
        if(System.currentTimeMillis() - exitTime > 2000){
            showMessage("再次点击退出App")
            exitTime = System.currentTimeMillis()
        }else{
            super.onBackPressed()
        }
    }
}
