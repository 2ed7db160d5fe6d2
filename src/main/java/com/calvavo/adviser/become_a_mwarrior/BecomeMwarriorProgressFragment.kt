/*
 * Shows the progress screen of the become_mwarrior flow. Its view model is shared across the
 * become_mwarrior nav graph. Once the view exists, the fragment starts step observation and
 * attaches observers for the spec and progress sections. It also wires a criteria mapper that
 * receives both the binding and the list adapter. Texts come from remote config; the help icon,
 * action button and back icon handle navigation, and the slider's touches go to a shared listener.
 */
package com.calvavo.adviser.become_a_mwarrior

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.view.setAnimationsEnabled
import app.advisor.progress.BecomeAdvisorProgressObserver
import app.advisor.progress.BecomeAdvisorProgressProperty
import app.advisor.progress.BecomeAdvisorProperty
import app.advisor.progress.BecomeAdvisorStateObserver
import app.advisor.progress.CriteriaStateMapper
import app.advisor.progress.HiltBindingProgressFragment
import app.advisor.progress.TouchConsumingListener
import app.advisor.progress.observeSteps
import app.analytics.AnalyticsTracker
import app.home.HomeRemoteConfig
import app.navigation.AppEventsHandlerChannels
import app.navigation.Screen
import app.ui.binding.ProgressSliderBinding
import com.calvavo.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import steps.ProgressStep

class BecomeMwarriorProgressFragment : HiltBindingProgressFragment<ViewDataBinding>(R.layout.fragment_become_a_mwarrior_progress) {
    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsTracker
    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig

    @Inject
    lateinit var stateHolder:AppEventsHandlerChannels

    /**
     * Scoped to the become_mwarrior nav graph, so every fragment in the graph that asks gets the
     * same instance. It lives until the graph is popped, for example by the congratulations
     * screen's inclusive popBackStack.
     */
    val viewModel: BecomeMwarriorViewModel by navGraphViewModels(R.id.become_mwarrior_nav_graph) {
        defaultViewModelProviderFactory
    }

    var stepsList: List<ProgressStep>? = null

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Assumes the layout binds to ProgressSliderBinding; any other binding type throws
        // ClassCastException.
        val b = binding as ProgressSliderBinding
        b.subtitleView.text = homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_NUMBER_OF_MWARRIOR)
        b.titleView.text = homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_ONBOARDING_STEPS_DESC)
        val adapter = GroupAdapter<GroupieViewHolder>()
        b.recyclerView.setAnimationsEnabled(false)
        b.recyclerView.adapter = adapter

        // Observers use the view lifecycle rather than the fragment. That way they stop when the
        // view is destroyed and do not pile up when the view is recreated from the back stack.
        val viewOwner = viewLifecycleOwner
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewOwner.lifecycleScope.launch {
            viewModel.observeSteps()
        }
        viewModel.observe(
            viewOwner,
            BecomeAdvisorProperty.SPEC_SECTION,
            BecomeAdvisorStateObserver(this)
        )
        viewModel.observe(
            viewOwner,
            BecomeAdvisorProgressProperty.PROGRESS_SECTION,
            BecomeAdvisorProgressObserver(this)
        )
        // The mapper gets the binding and the adapter so it can update both the views and the
        // list.
        viewModel.observeCriteria(viewOwner, CriteriaStateMapper(this, b, adapter))
        b.alertIcon.setOnClickListener {
            // Skips opening help when the fragment is not attached to a context.
            if (context != null)
            NavigatorUtils.openHelpScreen(
                context = requireContext(),
                screen = screen,
                name = getString(R.string.become_mwarrior),
                inviteLink = {
                    homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_LINK)
                }
            )
        }
        // One shared click listener type handles the action button, given this fragment, the
        // binding and the value 1.
        b.actionButton.setOnClickListener(app.advisor.progress.ScreenClickListener(this, b, 1))
        b.backIcon.setOnClickListener {
            // Goes through the dispatcher, so any registered OnBackPressedCallback runs exactly as
            // it does for system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        b.slider.setOnTouchListener(TouchConsumingListener.PROGRESS)
    }

    override fun getScreen(): Screen = Screen.BecomeMWarriorProgress
    override fun onResume() {
        super.onResume()
        adviserAnalyticsLogger.flush()
    }
    companion object{
        private const val REMOTE_CONFIG_MWARRIOR_LINK: String = "mwarrior_link"
        private const val REMOTE_CONFIG_MWARRIOR_ONBOARDING_STEPS_DESC: String = "mwarrior_onboarding_steps_desc"
        private const val REMOTE_CONFIG_NUMBER_OF_MWARRIOR: String = "mwarrior_onboarding_no_of_mwarrior"

    }

}
