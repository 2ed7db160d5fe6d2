/*
 * Shows the safe space step of the adviser pledge on layout fragment_pledge_safe_space, wiring
 * continue and back press to pledge and safe space listeners and logging a screen view on each
 * resume.
 */
package com.calvavo.adviser

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import javax.inject.Inject
import s9.ScreenConfig
import v8.AnalyticsLogger
import v8.PledgeClickListener
import v8.SafeSpaceBackPressListener
import v8.SafeSpaceBaseFragment
import w8.FragmentPledgeSafeSpaceBinding

/**
 * [AdviserPledgeSafeSpaceFragment] class represents AdviserPledgeSafeSpace Fragment.
 */
class AdviserPledgeSafeSpaceFragment :
    SafeSpaceBaseFragment(R.layout.fragment_pledge_safe_space) {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsLogger

    /**
     * Screen identifier of this fragment.
     */
    override val navGraph: ScreenConfig = ScreenConfig.AdviserPledgeSafeSpace

    override fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as FragmentPledgeSafeSpaceBinding) {
            continueButton.setOnClickListener(
                PledgeClickListener(this@AdviserPledgeSafeSpaceFragment, 5)
            )
            // Back press goes to the safe space listener, not the pledge one, and gets the
            // fragment through the labelled this because this inside with is the binding.
            toolbar.setOnBackPressListener(SafeSpaceBackPressListener(this@AdviserPledgeSafeSpaceFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        adviserAnalyticsLogger.analytics.trackScreen()
    }

    // Shared with the other screens of the adviser navigation graph.
    private val viewModel: AdviserViewModel by navGraphViewModels(R.id.advisor_nav_graph) {
        // Scoped to the graph's back stack entry, so it is cleared only when the whole adviser
        // graph is popped, not when this screen is.
        defaultViewModelProviderFactory
    }
}
