/*
 * Shows the question step of the adviser pledge on layout fragment_pledge_question, wiring
 * continue and back press to pledge and question listeners and logging a screen view on each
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
import v8.QuestionBackPressListener
import v8.QuestionBaseFragment
import w8.FragmentPledgeQuestionBinding

/**
 * [AdviserPledgeQuestionFragment] class represents AdviserPledgeQuestion Fragment.
 */
class AdviserPledgeQuestionFragment :
    QuestionBaseFragment(R.layout.fragment_pledge_question) {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Screen identifier of this fragment.
     */
    override val navGraph: ScreenConfig = ScreenConfig.AdviserPledgeQuestion

    override fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as FragmentPledgeQuestionBinding) {
            // The integer is fixed per screen: 2 on the empathize step, 3 on listen, 4 here and 5
            // on safe space.
            continueButton.setOnClickListener(
                PledgeClickListener(this@AdviserPledgeQuestionFragment, 4)
            )
            toolbar.setOnBackPressListener(QuestionBackPressListener(this@AdviserPledgeQuestionFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.analytics.trackScreen()
    }

    // Shared with the other screens of the adviser navigation graph.
    private val viewModel: AdviserViewModel by navGraphViewModels(R.id.advisor_nav_graph) {
        defaultViewModelProviderFactory
    }
}
