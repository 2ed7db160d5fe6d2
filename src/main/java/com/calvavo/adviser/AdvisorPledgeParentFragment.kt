/*
 * Shows the advisor pledge pages in a pager that advances by itself. It connects the toolbar back
 * action to this fragment and logs a pledge screen view through the injected analytics logger. The
 * pager is filled by an adapter that builds its pages from a factory holding both the binding and
 * the fragment.
 */
package com.calvavo.adviser

import android.os.Bundle
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import s9.ScreenConfig
import v8.AnalyticsLogger
import v8.BackPressListener
import v8.BindingFragment
import v8.PledgePageFactory
import v8.PledgePagerAdapter
import w8.FragmentPledgeParentBinding

@AndroidEntryPoint
internal class AdvisorPledgeParentFragment :
    BindingFragment<FragmentPledgeParentBinding>(layoutRes = R.layout.fragment_pledge_parent) {

    /*
     *****************************************
     * Injected
     *****************************************
     */

    @Inject lateinit var adviserAnalyticsLogger: AnalyticsLogger

    /*
     *****************************************
     * Other
     *****************************************
     */

    override val screenConfig: ScreenConfig = ScreenConfig.Pledge

    /*
     *****************************************
     * View lifecycle
     *****************************************
     */

    override fun FragmentPledgeParentBinding.onBindingCreated(savedInstanceState: Bundle?) {
        val context = requireContext()
        val pageFactory = PledgePageFactory(this, this@AdvisorPledgeParentFragment)
        val pagerAdapter = PledgePagerAdapter(context, pageFactory)

        // The adapter is attached first, and then the timing, cycle and scroll settings are
        // applied to the same pager instance.
        viewPager.apply {
            adapter = pagerAdapter
            // setInterval and y both get 4000, so the two stay in step only if both are changed
            // together.
            setInterval(4000L)
            m0 = true
            y(4000)
            setCycle(false)
            setScrollDurationFactor(5.0)
        }

        // The back listener gets the fragment itself, so the toolbar back press is handled for
        // this fragment.
        toolbar.setOnBackPressListener(BackPressListener(this@AdvisorPledgeParentFragment))
    }

    override fun onResume() {
        super.onResume()
        // This is logged in onResume, not when the binding is created, so every return to this
        // screen logs another view.
        adviserAnalyticsLogger.analytics.logPledgeScreenView()
    }
}
