/*
 * Shows the adviser onboarding screen from layout fragment_adviser, hooks its continue button and
 * toolbar back press to onboarding listeners, and logs a screen view on each resume, while sharing
 * a view model scoped to the adviser navigation graph.
 */
package com.calvavo.adviser

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import javax.inject.Inject
import s9.ScreenConfig
import v8.AnalyticsLogger
import v8.OnboardBackPressListener
import v8.OnboardBaseFragment
import v8.OnboardClickListener
import w8.FragmentAdviserBinding

/**
 * [AdviserOnboardFragment] class represents AdviserOnboard Fragment.
 */
class AdviserOnboardFragment :
    OnboardBaseFragment(R.layout.fragment_adviser) {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsLogger

    /**
     * Screen identifier of this fragment.
     */
    override val navGraph: ScreenConfig = ScreenConfig.AdviserOnboard

    override fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // An unchecked cast: it throws ClassCastException unless the binding was generated from
        // fragment_adviser, so this type and the constructor's layout must change together.
        val adviserOnboard = (binding as FragmentAdviserBinding)

        adviserOnboard.continueButton.setOnClickListener(OnboardClickListener(this, adviserOnboard, 2))
        adviserOnboard.toolbar.setOnBackPressListener(OnboardBackPressListener(this))
    }

    override fun onResume() {
        super.onResume()
        adviserAnalyticsLogger.analytics.trackScreen()
    }

    // Shared with the other screens of the adviser navigation graph.
    private val viewModel: AdviserViewModel by navGraphViewModels(R.id.advisor_nav_graph) {
        defaultViewModelProviderFactory
    }
}
