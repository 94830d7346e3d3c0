/*
 * Hosts the speed measure and decibel pages in a tab-linked ViewPager and registers itself with
 * the router under PhoneRoute.KE. onCreateView inflates the binding and wires the pager, and a
 * page-change listener looks up the created pages by their adapter tags to start or stop them as
 * the selection moves. The binding is cleared in onDestroyView so the view tree is not kept after
 * the view is gone.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gs.handphonecleaner.databinding.FragmentTabCommonlyUsedBinding
import com.gs.handphonecleaner.ui.tabcommonlyused.decibel.DecibelFragment
import com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure.SpeedMeasureFragment
import com.zaltabex.module_route.PhoneRoute

@Route(path = PhoneRoute.KE)
class TabCommonlyUsedFragment : Fragment() {

    private var _binding: FragmentTabCommonlyUsedBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTabCommonlyUsedBinding.inflate(inflater, container, false)

        initTabLayout()

        return binding.root

    }

    private fun initTabLayout() {
        val adapter = ListPagerAdapter(this)

        binding.vpList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Start the decibel page only while it is shown; stop the speed page when left
                var pageTag: String = adapter.makeFragmentName(binding.vpList.id, 1)
                var page = childFragmentManager.findFragmentByTag(pageTag)
                // Example: selecting page 1 starts the decibel page and stops the speed page, and
                // returning to page 0 stops the decibel page.
                if(position == 1){
                    (page as DecibelFragment).start()
                }else{
                    (page as DecibelFragment).stop()
                }

                pageTag = adapter.makeFragmentName(binding.vpList.id, 0)
                page = childFragmentManager.findFragmentByTag(pageTag)
                // The speed page is only stopped here and never started, so returning to page 0
                // leaves it as it was.
                if(position != 0){
                    (page as SpeedMeasureFragment).stop()
                }

            }
        })

        binding.vpList.adapter = adapter
        // Tab labels come from the adapter's getPageTitle.
        binding.tabs.setupWithViewPager(binding.vpList)
    }
}
