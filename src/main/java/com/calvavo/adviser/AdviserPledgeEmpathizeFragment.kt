/*
 * Shows the empathize step of the adviser pledge on layout fragment_pledge_empathize, sending its
 * continue button to a pledge click listener and its toolbar back press to an empathize listener,
 * and logs a screen view on every resume.
 */
package com.calvavo.adviser

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import javax.inject.Inject
import s9.ScreenConfig
import v8.AnalyticsLogger
import v8.EmpathizeBackPressListener
import v8.EmpathizeBaseFragment
import v8.PledgeClickListener
import w8.FragmentPledgeEmpathizeBinding

/**
 * [AdviserPledgeEmpathizeFragment] class represents AdviserPledgeEmpathize Fragment.
 */
class AdviserPledgeEmpathizeFragment :
    EmpathizeBaseFragment(R.layout.fragment_pledge_empathize) {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsLogger

    /**
     * Screen identifier of this fragment.
     */
    override val navGraph: ScreenConfig = ScreenConfig.AdviserPledgeEmpathize

    override fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as FragmentPledgeEmpathizeBinding) {
            // Inside with, this is the binding, so here and below the labelled
            // this@AdviserPledgeEmpathizeFragment is needed to hand the listeners the fragment.
            continueButton.setOnClickListener(
                PledgeClickListener(this@AdviserPledgeEmpathizeFragment, 2)
            )
            toolbar.setOnBackPressListener(EmpathizeBackPressListener(this@AdviserPledgeEmpathizeFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning to this step logs it again.
        adviserAnalyticsLogger.analytics.trackScreen()
    }

    // Shared with the other screens of the adviser navigation graph.
    private val viewModel: AdviserViewModel by navGraphViewModels(R.id.advisor_nav_graph) {
        defaultViewModelProviderFactory
    }
}
