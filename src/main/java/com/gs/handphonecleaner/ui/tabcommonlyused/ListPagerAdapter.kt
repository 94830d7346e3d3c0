/*
 * Supplies the two pages of a tab pager, a speed measure page and a decibel page, through the host
 * fragment's child fragment manager, with tab titles resolved from the host's string resources.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.ui.tabcommonlyused.decibel.DecibelFragment
import com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure.SpeedMeasureFragment

class ListPagerAdapter(private val fragment: Fragment) : FragmentPagerAdapter(fragment.childFragmentManager){

    /**
     * Tab title resources; the array size sets the page count, so adding a page needs an entry
     * here and a matching case in getItem.
     */
    private val tabStr = intArrayOf(R.string.speed_measure,R.string.decibel_level)

    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> {
                SpeedMeasureFragment()
            }
            1 -> {
                DecibelFragment()
            }
            else -> {
                SpeedMeasureFragment()
            }
        }
    }

    override fun getCount(): Int {
        return tabStr.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragment.getString(tabStr[position])
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives a page when item ids equal positions, so a
     * caller can find an already created page with findFragmentByTag.
     */
    fun makeFragmentName(viewId: Int, id: Int): String {
        return "android:switcher:$viewId:$id"
    }

}
