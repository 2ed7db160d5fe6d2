/*
 * Shows the listen step of the adviser pledge on layout fragment_pledge_listen, wiring continue to
 * a pledge click listener and back press to a listen listener, and logs a screen view on each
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
import v8.ListenBackPressListener
import v8.ListenBaseFragment
import v8.PledgeClickListener
import w8.FragmentPledgeListenBinding

/**
 * [AdviserPledgeListenFragment] class represents AdviserPledgeListen Fragment.
 */
class AdviserPledgeListenFragment :
    ListenBaseFragment(R.layout.fragment_pledge_listen) {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsLogger

    /**
     * Screen identifier of this fragment.
     */
    override val navGraph: ScreenConfig = ScreenConfig.AdviserPledgeListen

    override fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the binding comes from fragment_pledge_listen,
        // so the constructor's layout and this type must stay matched.
        with(binding as FragmentPledgeListenBinding) {
            continueButton.setOnClickListener(
                PledgeClickListener(this@AdviserPledgeListenFragment, 3)
            )
            toolbar.setOnBackPressListener(ListenBackPressListener(this@AdviserPledgeListenFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        adviserAnalyticsLogger.analytics.trackScreen()
    }

    // Shared with the other screens of the adviser navigation graph.
    private val viewModel: AdviserViewModel by navGraphViewModels(R.id.advisor_nav_graph) {
        // Created lazily on first access with the default factory; that access throws
        // IllegalArgumentException if the adviser graph is not on the back stack.
        defaultViewModelProviderFactory
    }
}
